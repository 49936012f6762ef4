/*
 * A full-screen floating dialog view with a title, a description and one button. showDialog hands
 * this view to EasyFloat under the tag GameCommonDialog, and the button dismisses by that same tag
 * before it runs the callback.
 */
package com.calmevel.zhwmodule.widget

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.blankj.utilcode.util.ThreadUtils
import com.calmevel.zhwmodule.databinding.ModuleZhwFloatCommonDialogBinding
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.ShowPattern

class GameCommonDialog(
    context: Context,
    val title: String?,
    val desc: String?,
    val okBtn: String?,
    val callback: (() -> Unit)
) : FrameLayout(context) {

    val viewBinding by lazy {
        ModuleZhwFloatCommonDialogBinding.inflate(
            LayoutInflater.from(
                context
            )
        )
    }

    init {
        addView(viewBinding.root)
        viewBinding.title.text = title
        viewBinding.desc.text = desc
        viewBinding.mainBtn.text = okBtn
        viewBinding.mainBtn.setOnClickListener {
            // This tag must match the one set in showDialog, or the float stays open.
            EasyFloat.dismiss("GameCommonDialog")
            callback()
        }
    }

    fun showDialog() {
        // Shown from the UI thread, so showDialog can be called from any thread.
        ThreadUtils.runOnUiThread {
            EasyFloat.with(context)
                .setMatchParent(widthMatch = true, heightMatch = true)
                .setLayout(this@GameCommonDialog)
                .setAnimator(null)
                .setTag("GameCommonDialog").setDragEnable(false)
                .setShowPattern(ShowPattern.ALL_TIME).show()
        }
    }
}
