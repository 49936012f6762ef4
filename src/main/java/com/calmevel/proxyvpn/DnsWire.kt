/*
 * Builds and parses DNS wire-format messages by hand. `query` builds a one-question recursive
 * query and `reply` answers a stored query with at most one address. `validate` checks an upstream
 * response against its query and extracts the addresses for the asked name. `forUdp` replaces
 * responses that exceed the requester's UDP limit with a truncated one. All parsing goes through
 * `name` and `u16`, which use `require`, so malformed input surfaces as
 * `IllegalArgumentException`.
 */
package com.calmevel.proxyvpn

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.net.InetAddress

internal object DnsWire {
    /**
     * `end` is the offset just past the question's class field, where the first resource record
     * begins.
     */
    data class Question(val name: String, val type: Int, val klass: Int, val end: Int)

    fun query(name: String, id: Int, type: Int = 1) = ByteArrayOutputStream().also { output ->
        DataOutputStream(output).apply {
            writeShort(id)
            // Flags 0x0100 set only RD; the counts are one question and no records.
            writeShort(0x0100)
            writeShort(1)
            writeShort(0)
            writeShort(0)
            writeShort(0)
            // A trailing dot is dropped. An empty label such as the middle of "a..b", or one over
            // 63 chars, fails `require`.
            for (part in name.trimEnd('.').split('.')) {
                require(part.length in 1..63)
                writeByte(part.length)
                writeBytes(part)
            }
            writeByte(0)
            writeShort(type)
            writeShort(1)
        }
    }.toByteArray()

    fun question(b: ByteArray, response: Boolean = false): Question {
        // Needs QDCOUNT of exactly 1 and the QR and opcode bits equal to 0x8000 for a response or
        // 0 for a query.
        require(b.size >= 12 && u16(b, 4) == 1 && (u16(b, 2) and 0xF800) == if (response) 0x8000 else 0)
        val (name, end) = name(b, 12)
        return Question(name, u16(b, end), u16(b, end + 2), end + 4)
    }

    fun reply(query: ByteArray, ip: InetAddress? = null, error: Int = 0): ByteArray {
        val question = question(query)
        return ByteArrayOutputStream().also { output ->
            DataOutputStream(output).apply {
                writeShort(u16(query, 0))
                // 0x8080 sets QR and RA, RD is copied from the query, and `error` is ORed into the
                // RCODE bits.
                writeShort(0x8080 or (u16(query, 2) and 0x0100) or error)
                writeShort(1)
                writeShort(if (ip == null) 0 else 1)
                writeShort(0)
                writeShort(0)
                // The name comes back lowercased from `name`, so the echoed question may differ in
                // case from the query.
                for (part in question.name.split('.').filter(String::isNotEmpty)) {
                    writeByte(part.length)
                    writeBytes(part)
                }
                writeByte(0)
                writeShort(question.type)
                writeShort(question.klass)
                if (ip != null) {
                    // Answer name is a compression pointer to the question at offset 12.
                    writeShort(0xC00C)
                    writeShort(question.type)
                    // Class IN with a fixed 60-second TTL.
                    writeShort(1)
                    writeInt(60)
                    writeShort(ip.address.size)
                    write(ip.address)
                }
            }
        }.toByteArray()
    }

    fun validate(query: ByteArray, response: ByteArray): List<InetAddress> {
        val asked = question(query)
        val answered = question(response, true)
        require(u16(query, 0) == u16(response, 0) && asked.name == answered.name && asked.type == answered.type && asked.klass == answered.klass)
        val addresses = mutableListOf<Pair<String, InetAddress>>()
        val names = mutableMapOf<String, String>()
        var offset = answered.end
        // Records are walked in order across the answer, authority and additional sections. Only
        // indexes below ANCOUNT can contribute addresses or CNAMEs.
        val records = u16(response, 6) + u16(response, 8) + u16(response, 10)
        repeat(records) { index ->
            val (owner, typeOffset) = name(response, offset)
            val type = u16(response, typeOffset)
            val klass = u16(response, typeOffset + 2)
            // RDLENGTH sits after type (2), class (2) and TTL (4).
            val length = u16(response, typeOffset + 8)
            val data = typeOffset + 10
            val next = data + length
            require(next <= response.size)
            if (klass == 1 && ((type == 1 && length == 4) || (type == 28 && length == 16))) {
                val address = InetAddress.getByAddress(response.copyOfRange(data, next))
                // A reserved address in any section rejects the whole response, not just that
                // record.
                require(!FakeDns.reserved(address)) { "Resolver returned a synthetic address" }
                if (index < u16(response, 6) && type == asked.type) addresses += owner to address
            } else if (klass == 1 && type == 5 && index < u16(response, 6)) {
                val (target, targetEnd) = name(response, data)
                require(targetEnd == next)
                names[owner] = target
            }
            offset = next
        }
        // Only keep addresses owned by the queried name or a name reachable through its CNAME chain.
        val reachable = mutableSetOf<String>()
        var name: String? = asked.name
        // `add` returns false on a repeat, so a loop like a→b, b→a stops with {a, b}.
        while (name != null && reachable.add(name)) name = names[name]
        return addresses.filter { it.first in reachable }.map(Pair<String, InetAddress>::second)
    }

    fun forUdp(query: ByteArray, answer: ByteArray): ByteArray {
        val request = opt(query, response = false)
        // Without OPT the classic 512 limit applies. For example, an advertised 1232 with a
        // 1500-byte answer leads to truncation.
        val limit = (request?.udpSize ?: 512).coerceIn(512, 65507)
        if (answer.size <= limit) return answer
        // Too large: send a truncated reply with TC set and AD cleared.
        val flags = (u16(answer, 2) or 0x0200) and 0xFFDF
        // With no ip the reply carries only the question. The RCODE nibble is kept, then bytes 2–3
        // are overwritten with the full flags.
        return reply(query, error = flags and 0x000F).also {
            it[2] = (flags shr 8).toByte()
            it[3] = flags.toByte()
            if (request == null) {
                return@forUdp it
            }
            val upstream = opt(answer, response = true)
            // Upstream options are kept only if they fit with the 11-byte OPT header; otherwise
            // the OPT is sent empty.
            val options = upstream?.options?.takeIf { o -> it.size + 11 + o.size <= limit } ?: ByteArray(0)
            // Sets ARCOUNT to 1 for the appended OPT; `reply` wrote 0 there.
            it[11] = 1
            return ByteArrayOutputStream().also { bytes ->
                DataOutputStream(bytes).apply {
                    write(it)
                    // Root name followed by type 41 (OPT).
                    writeByte(0)
                    writeShort(41)
                    // OPT reuses class as UDP payload size and TTL as extended RCODE, version and
                    // flags.
                    writeShort(upstream?.udpSize ?: limit)
                    writeInt(upstream?.ttl ?: 0)
                    writeShort(options.size)
                    write(options)
                }
            }.toByteArray()
        }
    }

    private fun opt(bytes: ByteArray, response: Boolean): Opt? {
        var offset = question(bytes, response).end
        // Only additional-section records (index >= answer + authority) of type 41 are examined.
        val records = u16(bytes, 6) + u16(bytes, 8)
        var opt: Opt? = null
        repeat(u16(bytes, 10) + records) { index ->
            val (name, type) = name(bytes, offset)
            val length = u16(bytes, type + 8)
            val data = type + 10
            offset = data + length
            require(offset <= bytes.size)
            if (index < records || u16(bytes, type) != 41) return@repeat
            // An OPT must have the root name and appear at most once.
            require(name.isEmpty() && opt == null) { "Invalid EDNS record" }
            // The TTL is rebuilt from two 16-bit halves.
            opt = Opt(u16(bytes, type + 2), u16(bytes, type + 4) shl 16 or u16(bytes, type + 6), bytes.copyOfRange(data, offset))
        }
        return opt
    }

    // Reads a possibly compressed name; the returned offset is just past the name where it started.
    private fun name(b: ByteArray, start: Int): Pair<String, Int> {
        val parts = mutableListOf<String>()
        var offset = start
        var end = -1
        var seen = 0
        while (true) {
            // `seen` caps labels plus pointer jumps at 128, which ends pointer loops.
            require(offset < b.size && seen++ < 128)
            val length = b[offset++].toInt() and 255
            when {
                length == 0 -> break
                length and 192 == 192 -> {
                    require(offset < b.size)
                    // Only the first pointer sets `end`, two bytes past the pointer start.
                    end = if (end < 0) offset + 1 else end
                    // The offset is 14 bits; bytes C0 0C point to 12.
                    offset = (length and 63) shl 8 or (b[offset].toInt() and 255)
                }
                length in 1..63 && offset + length <= b.size -> {
                    parts += b.copyOfRange(offset, offset + length).toString(Charsets.US_ASCII)
                    offset += length
                }
                else -> require(false)
            }
        }
        val name = parts.joinToString(".").lowercase()
        // The joined name must not exceed 253 chars.
        require(name.length <= 253)
        return name to if (end < 0) offset else end
    }

    data class Opt(val udpSize: Int, val ttl: Int, val options: ByteArray)

    fun u16(b: ByteArray, p: Int): Int {
        /**
         * Big-endian read of two bytes; a position past the array fails `require`.
         */
        require(p >= 0 && p + 2 <= b.size)
        return (b[p].toInt() and 255) shl 8 or (b[p + 1].toInt() and 255)
    }
}
