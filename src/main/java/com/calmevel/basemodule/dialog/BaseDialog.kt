/*
 * Abstract full-screen dialog base. onCreate inflates the subclass layout, then strips decor
 * padding and stretches the window to match the parent, and only then calls the subclass's
 * initialize(). onStart lets content draw behind transparent system bars and, on API 28 and later,
 * into the short-edge cutout. A shared main-thread handler clears the window animations one second
 * after show(), and onStop removes everything still pending on it.
 */
package com.calmevel.basemodule.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.LayoutRes
import com.calmevel.basemodule.R
import compat.DisplayCutoutHelper

abstract class BaseDialog(context: Context, themeResId: Int = R.style.base_module_dialog) :
    Dialog(context, themeResId) {
    /**
     * Lazy main-looper handler open to subclasses; onStop removes all of its callbacks, including
     * subclass posts.
     */
    val mHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun initialize()

    private fun initView() {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        // 去除布局边距
        window?.decorView?.setPadding(0, 0, 0, 0)
        window?.attributes?.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
            // Assigns the edited attributes back through the window so the MATCH_PARENT size is
            // applied.
            window?.attributes = this
        }
        // 中心显示
        window?.setGravity(Gravity.CENTER)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before initView touches the window and before initialize() runs,
        // so subclasses can rely on the inflated content.
        setContentView(getLayoutId())
        initView()
        initialize()
    }

    override fun onStart() {
        super.onStart()
        window?.decorView?.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window?.statusBarColor = Color.TRANSPARENT
        // Cutout modes exist only from API 28 (P), hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window?.attributes?.let {
                DisplayCutoutHelper.setCutoutMode(it, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        mHandler.removeCallbacksAndMessages(null)
    }

    override fun show() {
        super.show()
        // After one second the window animation is set to 0, so the entry animation can play but
        // later transitions run without one.
        mHandler.postDelayed({
            window?.setWindowAnimations(0)
        }, 1000)
    }
}
