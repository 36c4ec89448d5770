/*
 * Calls helper code in app.core directly, with no screens, servers or sign-in. It covers an
 * immutable map, a color-space model, HTTP status-line and URL parsing, ISO-8601 durations, TLS
 * and media-type parsing, lenient formatting, a timestamp tracker and a signature verifier. Every
 * test builds its inputs inline, and the tests share no state. The Robolectric runner supplies
 * android.util.Base64 for the signature test.
 */
package app.core

import android.util.Base64
import okhttp3.Protocol
import okhttp3.TlsVersion
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.ProtocolException
import java.security.interfaces.ECPublicKey

/** The library copies' public calls that no screen reaches. */
@RunWith(RobolectricTestRunner::class)
class LibraryCopiesTest {
    /**
     * Unpacks a Long that holds two Float bit patterns. The high 32 bits give the first value and
     * the low 32 bits the second, which is how the toXyz results are read.
     */
    private fun floats(packed: Long) = Float.fromBits((packed ushr 32).toInt()) to Float.fromBits(packed.toInt())

    @Test
    fun immutableMapLooksUpEveryKey() {
        // Holds 300 entries with values 0 to 299, so the value 300 is absent.
        val source = (0 until 300).associate { "k$it" to it }
        val map = ImmutableMap.copyOf(source)
        assertEquals(300, map.size)
        assertEquals(123, map["k123"])
        assertNull(map["nope"])
        assertTrue(map.containsKey("k0") && !map.containsValue(300))
        // Equality and hashCode are checked against the source map in both directions the Map
        // contract needs.
        assertEquals(source, map)
        assertEquals(source.hashCode(), map.hashCode())
    }

    @Test
    fun colorSpaceModelConvertsLabAndClampsOthers() {
        val lab = ColorSpaceModel(1, 0, 0L, "Lab")
        // L=100 with a=b=0 maps to the reference white point, and L=0 gives Y=0.
        val (x, y) = floats(lab.toXyz(100f, 0f, 0f))
        assertEquals(ReferenceWhite.whitePoint[0], x, 1e-4f)
        assertEquals(ReferenceWhite.whitePoint[1], y, 1e-4f)
        assertEquals(0f, floats(lab.toXyz(0f, 0f, 0f)).second, 1e-6f)
        // Lab ranges: the L component tops out at 100, the a and b components at 128.
        assertEquals(128f, lab.getMaxValue(1)); assertEquals(100f, lab.getMaxValue(0))
        val plain = ColorSpaceModel(2, 1, 0L, "plain")
        // For this non-Lab model, 5 and -5 come back as 2 and -2, and normalize clamps 9 to 2, so
        // values are clamped to ±2.
        assertEquals(2f to -2f, floats(plain.toXyz(5f, -5f, 0f)))
        assertEquals(2f, plain.normalize(0f, 0f, 9f))
    }

    @Test
    fun statusLinesAndUrls() {
        val line = parseStatusLine("HTTP/1.1 404 Not Found")
        assertEquals(Protocol.HTTP_1_1, line.protocol); assertEquals(404, line.code); assertEquals("Not Found", line.message)
        // An ICY status line counts as HTTP/1.0, and a line with no reason phrase gives an empty
        // message.
        assertEquals(Protocol.HTTP_1_0, parseStatusLine("ICY 200 OK").protocol)
        assertEquals("", parseStatusLine("HTTP/1.0 200").message)
        // The bad lines are a two-digit minor version, a non-numeric code, no space before the
        // reason, and an unknown protocol.
        for (bad in listOf("HTTP/1.10 200", "HTTP/1.1 2x0 OK", "HTTP/1.1 200OK", "SPDY/3 200")) {
            assertThrows(ProtocolException::class.java) { parseStatusLine(bad) }
        }
        // In order: the last path segment is replaced, ".." climbs one segment each, an absolute
        // reference wins outright, and a query-only reference keeps the path.
        assertEquals("http://a/b/d", resolveUrl("http://a/b/c", "d"))
        assertEquals("http://a/d", resolveUrl("http://a/b/c/", "../../d"))
        assertEquals("http://x/y", resolveUrl("http://a/b", "http://x/y"))
        assertEquals("http://a/b?q", resolveUrl("http://a/b", "?q"))
    }

    @Test
    fun isoDurations() {
        // The result is nanoseconds shifted left by one. PT1.5S is 1,500,000,000 ns, returned as
        // 3,000,000,000. A leading minus negates the whole value.
        assertEquals(1_500_000_000L shl 1, AppHelpers.parseIsoDuration("PT1.5S"))
        assertEquals(-(86_400_000_000_000L shl 1), AppHelpers.parseIsoDuration("-P1D"))
        assertEquals(((3_600L + 120L) * 1_000_000_000L) shl 1, AppHelpers.parseIsoDuration("PT1H2M"))
        // Rejected inputs: empty, a sign alone, P with no units, T without P, a missing P, and a
        // fraction on hours, since fractions pass only on seconds here.
        for (bad in listOf("", "-", "P", "T1H", "1D", "PT1.5H")) {
            assertThrows(IllegalArgumentException::class.java) { AppHelpers.parseIsoDuration(bad) }
        }
    }

    @Test
    fun fontUtilsParsers() {
        assertEquals(TlsVersion.TLS_1_2, FontUtils.parseTlsVersion("TLSv1.2"))
        assertEquals(TlsVersion.SSL_3_0, FontUtils.parseTlsVersion("SSLv3"))
        assertThrows(IllegalArgumentException::class.java) { FontUtils.parseTlsVersion("TLSv9") }
        // Quoted values lose their quotes, and names and values alternate in one array. A type
        // without a subtype, or a parameter without a name, throws.
        val type = FontUtils.parseMediaType("text/plain; charset=utf-8; q='xy'")
        assertArrayEquals(arrayOf("charset", "utf-8", "q", "xy"), type.parameterNamesAndValues)
        assertThrows(IllegalArgumentException::class.java) { FontUtils.parseMediaType("text") }
        assertThrows(IllegalArgumentException::class.java) { FontUtils.parseMediaType("text/plain; =") }
        // %s slots are filled in order, and unfilled slots stay as %s. Arguments with no slot are
        // appended in brackets, with null written as "null".
        assertEquals("a-1-%s", FontUtils.lenientFormat("a-%s-%s", 1))
        assertEquals("a [1, null]", FontUtils.lenientFormat("a", 1, null))
    }

    @Test
    fun timestampTrackerTakesOneTimeFromNewUntilDrained() {
        // The event has no continuations to hand over. Its time is 5 and its earliest is 9.
        val event = object : TimedEvent() {
            override fun takeContinuations(oldIndex: Long) = arrayOfNulls<kotlin.coroutines.Continuation<*>>(0)
        }.apply { time = 5; earliest = 9 }
        val tracker = TimestampTracker()
        // The first accept takes time 5 as pending and lowers earliest from 9 to 5. The same event
        // is then refused until drain releases it.
        assertTrue(tracker.tryAccept(event))
        assertEquals(5L, tracker.pendingTime); assertEquals(5L, event.earliest)
        assertFalse(tracker.tryAccept(event))
        tracker.drain(event)
        assertTrue(tracker.tryAccept(event))
    }

    @Test
    fun signatureVerifierKeepsItsKeyAndRejectsForgeries() {
        assertTrue(SignatureVerifier.publicKey.value is ECPublicKey)
        // A 64-byte zero signature, a 10-byte signature and a blank string must each return false
        // rather than throw.
        val zeros = Base64.encodeToString(ByteArray(64), Base64.NO_WRAP)
        assertFalse(SignatureVerifier.verifySignature("corpo", zeros))
        assertFalse(SignatureVerifier.verifySignature("corpo", Base64.encodeToString(ByteArray(10) { 1 }, Base64.NO_WRAP)))
        assertFalse(SignatureVerifier.verifySignature("corpo", " "))
        // Leading zero bytes are stripped, but one zero stays when the next byte has its high bit
        // set (-128), so the integer stays positive. All zeros collapse to a single 0.
        assertArrayEquals(byteArrayOf(0, -128, 1), SignatureVerifier.toDerInteger(byteArrayOf(0, 0, -128, 1)))
        assertArrayEquals(byteArrayOf(0), SignatureVerifier.toDerInteger(byteArrayOf(0, 0)))
    }
}
