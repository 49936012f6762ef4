/*
 * Confirmation panel for closing. One button tears down every float window and cancels the shared
 * timer. The other dismisses this panel and shows again the window recorded in
 * windowManage.closeFloatTag.
 */
package com.calmevel.scan.code.window

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import com.calmevel.scan.code.ScanCodeLoginStatusManage
import com.calmevel.scan.code.login.R
import com.vallario.widget.button.AppButton

/**
 * @constructor
 * 关闭提示浮窗
 */
class CloseTipsFloatWindow constructor(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {
    private val closeFloatBtn: AppButton
    private val cancelBtn: AppButton

    constructor(context: Context) : this(context, null)

    init {
        View.inflate(context, R.layout.float_close_tips, this)
        closeFloatBtn = findViewById<AppButton>(R.id.closeFloatBtn)!!
        cancelBtn = findViewById<AppButton>(R.id.cancelBtn)!!
        closeFloatBtn.setOnEnableClickEvent({
            // Confirming closes all floats and then cancels the timer, so nothing is left on
            // screen or counting.
            ScanCodeLoginStatusManage.closeAllFloatWindow()
            ScanCodeLoginStatusManage.timerManage.cancelTimer()
        })
        cancelBtn.setOnEnableClickEvent({
            ScanCodeLoginStatusManage.windowManage.dismiss(CloseTipsFloatWindow.TAG)
            // An empty or null closeFloatTag means there is no window to restore, so only this
            // panel is removed.
            if (!TextUtils.isEmpty(ScanCodeLoginStatusManage.windowManage.closeFloatTag)) {
                ScanCodeLoginStatusManage.windowManage
                    .show(ScanCodeLoginStatusManage.windowManage.closeFloatTag)
            }
        })
    }

    companion object {
        const val TAG = "CloseTipsFloatWindow"
    }
}
