/*
 * A small floating view, shown through EasyFloat under a fixed tag, whose check button starts an
 * authorization check. Tapping the button builds a MultiAppHelper for the current top activity and
 * calls actionCheckAuthorize on it. The companion dismiss closes the float by tag. As with
 * SandBoxCenterDialog, the lifecycle callbacks add the tag to MultiAppFloatWindowManage or remove
 * it from there.
 */
package com.calmevel.zhwmodule.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ThreadUtils
import com.calmevel.zhwmodule.R
import com.calmevel.zhwmodule.databinding.ModuleZhwDialogSandBoxConfirmLoginBinding
import com.calmevel.zhwmodule.multi.MultiAppFloatWindowManage
import com.calmevel.zhwmodule.multi.MultiAppHelper
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern

class SandBoxConfirmLoginDialog @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    LinearLayout(context, attributeSet), View.OnClickListener {
    private val viewBinding by lazy {
        ModuleZhwDialogSandBoxConfirmLoginBinding.inflate(LayoutInflater.from(context), this, false)
    }

    init {
        addView(viewBinding.root)

        // The class is its own click listener, and onClick dispatches by view id.
        viewBinding.checkBtn.setOnClickListener(this)
    }

    companion object {
        const val TAG = "SandBoxConfirmLoginDialog"

        /**
         * It closes whichever float holds this tag, so callers need no reference to the shown
         * instance.
         */
        fun dismiss() {
            EasyFloat.dismiss(TAG)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.checkBtn -> {
                // A new helper is built on every tap, using whichever activity is on top at that
                // moment.
                MultiAppHelper(ActivityUtils.getTopActivity()).actionCheckAuthorize()
            }
        }
    }

    fun show() {
        ThreadUtils.runOnUiThread(Runnable {
            // Unlike SandBoxCenterDialog, this float can be dragged and snaps to the nearest side.
            // It appears only while the app is in the background.
            EasyFloat.with(context.applicationContext)
                .setLayout(this@SandBoxConfirmLoginDialog)
                .setDragEnable(true)
                .setSidePattern(SidePattern.AUTO_SIDE)
                .setGravity(Gravity.CENTER_HORIZONTAL)
                .setShowPattern(ShowPattern.BACKGROUND)
                .setTag(TAG)
                .registerCallback {
                    // The tag is recorded only when creation succeeds, and again on each later
                    // show.
                    createResult { isCreated, _, _ ->
                        if (isCreated) {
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
        })
    }
}
