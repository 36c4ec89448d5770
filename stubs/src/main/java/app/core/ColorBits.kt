package app.core

import androidx.compose.ui.graphics.Color

/** Stand-in for compose ui-graphics' Color.getAlpha-impl / Color.copy(alpha) over a packed value. */
object ColorBits {
    @JvmStatic
    fun alpha(color: Long): Float = Color(color.toULong()).alpha

    @JvmStatic
    fun copyAlpha(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
}
