/*
 * Implements OkHttp's Dns lookup from a mode string. A mode named in SERVERS sends its own UDP
 * A-record query to that address. With "auto" the system resolver runs first, and the Cloudflare
 * query runs only after an UnknownHostException. Any other mode uses the system resolver alone.
 * Each result is stored in the shared cache by host name, and later lookups of that name return it
 * without reading mode.
 */
package app.core

import okhttp3.Dns
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.UnknownHostException
import java.nio.ByteBuffer
import java.util.concurrent.ConcurrentHashMap

/**
 * Resolve nomes conforme o modo de DNS dos ajustes: "system" usa o do aparelho; "cloudflare" e
 * "google" perguntam a esse servidor (o do aparelho se ele não responder); "auto" usa o do aparelho
 * e, se falhar, o da Cloudflare. Os nomes resolvidos ficam em cache até o modo mudar.
 */
class DnsResolver(@JvmField var mode: String) : Dns {
    @JvmField
    val cache = ConcurrentHashMap<String, List<InetAddress>>()

    override fun lookup(hostname: String): List<InetAddress> {
        cache[hostname]?.let { return it }
        val server = SERVERS[mode]
        val found = when {
            // A failed or empty query falls back to the system resolver, whose
            // UnknownHostException then reaches the caller.
            server != null -> runCatching { query(server, hostname) }.getOrNull()?.ifEmpty { null }
                ?: Dns.SYSTEM.lookup(hostname)
            mode == "auto" -> try {
                Dns.SYSTEM.lookup(hostname)
            } catch (e: UnknownHostException) {
                // Here the fallback runs the other way: an empty or failed Cloudflare answer
                // rethrows the original exception from the system resolver.
                runCatching { query(SERVERS.getValue("cloudflare"), hostname) }.getOrNull()?.ifEmpty { null } ?: throw e
            }
            else -> Dns.SYSTEM.lookup(hostname)
        }
        // Failures throw before this line, so only successful results are cached.
        cache[hostname] = found
        return found
    }

    // Uma pergunta de endereço IPv4 (tipo A) por UDP na porta 53.
    private fun query(server: String, host: String): List<InetAddress> {
        // The low 16 bits of the clock serve as the query id, and a reply must echo it.
        val id = (System.nanoTime() and 0xffff).toInt()
        val out = ByteArrayOutputStream()
        DataOutputStream(out).apply {
            // Header: id, flags with recursion desired, one question, and zero answer, authority
            // and additional records.
            writeShort(id); writeShort(0x0100); writeShort(1); writeShort(0); writeShort(0); writeShort(0)
            // Each label becomes a length byte and its characters, so "a.b.com." gives 1 a 1 b 3
            // com before the closing zero.
            for (label in host.trimEnd('.').split('.')) {
                writeByte(label.length); writeBytes(label)
            }
            // Closing zero of the name, then QTYPE 1 (A) and QCLASS 1 (IN).
            writeByte(0); writeShort(1); writeShort(1)
        }
        val request = out.toByteArray()
        DatagramSocket().use { socket ->
            socket.soTimeout = 3000
            socket.send(DatagramPacket(request, request.size, InetAddress.getByName(server), 53))
            val buf = ByteArray(1500)
            val packet = DatagramPacket(buf, buf.size)
            socket.receive(packet)
            val b = ByteBuffer.wrap(buf, 0, packet.length)
            // A reply with a different id yields an empty list, which lookup treats like a
            // failure.
            if (b.short.toInt() and 0xffff != id) return emptyList()
            b.short
            val questions = b.short.toInt()
            val answers = b.short.toInt()
            b.short; b.short
            // Each echoed question is skipped: its name, then 4 bytes of type and class.
            repeat(questions) { skipName(b); b.position(b.position() + 4) }
            val result = ArrayList<InetAddress>()
            repeat(answers) {
                skipName(b)
                val type = b.short.toInt()
                b.short; b.int
                val length = b.short.toInt() and 0xffff
                // Only 4-byte A records become addresses, named after the queried host; CNAME and
                // other records are skipped by their length.
                if (type == 1 && length == 4) {
                    result.add(InetAddress.getByAddress(host, ByteArray(4).also { b.get(it) }))
                } else {
                    b.position(b.position() + length)
                }
            }
            return result
        }
    }

    private fun skipName(b: ByteBuffer) {
        while (true) {
            // A name is a run of length-prefixed labels that ends with a zero byte. A byte with
            // both top bits set starts a 2-byte compression pointer, which ends the name.
            val n = b.get().toInt() and 0xff
            if (n == 0) return
            if (n and 0xc0 == 0xc0) {
                b.get()
                return
            }
            b.position(b.position() + n)
        }
    }

    companion object {
        private val SERVERS = mapOf("cloudflare" to "1.1.1.1", "google" to "8.8.8.8")
    }
}
