/*
 * Full-screen tip view, shown through FloatWindowManager, telling the user to return to the app
 * and relaunch the game from the order page if tapping screenshot does nothing. showDialog and
 * both dismiss paths use the same TAG, so either the OK button or the static dismissDialog removes
 * whichever instance is showing under that tag.
 */
package com.library.screenshot.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.blankj.utilcode.util.AppUtils
import com.calmevel.scan.code.login.R
import com.calmevel.scan.code.window.core.FloatWindowManager
import com.vallario.widget.button.AppButton

class BackgroundPopupTipsDialog : FrameLayout, View.OnClickListener {

    private var title: TextView? = null
    private var content: TextView? = null
    private var okBtn: AppButton? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        // Inflates into this FrameLayout itself, so the findViewById calls below search the
        // inflated children.
        inflate(context, R.layout.dialog_backgroud_popup_tips, this)
        title = findViewById(R.id.title)
        content = findViewById(R.id.content)
        okBtn = findViewById(R.id.okBtn)
        title?.text = "温馨提示"
        content?.text = "点击截图后无响应，请返回${AppUtils.getAppName()}，从订单详情页重新启动游戏后再截图上号"
        okBtn?.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.okBtn -> {
                FloatWindowManager.dismiss(TAG)
            }
        }
    }

    fun showDialog() {
        FloatWindowManager.showFullScreen(context, TAG, this)
    }

    companion object {

        const val TAG = "BackgroundPopupTipsDialog"

        fun dismissDialog() {
            FloatWindowManager.dismiss(TAG)
        }
    }
}
