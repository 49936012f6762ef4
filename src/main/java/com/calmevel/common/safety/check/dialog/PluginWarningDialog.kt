/*
 * Warns that a flagged plugin was found and routes the user to the matching unlock path. Both the
 * message and the next step depend on plugBannedLevel, with null treated as 0: at level 3 or above
 * the user goes to the paid unlock screen if already certified, otherwise to face verification
 * through the host's ModelBridge; below 3 the typed-confirmation dialog opens. Nothing proceeds
 * while the package is still installed.
 */
package com.calmevel.common.safety.check.dialog

import android.content.Context
import android.widget.TextView

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.calmevel.common.safety.R
import com.calmevel.common.safety.check.SafetyCheckModel
import com.calmevel.common.safety.check.activity.UnlockBannedPayActivity
import com.calmevel.common.safety.check.bean.UserPluginBean
import com.lxj.xpopup.core.BottomPopupView
import com.calmevel.zhwmodule.extension.toHtml
import com.vallario.widget.button.AppButton
import com.vallario.widget.image.NetworkImageView
import com.vallario.widget.image.NetworkRoundImageView

import com.lxj.xpopup.XPopup

class PluginWarningDialog(context: Context, val data: UserPluginBean) :
    BottomPopupView(context) {

    private var appIcon: NetworkRoundImageView? = null
    private var appName: TextView? = null
    private var desc: TextView? = null
    private var cancelBtn: AppButton? = null
    private var imageView: NetworkImageView? = null
    private var okBtn: AppButton? = null

    override fun getImplLayoutId() = R.layout.dialog_plugin_warning

    override fun onCreate() {
        super.onCreate()
        appIcon = findViewById(R.id.appIcon)
        appName = findViewById(R.id.appName)
        desc = findViewById(R.id.desc)
        cancelBtn = findViewById(R.id.cancelBtn)
        imageView = findViewById(R.id.imageView)
        okBtn = findViewById(R.id.okBtn)

        // For example, level 3 picks plugin_warning_2 while level 2 or null picks
        // plugin_warning_1; plugName goes through toString, so a null name shows as the text
        // "null".
        if ((data.plugBannedLevel ?: 0) >= 3) {
            desc?.text =
                context.getString(R.string.plugin_warning_2, data.plugName.toString()).toHtml()
        } else {
            desc?.text =
                context.getString(R.string.plugin_warning_1, data.plugName.toString()).toHtml()
        }

        appIcon?.load(data.plugPic)
        appName?.text = data.plugName


        okBtn?.setOnClickListener {
            if (AppUtils.isAppInstalled(data.packageName)) {
                ToastUtils.showShort("检测到存在违规软件${data.plugName}，请先卸载")
                return@setOnClickListener
            }
            // The next screen opens only after the dismiss completes; if modelBridge has not been
            // set, the face-verification route is skipped without notice.
            dismissWith {
                if ((data.plugBannedLevel ?: 0) >= 3) {
                    // A null alreadyCert counts as not certified.
                    if (data.alreadyCert == true) {
                        UnlockBannedPayActivity.jump(context)
                    } else {
                        SafetyCheckModel.modelBridge
                            ?.onRouter(context, "qugame://game.com/faceVerify?type=1")
                    }
                } else {
                    PluginUnLockBannedDialog(context = context, data = data).showDialog()
                }
            }
        }
        cancelBtn?.setOnClickListener {
            dismiss()
        }
    }


    /**
     * isDestroyOnDismiss(false) keeps this instance usable after it closes.
     */
    fun showDialog() {
        XPopup.Builder(context)
            .hasShadowBg(false)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .isDestroyOnDismiss(false)
            .asCustom(this)
            .show()
    }
}
