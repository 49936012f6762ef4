/*
 * Holds a process-wide ModelBridge that the host sets through setModelBridgeImpl; it is null until
 * then.
 */
package com.calmevel.common.safety.check

import com.calmevel.common.safety.check.bridge.ModelBridge

object SafetyCheckModel {
    const val API_ZHW = "ZHW_API_URL"

    internal var modelBridge: ModelBridge? = null

    @JvmStatic
    fun setModelBridgeImpl(bridge: ModelBridge?) {
        modelBridge = bridge
    }
}
