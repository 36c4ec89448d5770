package app.core

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Parcel
import android.text.Annotation
import android.text.SpannableString
import android.text.Spanned
import android.util.Base64
import app.core.Ih0
import app.core.Ke
import app.core.UT
import app.core.V5
import app.core.z1

/**
 * An android-specific implementation of [ClipboardSink]
 */
class ClipboardWriter(
    context: Context
) : ClipboardSink {
    val clipboardManager =
        context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    fun copyToClipboard(text: V5) {
        // Without style ranges the text is copied as is, with no annotations.
        val spannableString = if (text.b().isEmpty()) {
            text.a
        } else {
            val spannableString = SpannableString(text.a)
            val encoder = z1(19, false)
            encoder.l = Parcel.obtain()
            val ranges = text.b()
            for (index in 0 until ranges.size) {
                val range = ranges[index]
                val style = range.a
                // Each span style is encoded into a fresh parcel, field by field behind a tag byte
                (encoder.l as Parcel).recycle()
                encoder.l = Parcel.obtain()
                val unspecifiedColor = Ke.g
                // Fields that hold their unspecified value are omitted; the tag bytes 1 to 12 mark
                // which fields follow.
                if (!Ke.c(style.a.b(), unspecifiedColor)) {
                    encoder.o(1)
                    (encoder.l as Parcel).writeLong(style.a.b())
                }
                val unspecifiedUnit = Ih0.c
                if (!Ih0.a(style.b, unspecifiedUnit)) {
                    encoder.o(2)
                    encoder.q(style.b)
                }
                style.c?.let {
                    encoder.o(3)
                    (encoder.l as Parcel).writeInt(it.k)
                }
                style.d?.let {
                    encoder.o(4)
                    // Writes byte 1 only when it.a is 1, otherwise 0.
                    encoder.o((if (it.a == 1) 1 else 0).toByte())
                }
                style.e?.let {
                    encoder.o(5)
                    // Any value outside 1 to 3 is encoded as 0.
                    val mode = when (it.a) {
                        1 -> 1
                        2 -> 2
                        3 -> 3
                        else -> 0
                    }
                    encoder.o(mode.toByte())
                }
                style.g?.let {
                    encoder.o(6)
                    (encoder.l as Parcel).writeString(it)
                }
                if (!Ih0.a(style.h, unspecifiedUnit)) {
                    encoder.o(7)
                    encoder.q(style.h)
                }
                style.i?.let {
                    encoder.o(8)
                    encoder.p(it.a)
                }
                style.j?.let {
                    encoder.o(9)
                    encoder.p(it.a)
                    encoder.p(it.b)
                }
                if (!Ke.c(style.l, unspecifiedColor)) {
                    encoder.o(10)
                    (encoder.l as Parcel).writeLong(style.l)
                }
                style.m?.let {
                    encoder.o(11)
                    (encoder.l as Parcel).writeInt(it.a)
                }
                style.n?.let {
                    encoder.o(12)
                    (encoder.l as Parcel).writeLong(it.a)
                    // it.b is written as two separate values from UT.d and UT.e.
                    encoder.p(UT.d(it.b))
                    encoder.p(UT.e(it.b))
                    encoder.p(it.c)
                }
                // Base64 flag 0 is DEFAULT, which wraps long output with line breaks. Exclusive
                // bounds keep text typed at the edges unstyled.
                spannableString.setSpan(
                    Annotation(
                        "androidx.compose.text.SpanStyle",
                        Base64.encodeToString((encoder.l as Parcel).marshall(), 0)
                    ),
                    range.b,
                    range.c,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            spannableString
        }
        // The annotations travel inside the CharSequence under the "plain text" label.
        clipboardManager.setPrimaryClip(
            ClipData.newPlainText(
                "plain text",
                spannableString
            )
        )
    }
}
