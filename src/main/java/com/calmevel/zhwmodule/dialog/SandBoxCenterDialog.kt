/*
 * A full-screen floating window that works as a modal dialog with a title, a message and two
 * buttons. Callers configure it through the chained setters, which each return the same instance,
 * and then call show. show hands the view to EasyFloat under a fixed tag, and the companion
 * dismiss closes whatever float holds that tag. The window's lifecycle callbacks keep
 * MultiAppFloatWindowManage's tag set in step with whether the window is on screen.
 */
package com.calmevel.zhwmodule.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.view.LayoutInflater
import com.blankj.utilcode.util.ThreadUtils
import com.calmevel.zhwmodule.databinding.ModuleZhwDialogSandBoxCenterBinding
import com.calmevel.zhwmodule.multi.MultiAppFloatWindowManage
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.ShowPattern

class SandBoxCenterDialog @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    LinearLayout(context, attributeSet) {
    /**
     * It is inflated with attachToParent false so that init can add the root itself. Being lazy,
     * it is first built on that first access in init.
     */
    private val viewBinding by lazy {
        ModuleZhwDialogSandBoxCenterBinding.inflate(LayoutInflater.from(context), this, false)
    }

    init {
        addView(viewBinding.root)

        // By default both buttons only close the window. setConfirmClick and setCancelClick
        // replace these listeners.
        viewBinding.okBtn.setOnClickListener {
            dismiss()
        }
        viewBinding.cancelBtn.setOnClickListener {
            dismiss()
        }
    }

    companion object {
        const val TAG = "SandBoxCenterDialog"

        /**
         * It works by tag alone, so it closes the shown instance without needing a reference to
         * it.
         */
        fun dismiss() {
            EasyFloat.dismiss(TAG)
        }
    }

    fun setTitle(title: String? = "温馨提示"): SandBoxCenterDialog {
        viewBinding.title.text = title
        return this
    }

    fun setDesc(desc: String?): SandBoxCenterDialog {
        viewBinding.content.text = desc
        return this
    }

    fun setCancelButton(text: String?): SandBoxCenterDialog {
        // A null or empty text hides the cancel button, which leaves a single-button dialog.
        viewBinding.cancelBtn.visibility = if (!text.isNullOrEmpty()) View.VISIBLE else View.GONE
        viewBinding.cancelBtn.text = text
        return this
    }

    /**
     * The passed action runs before the window closes, and a null action still closes it.
     */
    fun setCancelClick(click: (() -> Unit)? = null): SandBoxCenterDialog {
        viewBinding.cancelBtn.setOnClickListener {
            click?.invoke()
            dismiss()
        }
        return this
    }

    fun setConfirmButton(text: String?): SandBoxCenterDialog {
        viewBinding.okBtn.text = text
        return this
    }

    fun setConfirmClick(click: (() -> Unit)? = null): SandBoxCenterDialog {
        viewBinding.okBtn.setOnClickListener {
            click?.invoke()
            dismiss()
        }
        return this
    }

    fun show() {
        // Posting to the UI thread lets show be called from any thread. The application context is
        // used so the float is not tied to the caller's activity.
        ThreadUtils.runOnUiThread(Runnable {
            EasyFloat.with(context.applicationContext)
                .setLayout(this@SandBoxCenterDialog)
                .setDragEnable(false)
                .setShowPattern(ShowPattern.ALL_TIME)
                .setTag(TAG)
                .setAnimator(null)
                .setMatchParent(widthMatch = true, heightMatch = true)
                .registerCallback {
                    // The tag is recorded only if the float was actually created.
                    createResult { isCreated, _, _ ->
                        if (isCreated) {
                            MultiAppFloatWindowManage.addTag(TAG)
                        }
                    }
                    // The tag is added again on each later show, so the manager holds it whenever
                    // the window is visible.
                    show {
                        MultiAppFloatWindowManage.addTag(TAG)
                    }
                    // Removing the tag on dismiss undoes both additions above.
                    dismiss {
                        MultiAppFloatWindowManage.removeTag(TAG)
                    }
                }
                .show()
        })
    }
}
