/*
 * Shows a floating window whose one wired action, the back-app button, closes every float window
 * through ScanCodeLoginStatusManage. The layout must define backAppBtn, or construction throws on
 * the !! lookup. TAG names the window for the window manager.
 */
package com.calmevel.scan.code.window

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import com.calmevel.scan.code.ScanCodeLoginStatusManage
import com.calmevel.scan.code.login.R
import com.vallario.widget.button.AppButton

class OwnerScanFailureFloatWindow @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : FrameLayout(context, attributeSet),
    View.OnClickListener {
    private val backAppBtn: AppButton

    init {
        inflate(context, R.layout.float_owner_scan_failure, this)
        backAppBtn = findViewById<AppButton>(R.id.backAppBtn)!!
        backAppBtn.setOnEnableClickEvent {
            ScanCodeLoginStatusManage.closeAllFloatWindow()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
        }
    }

    companion object {
        const val TAG = "OwnerScanFailureFloatWindow"
    }
}
