/*
 * Serializes a VpnConfig into a JSON string holding the server credentials, direct DNS address and
 * port, the UDP flag and the domain rules.
 */
package com.calmevel.proxyvpn

import org.json.JSONArray
import org.json.JSONObject

fun VpnConfig.nativeJson(): String = JSONObject()
    .put("server", server.host)
    .put("port", server.port)
    .put("username", server.username)
    .put("password", server.password)
    .put("dns", directDns)
    .put("dnsPort", directDnsPort)
    .put("proxyUdp", proxyUdp)
    .put("compatibility", appRouting == VpnAppRouting.COMPATIBILITY)
    .put("rules", JSONArray().apply {
        rules.forEach {
            // Rules keep their list order, and suffix carries includeSubdomains.
            put(JSONObject().put("domain", it.domain).put("suffix", it.includeSubdomains))
        }
    }).toString()
