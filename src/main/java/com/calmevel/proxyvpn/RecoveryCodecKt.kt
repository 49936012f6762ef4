/*
 * Trims the raw value and, when it matches the pattern, returns it lowercased behind a "kernel:"
 * prefix, otherwise null.
 */
@file:JvmName("RecoveryCodecKt")

package com.calmevel.proxyvpn

fun kernelBootIdentity(raw: String): String? =
    raw.trim().takeIf { it.matches(Regex("")) }?.lowercase()?.let { "kernel:$it" }
