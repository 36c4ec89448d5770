package app.core

import androidx.compose.ui.graphics.Color

/** Stand-in (R8 name) for compose ui-graphics' Color: g = Unspecified, c = equals-impl0 (packed values). */
object Ke {
    @JvmField
    val g: Long = Color.Unspecified.value.toLong()

    @JvmStatic
    fun c(first: Long, second: Long): Boolean = Color(first.toULong()) == Color(second.toULong())
}
