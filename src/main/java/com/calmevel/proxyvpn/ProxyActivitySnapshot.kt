/*
 * Turns the JSON status text into connection and byte counters. It throws IllegalStateException
 * when the status reports a fatal error, lacks either connection count, or holds a negative value.
 */
package com.calmevel.proxyvpn

import org.json.JSONObject

data class ProxyActivitySnapshot(
    val tcpConnections: Long,
    val udpConnections: Long,
    val uploadedBytes: Long,
    val downloadedBytes: Long,
) {
    companion object {
        fun parse(raw: String): ProxyActivitySnapshot {
            val status = JSONObject(raw)
            check(status.optString("fatal").isEmpty()) {
                "VPN 内核已停止，无法等待代理流量空闲"
            }
            check(status.has("proxyTcp") && status.has("proxyUdp")) {
                "VPN 内核未提供代理活动统计"
            }
            // The byte counters default to 0, so {"proxyTcp":2,"proxyUdp":0} gives 2, 0, 0, 0. A
            // non-numeric proxyTcp makes getLong throw JSONException.
            val snapshot = ProxyActivitySnapshot(
                tcpConnections = status.getLong("proxyTcp"),
                udpConnections = status.getLong("proxyUdp"),
                uploadedBytes = status.optLong("proxy_uplink"),
                downloadedBytes = status.optLong("proxy_downlink"),
            )
            check(snapshot.tcpConnections >= 0 && snapshot.udpConnections >= 0 &&
                snapshot.uploadedBytes >= 0 && snapshot.downloadedBytes >= 0) {
                "VPN 代理活动统计无效"
            }
            return snapshot
        }
    }
}
