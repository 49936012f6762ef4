/*
 * A full-screen confirm dialog built on BaseDialog. It fills the title, content and button texts
 * from its constructor and forwards button taps to the given callbacks, passing itself so the
 * caller can dismiss it.
 */
package com.calmevel.zuhaobao.common.widget

import android.content.Context
import android.view.View
import android.widget.TextView
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.base.BaseDialog

class ConfirmDialog(
    context: Context, var title: String,
    var content: String,
    private var commit: String,
    var cancel: String,
    private var commitCall: (ConfirmDialog) -> Unit,
    private var cancelCall: (ConfirmDialog) -> Unit
) : BaseDialog(context) {


    override fun getLayoutId(): Int {
        return R.layout.dialog_confirm
    }

    override fun initialize() {
        findViewById<TextView>(R.id.tv_title)!!.text = title
        findViewById<TextView>(R.id.tv_content)!!.text = content
        findViewById<TextView>(R.id.tv_commit)!!.text = commit
        // An empty cancel text hides the cancel button. Its listener is still attached below, but
        // a view that is GONE gets no taps.
        if (cancel.isEmpty()) {
            findViewById<TextView>(R.id.tv_cancel)!!.visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.tv_cancel)!!.visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_cancel)!!.text = cancel
        }

        findViewById<TextView>(R.id.tv_commit)!!.setOnClickListener {
            commitCall(this)
        }
        findViewById<TextView>(R.id.tv_cancel)!!.setOnClickListener {
            cancelCall(this)
        }
    }
}
