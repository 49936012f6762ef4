/*
 * Host helpers that recognize literal IPs and decide whether a host is routed through the proxy,
 * either by the proxyAll flag or by a domain rule.
 */
package com.calmevel.proxyvpn

import java.net.InetAddress

fun literalIp(host: String): InetAddress? {
    if (':' !in host && !Regex("").matches(host)) return null
    return try { InetAddress.getByName(host) } catch (e: Throwable) { null }
}

fun VpnConfig.matches(host: String): Boolean = proxyAll || matchingRule(host) != null

fun VpnConfig.matchingRule(host: String): DomainRule? {
    val name = host.trimEnd('.').lowercase()
    // Suffix matches need a dot boundary, so "badexample.com" does not match "example.com".
    return rules.firstOrNull { name == it.domain || it.includeSubdomains && name.endsWith(".${it.domain}") }
}
