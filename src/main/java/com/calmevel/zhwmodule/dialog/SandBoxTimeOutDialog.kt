/*
 * Shows a full-screen, non-draggable floating window when the sandbox timer runs out. Callers must
 * call setTargetGame before show, and may also call setRemainingTime to start the countdown.
 * Tapping OK kills the stored package through MultiAppHelper, using the current top activity, and
 * then removes the window by its tag. As with the renewal window, EasyFloat callbacks register the
 * tag with MultiAppFloatWindowManage and remove it again.
 */
package com.calmevel.zhwmodule.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ActivityUtils
import com.calmevel.zhwmodule.databinding.ModuleZhwDialogSandBoxTimeOutBinding
import com.calmevel.zhwmodule.multi.MultiAppFloatWindowManage
import com.calmevel.zhwmodule.multi.MultiAppHelper
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.ShowPattern

/**
 * 虚拟沙盒计时结束弹窗
 */
class SandBoxTimeOutDialog @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : LinearLayout(context, attributeSet) {
    /**
     * Dismiss works by tag, so any caller can close this window, and the call does nothing when no
     * window is showing.
     */
    companion object {
        const val TAG = "SandBoxCenterTimerDialog"
        fun dismiss() {
            if (EasyFloat.isShow(TAG)) {
                EasyFloat.dismiss(TAG)
            }
        }
    }

    private val viewBinding: ModuleZhwDialogSandBoxTimeOutBinding by lazy {
        ModuleZhwDialogSandBoxTimeOutBinding.inflate(
            LayoutInflater.from(
                context
            ), this, false
        )
    }

    /**
     * 当时的目标应用包名，结束分身用
     */
    private var targetPackage: String = ""

    init {
        addView(viewBinding.root)
        // The package is killed before the window is dismissed, and the top activity is read at
        // tap time rather than when the window was built.
        viewBinding.okBtn.setOnClickListener {
            MultiAppHelper(ActivityUtils.getTopActivity()).actionKill(targetPackage)
            dismiss()
        }
    }

    /**
     * 剩余时间
     */
    fun setRemainingTime(remainingTime: Long): SandBoxTimeOutDialog {
        // The countdown has no completion callback here, so the window stays up until OK is
        // tapped.
        viewBinding.timer.start(remainingTime)
        return this
    }

    /**
     * 设置当前虚拟沙盒的目标游戏包名，关闭此应用用
     */
    fun setTargetGame(targetPackage: String): SandBoxTimeOutDialog {
        // Must be called before show; an empty package makes show throw.
        this.targetPackage = targetPackage
        return this
    }

    /**
     * 显示
     */
    fun show() {
        ThreadUtils.runOnUiThread {
            // The check runs inside the posted UI-thread block, so the exception is raised on the
            // main thread, not in the caller of show.
            if (targetPackage.isEmpty()) {
                throw Exception("${SandBoxTimeOutDialog::class.java.name}\u8bf7\u8bbe\u7f6etargetPackage")
            }
            // A null animator and match-parent sizing make the window cover the whole screen at
            // once, and drag is disabled.
            EasyFloat.with(context.applicationContext)
                .setLayout(this)
                .setDragEnable(false)
                .setShowPattern(ShowPattern.ALL_TIME)
                .setTag(TAG)
                .setAnimator(null)
                .setMatchParent(widthMatch = true, heightMatch = true)
                .registerCallback {
                    // The tag is added on creation and on show and removed on dismiss, matching
                    // the renewal window's bookkeeping.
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
                }.show()
        }
    }
}
