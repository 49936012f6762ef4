package com.calmevel.proxyvpn

/** High-level VPN phase. */
public enum class VpnPhase { STOPPED, STARTING, RUNNING, STOPPING, ERROR }
