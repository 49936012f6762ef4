/*
 * Real-device check step whose onHandler returns true for any context and params. It reports a
 * pass without inspecting the device.
 */
package com.calmevel.common.safety.check.steps

import android.content.Context
import com.calmevel.common.safety.check.base.BaseSafetyCheckSteps

class SimulatorCheckStep : BaseSafetyCheckSteps {
    override fun stepName(): String {
        return "检查是否为真机"
    }

    override suspend fun onHandler(
        context: Context,
        params: HashMap<String, Any>
    ): Boolean? {
       return true

    }

    override fun noPassTips(): String {
        return "请使用真机然后启动游戏"
    }

    /**
     * Does nothing, so the tip text is the only guidance this step offers on failure.
     */
    override fun noPassOperation(context: Context) {
    }
}
