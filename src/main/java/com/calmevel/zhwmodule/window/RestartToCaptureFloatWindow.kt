/*
 * Shows a floating window whose single button replaces it with the operation panel. The button
 * first dismisses this window by its TAG, then asks the window manager to show the panel.
 */
package com.calmevel.zhwmodule.window

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.calmevel.zhwmodule.R
import com.calmevel.zhwmodule.game.LaunchGame
import com.vallario.widget.button.AppButton

@SuppressLint("ViewConstructor")
class RestartToCaptureFloatWindow @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : FrameLayout(context, attributeSet), View.OnClickListener {
    companion object {
        const val TAG = "RestartToCaptureFloatWindow"
    }

    @JvmField val restartCaptureBtn: AppButton

    init {
        inflate(context, R.layout.module_zhw_float_restart_to_capture, this)
        restartCaptureBtn = findViewById<AppButton>(R.id.restartCaptureBtn)!!
        // The callback runs only through AppButton's enable-click event; onClick below has no
        // cases.
        restartCaptureBtn.setOnEnableClickEvent {
            // Dismissal comes first, so this window is gone before the panel is shown.
            LaunchGame.windowManage.dismiss(TAG)
            LaunchGame.windowManage.showOperationPanel(context)
        }
    }


    override fun onClick(view: View) {
        when (view.id) {

        }
    }
}
