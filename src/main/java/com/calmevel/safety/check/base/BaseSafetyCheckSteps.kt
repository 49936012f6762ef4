package com.calmevel.safety.check.base

import android.content.Context

/**
 * One step of a SafetyCheck chain: onHandler answers true to go on, false to stop the chain; on
 * false the chain shows noPassTips() and runs noPassOperation(context).
 */
interface BaseSafetyCheckSteps {

    fun stepName(): String

    suspend fun onHandler(context: Context, params: HashMap<String, Any>): Boolean

    fun noPassOperation(context: Context)

    fun noPassTips(): String
}
