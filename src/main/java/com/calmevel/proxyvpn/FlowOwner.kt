package com.calmevel.proxyvpn

// Who currently services a transport flow.
enum class FlowOwner { TARGET, DIRECT, UNKNOWN }
