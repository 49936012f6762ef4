/*
 * Bottom sheet that explains how to grant the draw-over-other-apps permission and, on
 * confirmation, sends the user to the system settings page for it. The layout views are looked up
 * and the button listeners attached in onCreate, so nothing is wired until showDialog has
 * displayed the popup.
 */
package com.calmevel.common.safety.check.dialog

import android.Manifest
import android.content.Context
import android.widget.TextView

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.calmevel.common.safety.R
import com.lxj.xpopup.core.BottomPopupView
import com.vallario.request.permission.RequestPermission
import com.vallario.widget.button.AppButton

import com.lxj.xpopup.XPopup

class FloatPermissionDialog(context: Context) : BottomPopupView(context) {

    private var tipsView: TextView? = null
    private var cancelBtn: AppButton? = null
    private var okBtn: AppButton? = null

    override fun getImplLayoutId() = R.layout.dialog_float_permission_tips

    override fun onCreate() {
        super.onCreate()
        tipsView = findViewById(R.id.tips)
        cancelBtn = findViewById(R.id.cancelBtn)
        okBtn = findViewById(R.id.okBtn)
        tipsView?.text =
            "1. 点击去开启，在列表中找到“${AppUtils.getAppName()}”\n2. 开启“允许显示在其它应用的上层”权限"
        okBtn?.setOnClickListener {
            // The jump runs only after the dismiss finishes; if it throws, the stack trace is
            // printed and a toast asks the user to enable the permission manually.
            dismissWith {
                try {
                    RequestPermission.jumpPermissionActivity(
                        context,
                        Manifest.permission.SYSTEM_ALERT_WINDOW
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    ToastUtils.showShort("请手动开启悬浮窗权限")
                }
            }
        }
        cancelBtn?.setOnClickListener { dismiss() }
    }

    fun showDialog() {
        XPopup.Builder(context)
            .asCustom(this)
            .show()
    }
}
