/*
 * Copies annotated text to the system clipboard and keeps its span styles. Text with no span
 * styles is copied as it is. Otherwise each style range gets its own Annotation span. Its value is
 * the style's set fields, written into a Parcel as tag byte plus value, marshalled and
 * Base64-encoded. The resulting SpannableString becomes the text of a plain-text clip.
 */
package app.core

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Parcel
import android.text.Annotation
import android.text.SpannableString
import android.text.Spanned
import android.util.Base64
import app.core.AnnotatedStringFields
import app.core.PackedColor
import app.core.EncodeHelper
import app.core.PackedTextUnit

/**
 * An android-specific implementation of [ClipboardSink]
 */
class ClipboardWriter(
    context: Context
) : ClipboardSink {
    /**
     * Looked up once from the constructor's context and used for every copy this writer makes.
     */
    val clipboardManager =
        context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    fun copyToClipboard(text: AnnotatedStringFields) {
        // With an empty style list the original text.text goes to the clipboard unchanged and no
        // parcel is created.
        val spannableString = if (text.getSpanStyles().isEmpty()) {
            text.text
        } else {
            val spannableString = SpannableString(text.text)
            val encoder = EncodeHelper(19, false)
            // This first parcel only gives the recycle at the top of the first iteration something
            // to release.
            encoder.parcel = Parcel.obtain()
            val ranges = text.getSpanStyles()
            for (index in 0 until ranges.size) {
                val range = ranges[index]
                val style = range.item
                // Each span style is encoded into a fresh parcel, field by field behind a tag byte
                (encoder.parcel as Parcel).recycle()
                encoder.parcel = Parcel.obtain()
                // Only colors that differ from the Unspecified sentinel are written, so a range
                // whose fields are all unset still gets an annotation, just with no tagged fields.
                val unspecifiedColor = PackedColor.Unspecified
                if (!PackedColor.equals(style.textForegroundStyle.getColor(), unspecifiedColor)) {
                    encoder.encode(1)
                    (encoder.parcel as Parcel).writeLong(style.textForegroundStyle.getColor())
                }
                val unspecifiedUnit = PackedTextUnit.Unspecified
                // Tag 2 is followed by whatever encodeTextUnit writes for the packed font size.
                if (!PackedTextUnit.equals(style.fontSize, unspecifiedUnit)) {
                    encoder.encode(2)
                    encoder.encodeTextUnit(style.fontSize)
                }
                style.fontWeight?.let {
                    encoder.encode(3)
                    (encoder.parcel as Parcel).writeInt(it.weight)
                }
                style.fontStyle?.let {
                    encoder.encode(4)
                    // Writes byte 1 only when it.value is 1, otherwise 0.
                    encoder.encode((if (it.value == 1) 1 else 0).toByte())
                }
                style.fontSynthesis?.let {
                    encoder.encode(5)
                    // Values 1, 2 and 3 pass through unchanged; every other value, including 0, is
                    // written as 0, so 7 becomes byte 0.
                    val mode = when (it.value) {
                        1 -> 1
                        2 -> 2
                        3 -> 3
                        else -> 0
                    }
                    encoder.encode(mode.toByte())
                }
                style.fontFeatureSettings?.let {
                    encoder.encode(6)
                    (encoder.parcel as Parcel).writeString(it)
                }
                // Reuses the font-size sentinel, so letter spacing is skipped under the same
                // Unspecified rule.
                if (!PackedTextUnit.equals(style.letterSpacing, unspecifiedUnit)) {
                    encoder.encode(7)
                    encoder.encodeTextUnit(style.letterSpacing)
                }
                style.baselineShift?.let {
                    encoder.encode(8)
                    // Only the multiplier is stored for a baseline shift.
                    encoder.encode(it.multiplier)
                }
                style.textGeometricTransform?.let {
                    encoder.encode(9)
                    // scaleX is written before skewX, and anything reading tag 9 has to read them
                    // in that order.
                    encoder.encode(it.scaleX)
                    encoder.encode(it.skewX)
                }
                if (!PackedColor.equals(style.background, unspecifiedColor)) {
                    encoder.encode(10)
                    (encoder.parcel as Parcel).writeLong(style.background)
                }
                style.textDecoration?.let {
                    encoder.encode(11)
                    (encoder.parcel as Parcel).writeInt(it.mask)
                }
                style.shadow?.let {
                    // A shadow is stored as color (long), offset x, offset y, then blur radius,
                    // all after tag 12.
                    encoder.encode(12)
                    (encoder.parcel as Parcel).writeLong(it.color)
                    // it.offset is written as two separate values from PackedOffset.getX and PackedOffset.getY.
                    encoder.encode(PackedOffset.getX(it.offset))
                    encoder.encode(PackedOffset.getY(it.offset))
                    encoder.encode(it.blurRadius)
                }
                // The annotation covers exactly start to end. SPAN_EXCLUSIVE_EXCLUSIVE keeps text
                // inserted at either edge out of the span. Overlapping style ranges give
                // overlapping annotations.
                spannableString.setSpan(
                    Annotation(
                        "androidx.compose.text.SpanStyle",
                        Base64.encodeToString((encoder.parcel as Parcel).marshall(), 0)
                    ),
                    range.start,
                    range.end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            spannableString
        }
        // The clip is labelled "plain text" and carries the Spanned itself, so the annotations
        // travel inside the clip item's text.
        clipboardManager.setPrimaryClip(
            ClipData.newPlainText(
                "plain text",
                spannableString
            )
        )
    }
}
