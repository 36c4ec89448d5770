package app.core

import androidx.compose.ui.text.AnnotatedString as ComposeAnnotatedString
import androidx.compose.ui.text.SpanStyle as ComposeSpanStyle

/**
 * Stand-in for compose ui-text's AnnotatedString read by field: text, getSpanStyles(); each Range's item, start,
 * end; its SpanStyle's fields under their own names (colour and units packed).
 */
class AnnotatedStringFields(val annotatedString: ComposeAnnotatedString) {
    @JvmField
    val text: String = annotatedString.text

    fun getSpanStyles(): List<Range> = annotatedString.spanStyles.map { Range(SpanStyle(it.item), it.start, it.end) }

    class Range(@JvmField val item: SpanStyle, @JvmField val start: Int, @JvmField val end: Int)

    class SpanStyle(val style: ComposeSpanStyle) {
        @JvmField val textForegroundStyle = TextForegroundStyle(style)
        @JvmField val fontSize: Long = packed(style.fontSize)
        @JvmField val fontWeight: FontWeight? = style.fontWeight?.let { FontWeight(it.weight) }
        @JvmField val fontStyle: FontStyle? = style.fontStyle?.let { FontStyle(it.value) }
        @JvmField val fontSynthesis: FontSynthesis? = style.fontSynthesis?.let { FontSynthesis(packed(it).toInt()) }
        @JvmField val fontFeatureSettings: String? = style.fontFeatureSettings
        @JvmField val letterSpacing: Long = packed(style.letterSpacing)
        @JvmField val baselineShift: BaselineShift? = style.baselineShift?.let { BaselineShift(it.multiplier) }
        @JvmField val textGeometricTransform: TextGeometricTransform? =
            style.textGeometricTransform?.let { TextGeometricTransform(it.scaleX, it.skewX) }
        @JvmField val background: Long = style.background.value.toLong()
        @JvmField val textDecoration: TextDecoration? = style.textDecoration?.let { TextDecoration(it.mask) }
        @JvmField val shadow: Shadow? = style.shadow?.let { Shadow(it.color.value.toLong(), packed(it.offset), it.blurRadius) }
    }

    /** TextForegroundStyle: getColor() = color. */
    class TextForegroundStyle(private val style: ComposeSpanStyle) {
        fun getColor(): Long = style.color.value.toLong()
    }

    class FontWeight(@JvmField val weight: Int)

    class FontStyle(@JvmField val value: Int)

    class FontSynthesis(@JvmField val value: Int)

    class TextDecoration(@JvmField val mask: Int)

    class BaselineShift(@JvmField val multiplier: Float)

    class TextGeometricTransform(@JvmField val scaleX: Float, @JvmField val skewX: Float)

    class Shadow(@JvmField val color: Long, @JvmField val offset: Long, @JvmField val blurRadius: Float)

    private companion object {
        /** The raw value inside a boxed compose value class (its unbox-impl). */
        fun packed(boxed: Any): Long = (boxed.javaClass.getMethod("unbox-impl").invoke(boxed) as Number).toLong()
    }
}
