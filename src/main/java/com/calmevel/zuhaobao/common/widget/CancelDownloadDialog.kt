/*
 * A bottom popup asking whether to cancel a download. tvCancel hands control to callBack, while
 * tvCommit and the dismiss strip only close the popup. showDialog lets back and a tap outside
 * close it too.
 */
package com.calmevel.zuhaobao.common.widget

import android.content.Context
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.databinding.DialogCancelDownloadBinding
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.XPopup

class CancelDownloadDialog(context: Context, var callBack: () -> Unit) : BottomPopupView(context) {
    private val viewBinding by lazy { DialogCancelDownloadBinding.bind(popupImplView) }
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_cancel_download
    }

    override fun onCreate() {
        super.onCreate()
        // This does not dismiss the popup, so closing it after cancelling is left to callBack.
        viewBinding.tvCancel.setOnClickListener {
            callBack()
        }
        viewBinding.tvCommit.setOnClickListener {
            dismiss()
        }
        viewBinding.viewDismiss.setOnClickListener {
            dismiss()
        }
    }

    fun showDialog() {
        XPopup.Builder(context).dismissOnBackPressed(true)
            .dismissOnTouchOutside(true)
            .enableDrag(false).asCustom(this)
            .show()
    }
}
