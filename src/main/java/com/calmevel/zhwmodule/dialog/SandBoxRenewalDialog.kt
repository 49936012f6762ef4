/*
 * Shows a draggable floating window over all apps through EasyFloat, under a fixed tag, holding a
 * countdown and two buttons. Callers chain setRemainingTime and then show. The window is removed
 * when the countdown completes, when the close button is tapped, or when the check button has
 * opened the last order's detail page. Each of these goes through the companion dismiss, which
 * acts on the tag. The EasyFloat callbacks add the tag to MultiAppFloatWindowManage and remove it
 * again.
 */
package com.calmevel.zhwmodule.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.blankj.utilcode.util.ThreadUtils
import com.calmevel.basemodule.RouteTo
import com.calmevel.zhwmodule.R
import com.calmevel.zhwmodule.databinding.ModuleZhwDialogSandBoxRenewalBinding
import com.calmevel.zhwmodule.multi.MultiAppFloatWindowManage
import com.calmevel.zhwmodule.utils.LocalDataUtils
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern

/**
 * 虚拟沙盒续租弹窗
 */
class SandBoxRenewalDialog @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : LinearLayout(context, attributeSet), View.OnClickListener {
    /**
     * Dismiss looks the window up by TAG, so it closes whatever window is showing under that tag,
     * whichever instance made it, and does nothing when none is showing.
     */
    companion object {
        const val TAG = "SandBoxConfirmLoginDialog"
        fun dismiss() {
            if (EasyFloat.isShow(TAG)) {
                EasyFloat.dismiss(TAG)
            }
        }
    }

    private val viewBinding: ModuleZhwDialogSandBoxRenewalBinding by lazy {
        // The binding is inflated without attaching because init adds its root to this layout
        // itself.
        ModuleZhwDialogSandBoxRenewalBinding.inflate(
            LayoutInflater.from(
                context
            ), this, false
        )
    }


    init {
        addView(viewBinding.root)
        viewBinding.checkBtn.setOnClickListener(this)
        viewBinding.imgDismiss.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.checkBtn -> {
                // Reads the order id saved under this key and opens its detail page before the
                // window closes.
                val orderId = LocalDataUtils.getString("LastMultiZHBOrderId", "")
                RouteTo.appOrderDetail(orderId)
                dismiss()
            }
            R.id.imgDismiss -> {
                dismiss()
            }
        }
    }

    /**
     * 设置剩余时间
     */
    fun setRemainingTime(remainingTime: Long): SandBoxRenewalDialog {
        // The callback is set before start, so reaching zero closes the window; returning this
        // lets the call chain into show.
        viewBinding.timer.onCompleteCallback = {
            dismiss()
        }
        viewBinding.timer.start(remainingTime)
        return this
    }

    /**
     * 显示
     */
    fun show() {
        // Window creation is posted to the UI thread, so show may be called from any thread.
        ThreadUtils.runOnUiThread {
            EasyFloat.with(context.applicationContext)
                .setLayout(this)
                .setDragEnable(true)
                .setSidePattern(SidePattern.AUTO_SIDE) // 吸边模式 贴边模式
                .setGravity(Gravity.CENTER_HORIZONTAL)
                .setShowPattern(ShowPattern.ALL_TIME)
                .setTag(TAG)

                .registerCallback {
                    // The tag is registered on successful creation and on each show, and removed
                    // on dismiss, keeping MultiAppFloatWindowManage informed while this window is
                    // up.
                    createResult { isCreate, _, _ ->
                        if (isCreate) {
                            MultiAppFloatWindowManage.addTag(TAG)
                        }
                    }
                    show {
                        MultiAppFloatWindowManage.addTag(TAG)
                    }
                    dismiss {
                        MultiAppFloatWindowManage.removeTag(TAG)
                    }
                }
                .show()
        }
    }
}
