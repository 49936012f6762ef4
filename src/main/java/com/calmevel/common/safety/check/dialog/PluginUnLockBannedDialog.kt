/*
 * Confirmation step for lifting a plugin ban: the flagged package must no longer be installed and
 * the user must type a fixed acknowledgement phrase before the unlock request is sent. The OK
 * handler checks these in that order and stops at the first failure with a toast; only a
 * successful empty-data response closes the dialog.
 */
package com.calmevel.common.safety.check.dialog

import android.content.Context
import android.text.TextUtils
import android.widget.EditText

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.calmevel.common.safety.R
import com.calmevel.common.safety.check.bean.UserPluginBean
import com.calmevel.common.safety.check.network.ApiService
import com.lxj.xpopup.core.BottomPopupView
import com.vallario.network.request.ApiRequest
import com.vallario.widget.button.AppButton

import com.lxj.xpopup.XPopup

class PluginUnLockBannedDialog(context: Context, val data: UserPluginBean) :
    BottomPopupView(context) {

    private var okBtn: AppButton? = null
    private var inputView: EditText? = null
    private var cancelBtn: AppButton? = null
    /**
     * The service is obtained when the dialog object is built, before onCreate runs.
     */
    private val apiService = ApiRequest.getDefaultApiService(ApiService::class.java)

    override fun getImplLayoutId() = R.layout.dialog_plugin_unlock_banned

    override fun onCreate() {
        super.onCreate()
        okBtn = findViewById(R.id.okBtn)
        inputView = findViewById(R.id.inputView)
        cancelBtn = findViewById(R.id.cancelBtn)

        okBtn?.setOnClickListener {
            if (AppUtils.isAppInstalled(data.packageName.orEmpty())) {
                ToastUtils.showShort("检测到存在违规软件${data.plugName}，请先卸载")
                return@setOnClickListener
            }
            // An empty field and a wrong phrase show the same toast; the input is trimmed first,
            // so the phrase with surrounding spaces still passes.
            if (TextUtils.isEmpty(inputView?.text)) {
                ToastUtils.showShort("输入内容有误，请输入「我已知晓」四字")
                return@setOnClickListener
            }
            val s = inputView?.text?.toString().orEmpty()
            if (s.trim() != "我已知晓") {
                ToastUtils.showShort("输入内容有误，请输入「我已知晓」四字")
                return@setOnClickListener
            }
            ApiRequest.safeApiRequest<Any> {
                // A null id is sent as 0.
                setApi { apiService.applyUnlock(data.id ?: 0L) }
                onSuccessEmptyData {
                    ToastUtils.showShort("解除成功")
                    dismiss()
                }
            }
        }
        cancelBtn?.setOnClickListener {
            dismiss()
        }
    }


    /**
     * Drag, back press and outside touch are disabled, so only the two buttons close it.
     */
    fun showDialog() {
        XPopup.Builder(context)
            .hasShadowBg(false)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .moveUpToKeyboard(false)
            .enableDrag(false)
            .asCustom(this)
            .show()
    }
}
