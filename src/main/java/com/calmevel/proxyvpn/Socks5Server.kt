/*
 * Holds a validated SOCKS5 endpoint: construction rejects an out-of-range port, a bad host, a
 * password without a username and credentials over 255 UTF-8 bytes, the limit of the one-byte
 * length fields Socks5Handshake writes. toString leaves out the credentials.
 */
package com.calmevel.proxyvpn

import java.net.InetAddress

class Socks5Server(
    host: String,
    val port: Int,
    val username: String = "",
    val password: String = "",
) {
    val host: String

    init {
        require(port in 1..65_535) { "SOCKS5 端口必须在 1–65535 之间" }
        validateHost(host)
        // The field is assigned only after validateHost has accepted the value.
        this.host = host
        // Both empty is allowed; only a password without a username is rejected.
        require(username.isNotEmpty() || password.isEmpty()) { "填写密码时也需要用户名" }
        val usernameBytes = username.toByteArray(Charsets.UTF_8)
        val passwordBytes = password.toByteArray(Charsets.UTF_8)
        // The limit is in bytes, not characters: 100 Chinese characters take 300 UTF-8 bytes and
        // are rejected.
        require(usernameBytes.size <= 255 && passwordBytes.size <= 255) {
            "SOCKS5 用户名和密码不能超过 255 字节"
        }
    }

    override fun toString() = "Socks5Server(host=$host, port=$port, authenticated=${username.isNotEmpty()})"

    companion object {
        fun validateHost(host: String) {
            require(host == host.trim() && host.isNotEmpty() && !host.contains(Regex(""))) { "" }
            if (host.contains(':')) {
                // A host with a colon must be an IPv6 literal without a zone: resolving it must
                // give a 16-byte address, and any exception counts as failure.
                require(!host.contains('%') && runCatching { InetAddress.getByName(host).address.size == 16 }.getOrDefault(false)) { "" }
            } else if (host.all { it.isDigit() || it == '.' }) {
                val octets = host.split(*charArrayOf())
                require(octets.size == 4 && octets.all { it.toIntOrNull() in 0..255 }) { "" }
            } else {
                // Hosts that are neither IPv6 nor digits and dots go through domain normalization,
                // which throws when the name is rejected.
                DomainRule.normalizeDomain(host)
            }
        }
    }
}
