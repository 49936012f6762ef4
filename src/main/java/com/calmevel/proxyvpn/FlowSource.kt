package com.calmevel.proxyvpn

// The original app endpoint of a flow; the address must be a literal IP.
data class FlowSource(val address: SocksAddress) {
    companion object {
        fun parse(fields: List<String>): FlowSource {
            require(fields.size == 3 && literalIp(fields[1]) != null) { "Invalid original flow address" }
            val port = fields[2].toInt()
            require(port in 1..65_535) { "Invalid original flow port" }
            return FlowSource(SocksAddress(fields[1], port))
        }
    }
}
