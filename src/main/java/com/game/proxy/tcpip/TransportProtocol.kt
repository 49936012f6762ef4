package com.game.proxy.tcpip

/**传输层协议(IP头第十个字节)
 */
enum class TransportProtocol(val number: Int) {
    TCP(6),
    UDP(17);

    companion object {
        /**
         * 协议号转为协议，未知的协议返回null
         */
        fun numberToEnum(number: Int): TransportProtocol? {
            return values().firstOrNull { it.number == number }
        }
    }
}
