/*
 * Shows a full-screen floating dialog with a title, a description and one button through
 * FloatWindowManager. Pressing the button dismisses the window registered under this instance's
 * tag, then runs the callback.
 */
package com.calmevel.scan.code.dialog

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.calmevel.scan.code.login.databinding.FloatCommonDialogBinding
import com.calmevel.scan.code.window.core.FloatWindowManager

import java.util.concurrent.atomic.AtomicInteger

class GameCommonDialog(
  context: Context,
  val title: String?,
  val desc: String?,
  val okBtn: String?,
  val callback: () -> Unit
) : FrameLayout(context) {

  companion object {
    const val TAG = "GameCommonDialog"
    /**
     * Shared by all instances, so each dialog gets its own tag: the first two become
     * GameCommonDialog-0 and GameCommonDialog-1, and dismissing one leaves the other open.
     */
    private val nextId = AtomicInteger(0)
  }

  private val windowTag = "GameCommonDialog-${nextId.getAndIncrement()}"

  val viewBinding by lazy { FloatCommonDialogBinding.inflate(LayoutInflater.from(context)) }

  init {
    addView(viewBinding.root)
    viewBinding.title.text = title
    viewBinding.desc.text = desc
    viewBinding.mainBtn.text = okBtn
    viewBinding.mainBtn.setOnClickListener {
      // Dismisses before invoking the callback.
      FloatWindowManager.dismiss(windowTag)
      callback.invoke()
    }
  }

  fun showDialog() {
    FloatWindowManager.showFullScreen(context, windowTag, this)
  }
}
