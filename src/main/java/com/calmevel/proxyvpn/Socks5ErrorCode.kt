/*
 * Lists the SOCKS5 failure kinds, each with a numeric code from 1001 to 1009 and a user-facing
 * description that Socks5ConnectionException uses as its message.
 */
package com.calmevel.proxyvpn

enum class Socks5ErrorCode(val code: Int, internal val description: String) {
    DNS_FAILED(1_001, ""),
    NODE_UNREACHABLE(1_002, "无法连接 SOCKS5 节点，请检查地址、端口和网络"),
    CONNECT_TIMEOUT(1_003, "连接 SOCKS5 节点超时"),
    HANDSHAKE_TIMEOUT(1_004, "SOCKS5 握手或认证响应超时"),
    AUTH_FAILED(1_005, ""),
    AUTH_METHOD_UNSUPPORTED(1_006, "SOCKS5 节点不接受当前认证方式"),
    PROTOCOL_ERROR(1_007, "SOCKS5 节点返回了无效的协议响应"),
    CONNECTION_CLOSED(1_008, "SOCKS5 节点在握手完成前关闭了连接"),
    NETWORK_IO_ERROR(1_009, "SOCKS5 握手期间发生网络读写错误"),
}
