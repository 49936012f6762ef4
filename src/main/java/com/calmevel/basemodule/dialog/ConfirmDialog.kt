/*
 * Centered two-button confirmation popup on XPopup's CenterPopupView. onCreate writes the title,
 * content and button labels into the bound layout and hooks each button to its callback. Each
 * callback receives the popup itself, so the caller decides whether to dismiss it. showDialog
 * presents it with outside taps ignored and the view kept after dismissal.
 */
package com.calmevel.basemodule.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import com.calmevel.basemodule.R
import com.calmevel.basemodule.databinding.ModuleBaseViewPopComfirmBinding
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.XPopup

/** 比较通用的二选一弹窗 */
@SuppressLint("ViewConstructor")
class ConfirmDialog(
    context: Context,
    var title: String,
    var content: String,
    private var commit: String,
    var cancel: String,
    private var commitCall: (ConfirmDialog) -> Unit,
    private var cancelCall: (ConfirmDialog) -> Unit
) :
    CenterPopupView(context) {

    /**
     * Bound lazily on first use in onCreate, once popupImplView holds the inflated
     * getImplLayoutId() layout.
     */
    private val viewBinding: ModuleBaseViewPopComfirmBinding by lazy {
        ModuleBaseViewPopComfirmBinding.bind(popupImplView)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.module_base_view_pop_comfirm
    }

    override fun onCreate() {
        super.onCreate()
        viewBinding.tvTitle.text = title
        viewBinding.tvContent.text = content
        viewBinding.tvCommit.text = commit
        // An empty cancel label hides the cancel button, leaving a single-choice popup.
        if (cancel.isEmpty()) {
            viewBinding.tvCancel.visibility = View.GONE
        } else {
            viewBinding.tvCancel.visibility = View.VISIBLE
            viewBinding.tvCancel.text = cancel
        }
        viewBinding.tvCommit.setOnClickListener {
            commitCall(this)
        }
        viewBinding.tvCancel.setOnClickListener {
            cancelCall(this)
        }
    }

    fun showDialog() {
       XPopup.Builder(this.context)
            .dismissOnTouchOutside(false)
            .isDestroyOnDismiss(false)
            .asCustom(this)
            .show()
    }
}
