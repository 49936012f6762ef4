package com.calmevel.common.proxycheck

/**
 * Receives false when the VPN consent screen returns a non-OK result or the VPN cannot be established.
 */
interface OperationResultListener {
    fun onResult(result: Boolean)
}
