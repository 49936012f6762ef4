package com.calmevel.common.proxycheck

/**
 * Receives false only when the VPN consent screen returns a non-OK result.
 */
interface OperationResultListener {
    fun onResult(result: Boolean)
}
