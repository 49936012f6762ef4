/*
 * Real-device safety-check step: onHandler returns true for any input, while the other overrides
 * supply a fixed step name and failure tip.
 */
package com.calmevel.safety.check.steps

import android.content.Context
import com.calmevel.safety.check.base.BaseSafetyCheckSteps

class SimulatorCheckStep : BaseSafetyCheckSteps {

    override suspend fun onHandler(context: Context, params: HashMap<String, Any>): Boolean {
        return true
    }

    override fun noPassOperation(context: Context) {

    }

    override fun noPassTips(): String {
        return "请使用真机然后启动游戏"
    }

    override fun stepName(): String {
        return "检查是否为真机"
    }

}
