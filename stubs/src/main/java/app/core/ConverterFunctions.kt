package app.core

import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified

/**
 * Stand-in for compose-foundation's SelectionMagnifier UnspecifiedSafeOffsetVectorConverter functions:
 * FORWARD = Offset to AnimationVector2D (an unspecified offset gives NaN, NaN), BACKWARD = vector to Offset.
 */
class ConverterFunctions private constructor(private val forward: Boolean) : (Any?) -> Any {
    override fun invoke(value: Any?): Any =
        if (forward) {
            val offset = value as Offset
            if (offset.isSpecified) AnimationVector2D(offset.x, offset.y) else AnimationVector2D(Float.NaN, Float.NaN)
        } else {
            val vector = value as AnimationVector2D
            Offset(vector.v1, vector.v2)
        }

    companion object {
        @JvmField
        val FORWARD = ConverterFunctions(true)

        @JvmField
        val BACKWARD = ConverterFunctions(false)
    }
}
