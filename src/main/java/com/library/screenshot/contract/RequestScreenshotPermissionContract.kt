/*
 * Launches the intent given to the constructor and ignores the String input; the result is the
 * returned intent, or an empty one if none came back, with the result code added.
 */
package com.library.screenshot.contract

import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

/**
 * 1.请求截屏权限
 * 2.指定意图
 */
class RequestScreenshotPermissionContract(private val intent: Intent) : ActivityResultContract<String, Intent>() {
    override fun createIntent(context: Context, input: String): Intent {
        return intent
    }

    override fun parseResult(resultCode: Int, intent: Intent?) =
            (intent ?: Intent()).also {
                // The result code travels as the "resultCode" extra, so callers must read it from
                // the intent and not from a separate value.
                it.putExtra("resultCode", resultCode)
            }
}
