/*
 * Receives authorization results; overriding onProxyWarning is optional because its default body
 * does nothing.
 */
package com.calmevel.cloud.game.callback

interface OnAuthorizationListener {
    fun onNormalModeAuthorizationResult(status: Boolean)
    fun onCloudAuthorizationResult(status: Boolean)
    fun onProxyWarning(code: Int, msg: String?) {

    }
}
