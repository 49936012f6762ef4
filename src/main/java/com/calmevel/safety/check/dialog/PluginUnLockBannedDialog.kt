/*
 * Second confirmation sheet that makes the user type a fixed phrase before an unlock request is
 * sent for the plugin in data. onCreate binds the views and wires three controls: cancel and the
 * close icon just dismiss, while onOkClick first checks that the plugin app is no longer
 * installed, then checks the typed text, then calls applyUnlock through ApiRequest. Outside
 * touches and back presses do not close it, and showDialog must be called to display it.
 */
package com.calmevel.safety.check.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.calmevel.safety.check.R
import com.blankj.utilcode.util.ToastUtils
import com.calmevel.safety.check.api.SafetyCheckModelApiService
import com.calmevel.safety.check.bean.UserPluginBean
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.vallario.network.request.ApiRequest
import com.vallario.widget.button.AppButton
import com.common.utils.app.AppInfoUtils

/**
 * 解除外挂二次确认弹窗
 * */
class PluginUnLockBannedDialog(
    context: Context, val data: UserPluginBean
) : BottomPopupView(context) {

    /**
     * The service is resolved once per dialog instance for the host key given here, and
     * applyUnlock is its only use in this sheet.
     */
    private val apiService = ApiRequest.getApiService(
        "ZHB_HOST", SafetyCheckModelApiService::class.java
    )

    private var okBtn: AppButton? = null

    private var cancelBtn: AppButton? = null

    private var inputView: EditText? = null

    private var imgDismiss: ImageView? = null

    override fun getImplLayoutId() = R.layout.lib_safety_check_dialog_plugin_unlock_banned

    override fun onCreate() {
        super.onCreate()
        okBtn = findViewById(R.id.okBtn)
        inputView = findViewById(R.id.inputView)
        cancelBtn = findViewById(R.id.cancelBtn)
        imgDismiss = findViewById(R.id.imgDismiss)

        okBtn?.setOnClickListener {
            onOkClick(it)
        }
        cancelBtn?.setOnClickListener {
            onCancelClick(it)
        }
        imgDismiss?.setOnClickListener {
            onDismissClick(it)
        }
    }

    private fun onOkClick(view: View) {
        // isAppInstalled is true when the package is present, so unInstall being true means the
        // plugin is still on the device and the request is refused with a toast.
        val unInstall = AppInfoUtils.isAppInstalled(data.packageName ?: "")
        if (unInstall) {
            ToastUtils.showShort("检测到存在违规软件${data.plugName}，请先卸载")
            return
        }
        // Empty input and a wrong phrase get the same toast; trim lets surrounding spaces pass, so
        // " 我已知晓 " is accepted.
        if (!TextUtils.isEmpty(inputView?.text)) {
            val text = inputView?.text?.toString() ?: ""
            if (text.trim() == "我已知晓") {
                ApiRequest.safeApiRequest {
                    api = {
                        apiService.applyUnlock(data.id ?: 0L)
                    }
                    // The sheet closes only in this success callback; nothing else in onOkClick
                    // dismisses, so on any other outcome it stays open for another try.
                    onSuccessEmptyData {
                        ToastUtils.showShort("解除成功")
                        dismiss()
                    }
                }
            } else {
                ToastUtils.showShort("输入内容有误，请输入「我已知晓」四字")
            }
        } else {
            ToastUtils.showShort("输入内容有误，请输入「我已知晓」四字")
        }
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onDismissClick(view: View) {
        dismiss()
    }

    fun showDialog() {
        // moveUpToKeyboard(false) and enableDrag(false) keep the sheet fixed in place while the
        // user types.
        XPopup.Builder(context).hasShadowBg(false).dismissOnTouchOutside(false).dismissOnBackPressed(false).moveUpToKeyboard(false).enableDrag(false).asCustom(this)
            .show()
    }

}
