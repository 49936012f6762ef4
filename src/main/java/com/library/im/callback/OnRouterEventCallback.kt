package com.library.im.callback

/**
 * Events of the IM websocket client (ImWebSocketClient).
 */
interface OnRouterEventCallback {

    /** The server asked the client to run this route. */
    fun routerMessage(router: String)

    /** The connection was lost or refused; the owner schedules a reconnect. */
    fun onReconnect()

    /** The server accepted the handshake. */
    fun onConnectSucceed()

    /** The server answered the client's hello; the handshake is in progress. */
    fun onHandshakeIng()
}
