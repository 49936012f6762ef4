/*
 * Shows a bottom-sheet confirm dialog built from the dialog_app layout, with an optional title, a
 * description, an OK button and an optional cancel button. Callers build it with text and
 * callbacks, then call showDialog, which hands it to an XPopup builder. When the popup is created,
 * onCreate binds the views and initData fills them, so view access is only valid after that point.
 * Both buttons close the dialog through the overridden dismiss, which runs dismissCallback before
 * the button's own callback.
 */
package com.calmevel.common.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.calmevel.common.R
import com.lxj.xpopup.core.BottomPopupView
import com.calmevel.zhwmodule.extension.toHtml
import com.lxj.xpopup.XPopup

/**
 * A null or empty title hides the title view, and a null or empty cancelBtnStr hides the cancel
 * button, so a single-button dialog is made by passing an empty cancelBtnStr.
 */
class AppDialog(
    val mContext: Context,
    val title: String? = "",
    val desc: String? = "",
    val okBtnStr: String? = "确认",
    val cancelBtnStr: String? = "取消",
    val outTouchDismiss: Boolean = true,
    val dismissCallback: (() -> Unit)? = null,
    val cancelBtnClick: (() -> Unit)? = null,
    val okBtnClick: (() -> Unit)? = null,
) : BottomPopupView(mContext), View.OnClickListener {
    /**
     * These are assigned only in onCreate, so reading any of them earlier throws.
     */
    private lateinit var titleView: TextView
    private lateinit var descView: TextView
    private lateinit var cancelBtnView: TextView
    private lateinit var okBtnView: TextView

    /**
     * Every dismissal that goes through this override, including both button taps, fires
     * dismissCallback after the superclass dismissal has started.
     */
    override fun dismiss() {
        super.dismiss()
        dismissCallback?.invoke()

    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_app
    }

    /**
     * Public, but it relies on the views bound in onCreate, so calling it before the popup is
     * created throws.
     */
    fun initData() {
        if (!TextUtils.isEmpty(title)) {
            titleView.visibility = View.VISIBLE
            titleView.text = title
        } else {
            titleView.visibility = View.GONE
        }
        descView.text = (desc ?: "").toHtml()
        okBtnView.text = okBtnStr ?: ""
        cancelBtnView.text = cancelBtnStr ?: ""
        okBtnView.setOnClickListener(this)
        cancelBtnView.setOnClickListener(this)

        if (!TextUtils.isEmpty(cancelBtnStr)) {
            cancelBtnView.visibility = View.VISIBLE
        } else {
            cancelBtnView.visibility = View.GONE
        }
    }

    /**
     * The dialog is dismissed before the button callback runs, so on OK the order is
     * dismissCallback first, then okBtnClick.
     */
    override fun onClick(p0: View) {
        when (p0.id) {
            R.id.okBtn -> {
                dismiss()
                okBtnClick?.let {
                    it.invoke()
                }
            }
            R.id.cancelBtn -> {
                dismiss()

                cancelBtnClick?.let {
                    it.invoke()
                }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()

        // The non-null assertion fails at once if the layout lacks one of these ids.
        titleView = rootView.findViewById<TextView>(R.id.title)!!
        descView = rootView.findViewById<TextView>(R.id.desc)!!
        cancelBtnView = rootView.findViewById<TextView>(R.id.cancelBtn)!!
        okBtnView = rootView.findViewById<TextView>(R.id.okBtn)!!


        initData()

    }

    /**
     * outTouchDismiss takes effect only here, through the builder.
     */
    fun showDialog() {

        XPopup.Builder(context)
            .dismissOnTouchOutside(outTouchDismiss)
            .asCustom(this)
            .show()
    }
}
