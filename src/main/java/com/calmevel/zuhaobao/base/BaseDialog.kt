/*
 * A base for full-screen dialogs: subclasses supply a layout id and an initialize hook, and
 * onCreate sets the content view, applies the window settings, then calls initialize. onStart lets
 * the window draw under a transparent status bar. onStop clears the shared disposables and any
 * pending main-thread callbacks that subclasses may have started.
 */
package com.calmevel.zuhaobao.base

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
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.common.widget.LoadingPopDialog
import io.reactivex.disposables.CompositeDisposable

abstract class BaseDialog(context: Context, themeResId: Int = R.style.DialogStyleToast) :
    Dialog(context, themeResId) {

    /**
     * mDisposable and mHandler are created by onStop at the latest, since it touches both;
     * mLoadingDialog is only built on first access.
     */
    val mDisposable: CompositeDisposable by lazy { CompositeDisposable() }
    val mLoadingDialog: LoadingPopDialog by lazy { LoadingPopDialog(context) }
    val mHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * 获取layoutId
     */
    abstract fun getLayoutId(): Int

    /**
     * 初始化数据
     */
    abstract fun initialize()

    private fun initView() {
        setCancelable(false)  //设置按返回键不能取消
        setCanceledOnTouchOutside(false)  //设置点击区域意外不能取消dialog
        // Zero decor padding plus MATCH_PARENT width and height make the window fill the screen
        // instead of keeping the theme's default size.
        window?.decorView?.setPadding(0, 0, 0, 0)
        val layoutParams: WindowManager.LayoutParams? = window?.attributes
        layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
        window?.attributes = layoutParams
        window?.setGravity(Gravity.CENTER)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initialize runs after setContentView, so findViewById calls in subclasses find the
        // layout's views.
        setContentView(getLayoutId())
        initView()
        initialize()
    }

    override fun onStart() {
        super.onStart()
        val view = window?.decorView
        view?.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window?.statusBarColor = Color.TRANSPARENT
        // layoutInDisplayCutoutMode exists only from API 28, hence the guard; short-edges lets
        // content extend into a display cutout.
        if (Build.VERSION.SDK_INT >= 28) {
            val layoutParams: WindowManager.LayoutParams? = window?.attributes
            layoutParams?.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
    }

    override fun onStop() {
        super.onStop()
        // clear() disposes the current work but keeps mDisposable usable, so work started after
        // the dialog is shown again still runs.
        mDisposable.clear()
        // A null token removes every callback and message posted to mHandler, so none of them runs
        // after the dialog stops.
        mHandler.removeCallbacksAndMessages(null)
    }
}
