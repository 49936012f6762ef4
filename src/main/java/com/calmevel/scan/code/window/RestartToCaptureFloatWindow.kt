/*
 * Shows a floating prompt whose single button replaces the prompt with the operation panel. The
 * layout must define restartCaptureBtn, or construction throws on the !! lookup.
 */
package com.calmevel.scan.code.window

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import com.calmevel.scan.code.ScanCodeLoginStatusManage
import com.calmevel.scan.code.login.R
import com.vallario.widget.button.AppButton

class RestartToCaptureFloatWindow @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : FrameLayout(context, attributeSet),
    View.OnClickListener {
    private val restartCaptureBtn: AppButton

    init {
        inflate(context, R.layout.float_restart_to_capture, this)
        restartCaptureBtn = findViewById<AppButton>(R.id.restartCaptureBtn)!!
        restartCaptureBtn.setOnEnableClickEvent {
            // This prompt is dismissed by its TAG before showOperationPanel is called.
            ScanCodeLoginStatusManage.windowManage.dismiss(TAG)
            ScanCodeLoginStatusManage.windowManage.showOperationPanel(context)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
        }
    }

    companion object {
        const val TAG = "RestartToCaptureFloatWindow"
    }
}
