package app.core

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle

/**
 * Stand-in (R8 name) for compose ui-text's AnnotatedString read by field: a = text, b() = spanStyles; each range
 * a = item, b = start, c = end; its SpanStyle's fields in declaration order (colour and units packed).
 */
class V5(val text: AnnotatedString) {
    @JvmField
    val a: String = text.text

    fun b(): List<Range> = text.spanStyles.map { Range(Style(it.item), it.start, it.end) }

    class Range(@JvmField val a: Style, @JvmField val b: Int, @JvmField val c: Int)

    class Style(val style: SpanStyle) {
        @JvmField val a = Foreground(style)
        @JvmField val b: Long = packed(style.fontSize)
        @JvmField val c: Weight? = style.fontWeight?.let { Weight(it.weight) }
        @JvmField val d: IntValue? = style.fontStyle?.let { IntValue(it.value) }
        @JvmField val e: IntValue? = style.fontSynthesis?.let { IntValue(packed(it).toInt()) }
        @JvmField val g: String? = style.fontFeatureSettings
        @JvmField val h: Long = packed(style.letterSpacing)
        @JvmField val i: FloatValue? = style.baselineShift?.let { FloatValue(it.multiplier) }
        @JvmField val j: Transform? = style.textGeometricTransform?.let { Transform(it.scaleX, it.skewX) }
        @JvmField val l: Long = style.background.value.toLong()
        @JvmField val m: IntValue? = style.textDecoration?.let { IntValue(it.mask) }
        @JvmField val n: Shadow? = style.shadow?.let { Shadow(it.color.value.toLong(), packed(it.offset), it.blurRadius) }
    }

    /** TextForegroundStyle: b() = color. */
    class Foreground(private val style: SpanStyle) {
        fun b(): Long = style.color.value.toLong()
    }

    class Weight(@JvmField val k: Int)

    class IntValue(@JvmField val a: Int)

    class FloatValue(@JvmField val a: Float)

    class Transform(@JvmField val a: Float, @JvmField val b: Float)

    class Shadow(@JvmField val a: Long, @JvmField val b: Long, @JvmField val c: Float)

    private companion object {
        /** The raw value inside a boxed compose value class (its unbox-impl). */
        fun packed(boxed: Any): Long = (boxed.javaClass.getMethod("unbox-impl").invoke(boxed) as Number).toLong()
    }
}
