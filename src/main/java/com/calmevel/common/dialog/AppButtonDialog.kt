/*
 * Shows a centered popup whose title, HTML body and up to four buttons are all read from the query
 * parameters of a Uri. onCreate binds the views, then parsingParams reads actionN, actionNRoute
 * and actionNClose for N from 1 to 4 and passes each set to setButton, which stores the route and
 * close flag in the view's tag. onClick reads that tag back, runs the route through RouterManage,
 * and dismisses only when the flag is "true". showDialog builds the popup so that outside touches
 * are ignored.
 */
package com.calmevel.common.dialog

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.calmevel.common.R
import com.calmevel.router.RouterManage
import com.lxj.xpopup.core.CenterPopupView
import com.vallario.expand.safetyExecute
import com.lxj.xpopup.XPopup

/**
 * 自定义可变按钮弹窗
 */
class AppButtonDialog(context: Context, val uri: Uri) : CenterPopupView(context),
    View.OnClickListener {
    private lateinit var titleText: TextView
    private lateinit var contentText: TextView
    private lateinit var action1View: TextView
    private lateinit var action2View: TextView
    private lateinit var action3View: TextView
    private lateinit var action4View: TextView
    private var title = ""
    private var content = ""

    private fun initData() {
        // A missing or empty title falls back to the default prompt text.
        titleText.text = if (!TextUtils.isEmpty(title)) title else "温馨提示"
        // The content is rendered as HTML in compact mode, so markup in the query parameter shows
        // as styled text.
        contentText.text = HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_COMPACT)
    }

    private fun parsingParams() {
        safetyExecute {
            title = uri.getQueryParameter("title") ?: ""
            content = uri.getQueryParameter("content") ?: ""
            // A missing parameter becomes an empty string, and setButton hides a button whose
            // label is empty. For example, ?action2=OK&action2Close=true shows only the second
            // button, gives it the unselected style, and closes the dialog when it is tapped.
            val action1 = uri.getQueryParameter("action1") ?: ""
            val action2 = uri.getQueryParameter("action2") ?: ""
            val action3 = uri.getQueryParameter("action3") ?: ""
            val action4 = uri.getQueryParameter("action4") ?: ""
            val action1Route = uri.getQueryParameter("action1Route") ?: ""
            val action2Route = uri.getQueryParameter("action2Route") ?: ""
            val action3Route = uri.getQueryParameter("action3Route") ?: ""
            val action4Route = uri.getQueryParameter("action4Route") ?: ""
            val action1Close = uri.getQueryParameter("action1Close") ?: ""
            val action2Close = uri.getQueryParameter("action2Close") ?: ""
            val action3Close = uri.getQueryParameter("action3Close") ?: ""
            val action4Close = uri.getQueryParameter("action4Close") ?: ""
            setButton(action1View, action1, action1Close, action1Route)
            setButton(action2View, action2, action2Close, action2Route)
            setButton(action3View, action3, action3Close, action3Route)
            setButton(action4View, action4, action4Close, action4Route)
        }
    }

    private fun setButton(view: TextView, action: String, close: String, route: String) {
        view.visibility = if (!TextUtils.isEmpty(action)) View.VISIBLE else View.GONE
        view.text = action
        // The tag is the only link between a button and its route, and onClick casts it back to
        // Params.
        view.tag = Params(route, close)
        view.setOnClickListener(this)
        // Only the exact string "true" counts. Any other value, including an empty one, uses the
        // highlighted style and keeps the dialog open after a tap.
        if (close == "true") {
            view.setBackgroundResource(R.drawable.bg_dialog_un_select)
            view.setTextColor(ContextCompat.getColor(context, R.color.black_80))
        } else {
            view.setBackgroundResource(R.drawable.bg_dialog_select)
            view.setTextColor(ContextCompat.getColor(context, R.color.c_FF8A00))
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_app_button
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.action1, R.id.action2, R.id.action3, R.id.action4 -> {
                safetyExecute {
                    val params = v.tag as Params
                    // Routing runs before the close check, so a closing button still fires its
                    // route.
                    RouterManage.executeRouter(context, params.router)
                    if (params.close == "true") {
                        dismiss()
                    }
                }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        titleText = findViewById<TextView>(R.id.title)!!
        contentText = findViewById<TextView>(R.id.content)!!
        action1View = findViewById<TextView>(R.id.action1)!!
        action2View = findViewById<TextView>(R.id.action2)!!
        action3View = findViewById<TextView>(R.id.action3)!!
        action4View = findViewById<TextView>(R.id.action4)!!
        // This call must follow the findViewById calls, because setButton writes to the lateinit
        // button fields and would throw if they were unset.
        parsingParams()
        initData()
    }

    fun showDialog() {
        XPopup.Builder(context)
            .hasShadowBg(true)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(true)
            .asCustom(this@AppButtonDialog)
            .show()
    }

    /**
     * Holds one button's route and its raw close flag string.
     */
    data class Params(val router: String, val close: String)
}
