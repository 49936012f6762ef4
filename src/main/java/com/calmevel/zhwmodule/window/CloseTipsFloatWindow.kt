/*
 * Confirmation overlay with two buttons wired in the constructor. Confirming closes every float
 * window and cancels the timer in LaunchGame.timerManage. Cancelling hides this overlay by its TAG
 * and re-shows the window named in windowManage.closeFloatTag.
 */
package com.calmevel.zhwmodule.window

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.FrameLayout
import com.calmevel.zhwmodule.R
import com.calmevel.zhwmodule.game.LaunchGame
import com.vallario.widget.button.AppButton

/**
 * 关闭提示
 */
class CloseTipsFloatWindow : FrameLayout {
    private val closeFloatBtn : AppButton
    private val cancelBtn : AppButton

    constructor(context: Context) : this(context, null)


    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        inflate(context, R.layout.module_zhw_float_close_tips, this)
        closeFloatBtn = findViewById<AppButton>(R.id.closeFloatBtn)!!
        cancelBtn = findViewById<AppButton>(R.id.cancelBtn)!!

        closeFloatBtn.setOnEnableClickEvent {
            // Ends the whole flow, so both the float windows and the timer stop.
            LaunchGame.windowManage.closeAllFloatWindow()
            LaunchGame.timerManage.cancelTimer()
        }

        cancelBtn.setOnEnableClickEvent {
            LaunchGame.windowManage.dismiss(TAG)

            // An empty or null closeFloatTag means there is no window to bring back, so nothing
            // else is shown.
            if(!TextUtils.isEmpty(LaunchGame.windowManage.closeFloatTag)) {
                LaunchGame.windowManage.show(LaunchGame.windowManage.closeFloatTag)
            }
        }
    }

    companion object {
        const val TAG = "CloseTipsFloatWindow"
    }
}
