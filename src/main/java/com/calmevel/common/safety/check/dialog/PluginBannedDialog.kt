/*
 * Blocking notice that a given plugin is banned, with its name placed into an HTML-formatted
 * string resource.
 */
package com.calmevel.common.safety.check.dialog

import android.content.Context
import android.widget.TextView

import com.calmevel.common.safety.R
import com.calmevel.common.safety.check.bean.UserPluginBean
import com.lxj.xpopup.core.BottomPopupView
import com.calmevel.zhwmodule.extension.toHtml
import com.vallario.widget.button.AppButton

import com.lxj.xpopup.XPopup

class PluginBannedDialog(context: Context, val data: UserPluginBean) :
    BottomPopupView(context) {

    private var desc: TextView? = null
    private var okBtn: AppButton? = null

    override fun getImplLayoutId() = R.layout.dialog_plugin_banned

    override fun onCreate() {
        super.onCreate()
        desc = findViewById(R.id.desc)
        okBtn = findViewById(R.id.okBtn)
        desc?.text = context.getString(R.string.plugin_banned, data.plugName).toHtml()
        // The button only closes the dialog; nothing runs afterwards.
        okBtn?.setOnClickListener { dismissWith { } }
    }

    /**
     * Shadow, back press and outside touch are turned off, so the OK button is the only way out;
     * isDestroyOnDismiss(false) keeps the view after closing.
     */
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
