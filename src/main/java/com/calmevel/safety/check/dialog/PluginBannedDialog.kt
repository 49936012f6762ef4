package com.calmevel.safety.check.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.ui.layouts.LayoutIds
import app.ui.layouts.StringIds
import app.ui.layouts.ViewIds
import com.calmevel.safety.check.bean.UserPluginBean
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.vallario.expand.toHtml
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

    override fun getImplLayoutId() = LayoutIds.lib_safety_check_dialog_plugin_banned

    override fun onCreate() {
        super.onCreate()
        desc = findViewById(ViewIds.desc)
        okBtn = findViewById(ViewIds.okBtn)
        imgDismiss = findViewById(ViewIds.imgDismiss)
        // The plugin name fills the plugin_banned string and the result is parsed as HTML, so
        // markup in that resource shows as styled text.
        desc?.text =
            context.getString(StringIds.plugin_banned, data.plugName).toHtml()

        okBtn?.setOnClickListener {
            onConfirmClick(it)
        }
        imgDismiss?.setOnClickListener {
            onDismissClick(it)
        }
    }


    /**
     * The confirm button and the close icon both just dismiss the dialog. Their dismissal
     * callbacks do nothing more.
     */
    private fun onConfirmClick(view: View) {
        dismissWith {

        }
    }

    private fun onDismissClick(view: View) {
        dismissWith {

        }
    }

    fun showDialog() {
        XPopup.Builder(context)
            .l(false)
            .r(false)
            .k(false)
            .j(false)
            .c(this)
            .show()
    }

}
