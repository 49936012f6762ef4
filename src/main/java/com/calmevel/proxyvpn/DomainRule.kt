/*
 * Turns user-entered domain text into validated rules that match one exact host, or a host plus
 * all its subdomains. The factories normalize the input before calling the private constructor.
 * The init check then rejects any domain that is not already in normalized form, so each instance
 * holds a canonical lowercase ASCII name.
 */
package com.calmevel.proxyvpn

import java.net.IDN

data class DomainRule private constructor(val domain: String, val includeSubdomains: Boolean) {
    init {
        // This check also runs for data-class copy(), which could otherwise bypass normalization.
        require(normalizeDomain(domain) == domain) { "" }
    }

    companion object {
        fun exact(domain: String) = DomainRule(normalizeDomain(domain), false)
        fun suffix(domain: String) = DomainRule(normalizeDomain(domain), true)

        internal fun normalizeDomain(input: String): String {
            val trimmed = input.trim().removeSuffix(".")
            require(trimmed.isNotEmpty() && "".toRegex().find(trimmed) == null) {
                "请填写域名，不要填写 URL、IP、路径或通配符；子域名规则使用 +.example.com"
            }
            val ascii = IDN.toASCII(trimmed, IDN.USE_STD3_ASCII_RULES).lowercase()
            require(ascii.length <= 253 && ascii.split('.').all { it.isNotEmpty() && it.length <= 63 }) { "域名格式不正确" }
            require(ascii.any { !it.isDigit() && it != '.' }) { "域名规则不接受 IP 地址" }
            return ascii
        }

        /**
         * For "+.example.com", the prefix is stripped and the rule becomes suffix("example.com").
         */
        fun parse(line: String) = if (line.trim().startsWith("+.")) suffix(line.trim().removePrefix("+.")) else exact(line)
    }
}
