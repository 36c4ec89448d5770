package app.core

import androidx.compose.ui.graphics.Color as ComposeColor

/** Stand-in for compose ui-graphics' Color on packed values: Unspecified, and equals = equals-impl0. */
object PackedColor {
    @JvmField
    val Unspecified: Long = ComposeColor.Unspecified.value.toLong()

    @JvmStatic
    fun equals(first: Long, second: Long): Boolean = ComposeColor(first.toULong()) == ComposeColor(second.toULong())
}
