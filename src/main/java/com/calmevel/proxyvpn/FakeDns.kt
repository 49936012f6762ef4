/*
 * Delegates allocation, reverse lookup and journal attachment to one shared SyntheticDns table. It
 * also adds a byte-level check for whether an address falls inside the synthetic ranges.
 */
package com.calmevel.proxyvpn

import java.net.InetAddress
import java.net.UnknownHostException

// Address-shaped alias for the generic synthetic directory.
object FakeDns {
    private val table = SyntheticDns()

    @Throws(UnknownHostException::class)
    fun allocate(name: String, ipv6: Boolean): InetAddress = table.allocate(name, ipv6)

    fun lookup(ip: InetAddress): String? = table.lookup(ip)

    @Throws(UnknownHostException::class)
    fun attach(journal: SyntheticJournal) {
        table.attach(journal)
    }

    fun reserved(ip: InetAddress): Boolean {
        val raw = ip.address
        return if (raw.size == 4) {
            // Masking the second byte with 0xFE clears its low bit, so after 198 both 18 and 19
            // match.
            raw[0] == 198.toByte() && (raw[1].toInt() and 0xFE) == 18
        } else {
            // Any non-4-byte address takes this branch, which requires zero top two bits in the
            // third byte.
            raw[0] == 0xfc.toByte() && raw[1] == 0.toByte() && (raw[2].toInt() and 0xC0) == 0
        }
    }
}
