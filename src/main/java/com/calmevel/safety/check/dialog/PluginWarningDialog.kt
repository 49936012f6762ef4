/*
 * Bottom sheet that warns the user about a detected plugin app and leads them toward unlocking.
 * onCreate picks one of two titles, texts and header images by data.plugBannedLevel, shows the
 * plugin's icon and name, and wires the buttons. The confirm button first requires the plugin app
 * to be uninstalled, then closes this sheet and opens the next step chosen by the same level and
 * by data.alreadyCert. Outside touches and back presses are turned off, so the close icon, cancel
 * button or confirm path close it.
 */
package com.calmevel.safety.check.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.calmevel.safety.check.R
import com.blankj.utilcode.util.ToastUtils
import com.calmevel.safety.check.activity.FaceVerifyActivity
import com.calmevel.safety.check.activity.FaceVerifyOrigin
import com.calmevel.safety.check.activity.UnlockBannedPayActivity
import com.calmevel.safety.check.bean.UserPluginBean
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.calmevel.zhwmodule.extension.toHtml
import com.vallario.widget.button.AppButton
import com.vallario.widget.image.NetworkImageView
import com.vallario.widget.image.NetworkRoundImageView
import com.common.utils.app.AppInfoUtils

/**
 * 外挂警告弹窗
 * */
class PluginWarningDialog(
    context: Context, val data: UserPluginBean
) : BottomPopupView(context) {

    private var imgDismiss: ImageView? = null

    private var appIcon: NetworkRoundImageView? = null

    private var appName: TextView? = null

    private var tvTitle: TextView? = null

    private var desc: TextView? = null

    private var cancelBtn: AppButton? = null

    private var okBtn: AppButton? = null

    override fun getImplLayoutId() = R.layout.lib_safety_check_dialog_plugin_warning

    override fun onCreate() {
        super.onCreate()

        appIcon = findViewById(R.id.appIcon)
        appName = findViewById(R.id.appName)
        tvTitle = findViewById(R.id.tvTitle)
        imgDismiss = findViewById(R.id.imgDismiss)
        desc = findViewById(R.id.desc)
        cancelBtn = findViewById(R.id.cancelBtn)
        okBtn = findViewById(R.id.okBtn)

        // A null level counts as 0. Level 3 or higher gets the penalty notice, while lower levels
        // such as 2 get the violation warning.
        if ((data.plugBannedLevel ?: 0) >= 3) {
            tvTitle?.text = "处罚提示"
            desc?.text =
                context.getString(R.string.plugin_warning_2, data.plugName.toString())
                    .toHtml()
            // The !! throws a NullPointerException if the layout has no networkImg view; both
            // branches rely on it.
            findViewById<NetworkImageView>(R.id.networkImg)!!
                .load("https://data.app-assets.example/static/img/plugins/ic_plugins_banned.png")
        } else {
            tvTitle?.text = "违规警告"
            desc?.text =
                context.getString(R.string.plugin_warning_1, data.plugName.toString())
                    .toHtml()
            findViewById<NetworkImageView>(R.id.networkImg)!!
                .load("https://data.app-assets.example/static/img/plugins/ic_plugins_warning.png")
        }

        appIcon?.load(data.plugPic)
        appName?.text = data.plugName

        okBtn?.setOnClickListener {
            onOkClick(it)
        }
        imgDismiss?.setOnClickListener {
            onDismissClick(it)
        }
        cancelBtn?.setOnClickListener {
            onCancelClick(it)
        }
    }

    private fun onOkClick(view: View) {
        // This uses the same installed-package gate as the unlock sheet: while the plugin app is
        // present, the user is told to uninstall it and nothing else happens.
        val unInstall = AppInfoUtils.isAppInstalled(data.packageName ?: "")
        if (unInstall) {
            ToastUtils.showShort("检测到存在违规软件${data.plugName}，请先卸载")
            return
        }
        // The next step is started in the dismiss callback, so it opens only after this sheet has
        // closed.
        dismissWith {
            // At level 3 or higher, users with alreadyCert true go straight to the pay screen, and
            // anyone else (false or null) goes to face verification tagged with the unlock origin.
            // Below level 3, the typed-phrase confirmation sheet opens instead.
            if ((data.plugBannedLevel ?: 0) >= 3) {
                if (data.alreadyCert == true) {
                    UnlockBannedPayActivity.jump(context)
                } else {
                    FaceVerifyActivity.jump(
                        context, FaceVerifyOrigin.解除外挂.origin
                    )
                }
            } else {
                PluginUnLockBannedDialog(context, data).showDialog()
            }
        }
    }

    private fun onDismissClick(view: View) {
        dismiss()
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    fun showDialog() {
        XPopup.Builder(context).hasShadowBg(false).dismissOnTouchOutside(false).dismissOnBackPressed(false).isDestroyOnDismiss(false).asCustom(this)
            .show()
    }

}
