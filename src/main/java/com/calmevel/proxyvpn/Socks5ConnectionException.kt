/*
 * Wraps a Socks5ErrorCode, uses its description as the message and exposes its numeric code.
 */
package com.calmevel.proxyvpn

class Socks5ConnectionException(
    val errorCode: Socks5ErrorCode,
    cause: Throwable? = null,
) : VpnOperationException(errorCode.description) {
    val code: Int get() = errorCode.code

    init {
        if (cause != null) initCause(cause)
    }
}
