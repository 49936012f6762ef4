/*
 * Shows a bottom sheet telling the user that the plugin named by data.plugName has been banned.
 * onCreate binds the views from the layout, fills the description from a string resource rendered
 * as HTML, and wires both buttons to close the sheet. showDialog must be called to put it on
 * screen, and since outside touches and back presses are turned off, those buttons are how it
 * closes.
 */
package com.calmevel.safety.check.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.calmevel.safety.check.R
import com.calmevel.safety.check.bean.UserPluginBean
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.calmevel.zhwmodule.extension.toHtml
import com.vallario.widget.button.AppButton

/**
 * 禁用插件弹窗
 * */
class PluginBannedDialog(
    context: Context, val data: UserPluginBean
) : BottomPopupView(context) {

    private var desc: TextView? = null

    private var okBtn: AppButton? = null

    private var imgDismiss: ImageView? = null

    override fun getImplLayoutId() = R.layout.lib_safety_check_dialog_plugin_banned

    override fun onCreate() {
        super.onCreate()
        desc = findViewById(R.id.desc)
        okBtn = findViewById(R.id.okBtn)
        imgDismiss = findViewById(R.id.imgDismiss)
        // The plugin name is formatted into R.string.plugin_banned first, then toHtml turns the
        // whole string into styled text, so markup in the resource is rendered.
        desc?.text =
            context.getString(R.string.plugin_banned, data.plugName).toHtml()

        okBtn?.setOnClickListener {
            onConfirmClick(it)
        }
        imgDismiss?.setOnClickListener {
            onDismissClick(it)
        }
    }


    private fun onConfirmClick(view: View) {
        // The dismiss callback is empty, so confirming and closing behave the same.
        dismissWith {

        }
    }

    private fun onDismissClick(view: View) {
        dismissWith {

        }
    }

    fun showDialog() {
        XPopup.Builder(context)
            .hasShadowBg(false)
            .isDestroyOnDismiss(false)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asCustom(this)
            .show()
    }

}
