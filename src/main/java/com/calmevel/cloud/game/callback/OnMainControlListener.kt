/*
 * Adapts the pin code result of OnContronListener into an abstract onPinCode hook for subclasses
 * to implement.
 */
package com.calmevel.cloud.game.callback

import com.haima.hmcp.listeners.OnContronListener

abstract class OnMainControlListener : OnContronListener {

    override fun pinCodeResult(success: Boolean, cid: String?, pinCode: String?, msg: String?) {
        // A null pinCode or msg becomes an empty string, and cid is not passed on.
        onPinCode(success, pinCode ?: "", msg ?: "", this)
    }

    abstract fun onPinCode(
        succeed: Boolean,
        pinCode: String,
        msg: String,
        listener: OnContronListener,
    )

}
