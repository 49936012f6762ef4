/*
 * Shows a floating window for a failed owner scan. Its one button closes all float windows through
 * the shared window manager. Its click handling goes entirely through the AppButton callback
 * registered in the constructor.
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
class OwnerScanFailureFloatWindow @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : FrameLayout(context, attributeSet), View.OnClickListener {
    companion object {
        const val TAG = "OwnerScanFailureFloatWindow"
    }

    @JvmField val backAppBtn: AppButton

    init {
        inflate(context, R.layout.module_zhw_float_owner_scan_failure, this)
        // Throws at construction if the layout has no backAppBtn.
        backAppBtn = findViewById<AppButton>(R.id.backAppBtn)!!
        // Closes every float window, not only this one.
        backAppBtn.setOnEnableClickEvent {
            LaunchGame.windowManage.closeAllFloatWindow()
        }
    }

    override fun onClick(view: View) {
        when (view.id) {

        }
    }
}
