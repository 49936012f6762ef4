/*
 * Converts a VPN configuration to and from UTF-8 JSON bytes. decode accepts versions 1 to 3:
 * version 1 holds one "target" string, versions 2 and 3 a "targets" array, and only version 3
 * reads "routing", so older data gets STANDARD. encode always writes version 3, so its output goes
 * back through the version 3 branch.
 */
package com.calmevel.proxyvpn

import org.json.JSONArray
import org.json.JSONObject

object RecoveryCodec {
    fun decode(bytes: ByteArray): VpnConfig {
        // The size cap is checked on the raw bytes, before any string or JSON parsing.
        require(bytes.size <= 2_000_000) { "Recovery configuration too large" }
        val root = JSONObject(String(bytes, Charsets.UTF_8))
        val version = root.getInt("version")
        val targets = when (version) {
            1 -> listOf(root.getString("target"))
            2, 3 -> root.getJSONArray("targets").let { array ->
                List(array.length()) { index -> array.getString(index) }
            }
            else -> throw IllegalArgumentException("Unsupported recovery version")
        }
        val configuredRules = root.getJSONArray("rules")
        // At most 2,000 rules; a longer array fails with IllegalArgumentException before any rule
        // is parsed.
        require(configuredRules.length() <= 2_000)
        return VpnConfig(
            server = Socks5Server(
                host = root.getString("host"),
                port = root.getInt("port"),
                username = root.getString("user"),
                password = root.getString("password"),
            ),
            rules = List(configuredRules.length()) { index ->
                DomainRule.parse(configuredRules.getString(index))
            },
            targetPackageNames = targets,
            directDns = root.getString("dns"),
            proxyUdp = root.getBoolean("udp"),
            directDnsPort = root.getInt("dnsPort"),
            appRouting = if (root.getInt("version") >= 3) {
                // valueOf throws IllegalArgumentException when the stored name matches no
                // VpnAppRouting constant.
                VpnAppRouting.valueOf(root.getString("routing"))
            } else {
                VpnAppRouting.STANDARD
            },
        )
    }

    /**
     * Each rule becomes one string, prefixed with "+." when subdomains are included, so a rule for
     * example.com with subdomains is written as "+.example.com" and handed back to
     * DomainRule.parse on decode.
     */
    fun encode(config: VpnConfig): ByteArray = JSONObject()
        .put("version", 3)
        .put("host", config.server.host)
        .put("port", config.server.port)
        .put("user", config.server.username)
        .put("password", config.server.password)
        .put("routing", config.appRouting.name)
        .put("targets", JSONArray(config.targetPackageNames))
        .put("dns", config.directDns)
        .put("dnsPort", config.directDnsPort)
        .put("udp", config.proxyUdp)
        .put("rules", JSONArray().also { rules ->
            config.rules.forEach { rule ->
                rules.put(if (rule.includeSubdomains) "+.${rule.domain}" else rule.domain)
            }
        })
        .toString()
        .toByteArray(Charsets.UTF_8)
}
