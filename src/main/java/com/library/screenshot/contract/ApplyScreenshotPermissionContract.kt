/*
 * Launches RequestScreenshotActivity, ignoring the input string, and returns its result Intent
 * with a resultCode extra, plus an errorDesc extra on failure.
 */
package com.library.screenshot.contract

import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

import com.library.screenshot.ui.RequestScreenshotActivity

internal class ApplyScreenshotPermissionContract : ActivityResultContract<String, Intent>() {

    override fun createIntent(context: Context, input: String?): Intent {
        return Intent(context, RequestScreenshotActivity::class.java)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Intent {
        // A null result becomes an empty Intent carrying an error description.
        val resultIntent = intent ?: Intent().also {
            it.putExtra("errorDesc", "申请截图权限后的Intent为空")
        }
        resultIntent.putExtra("resultCode", resultCode)
        // Code 0 equals Activity.RESULT_CANCELED, and this overwrites any earlier errorDesc.
        if (resultCode == 0) {
            resultIntent.putExtra("errorDesc", "用户已取消截图")
        }
        return resultIntent
    }

}
