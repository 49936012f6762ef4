package com.calmevel.scan.code.window

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView

import com.calmevel.scan.code.login.R

/**
 * Shows the step the screenshot login is at (截图中, 识别二维码中, 登录中 ...) while
 * ScreenshotFlowManager runs.
 */
class ScreenshotProgressFloatWindow @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : FrameLayout(context, attributeSet) {

    private val progressTips: TextView

    init {
        inflate(context, R.layout.float_screenshot_progress, this)
        progressTips = findViewById<TextView>(R.id.progressTips)!!
    }

    fun updateProgress(text: String) {
        progressTips.text = text
    }

    companion object {
        const val TAG = "ScreenshotProgressFloatWindow"
    }
}
