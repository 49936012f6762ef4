/*
 * Shows a bottom-sheet popup that explains how to turn on the overlay (floating window)
 * permission. XPopup inflates the layout from getImplLayoutId, onCreate binds the tip text and two
 * buttons, and showDialog passes this view to an XPopup builder for display. The OK button closes
 * the popup and then requests the permission, showing a toast if the request throws.
 */
package com.calmevel.safety.check.dialog

import android.content.Context
import android.widget.TextView
import androidx.core.content.ContextCompat
import permission.PermissionChecker
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.AppUtils
import com.calmevel.safety.check.R
import com.lxj.xpopup.core.BottomPopupView
import com.vallario.widget.button.AppButton
import com.lxj.xpopup.XPopup

class FloatPermissionDialog(context: Context) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.lib_safety_check_dialog_float_permission_tips
    }

    /**
     * These stay null until onCreate binds them, which is why the button calls below use safe
     * calls.
     */
    private var tipsView: TextView? = null
    private var cancelBtn: AppButton? = null
    private var okBtn: AppButton? = null

    override fun onCreate() {
        super.onCreate()
        tipsView = findViewById(R.id.tips)
        cancelBtn = findViewById(R.id.cancelBtn)
        okBtn = findViewById(R.id.okBtn)

        // The tip is built as spans so that only the app name is drawn in black, between two fixed
        // pieces of text.
        SpanUtils.with(tipsView).append("点击「去开启」在应用内找到")
            .append(AppUtils.getAppName())
            .setForegroundColor(ContextCompat.getColor(context, R.color.black))
            .append("，开启权限：")
            .create()

        okBtn?.setOnClickListener {
            // The request runs in the dismiss callback, so it starts only after the popup has
            // finished closing.
            dismissWith {
                try {
                    PermissionChecker.requestPermission(context, android.Manifest.permission.SYSTEM_ALERT_WINDOW)
                } catch (e: Exception) {
                    // Fall back to asking the user to grant the overlay permission manually
                    e.printStackTrace()
                    ToastUtils.showShort("请手动开启悬浮窗权限")
                }
            }
        }

        cancelBtn?.setOnClickListener {
            dismiss()
        }
    }

    fun showDialog() {
        XPopup.Builder(context)
            .asCustom(this)
            .show()
    }
}
