/*
 * Provides an abstract FragmentActivity base whose onCreate runs doBeforeContentView, sets the
 * binding root as content, finds the optional refresh layout, styles the status bar and then calls
 * initialize, so initialize can rely on views existing. Resources are rescaled by orientation
 * through AdaptScreenUtils. onDestroy disposes subscriptions and removes pending main-thread
 * callbacks.
 */
package com.calmevel.zuhaobao.base

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import com.calmevel.zuhaobao.R
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class BaseFragmentActivity : FragmentActivity() {

    val mCompositeDisposable: CompositeDisposable by lazy {
        CompositeDisposable()
    }
    fun getContext(): Context = this

    open fun autoDispose(disposable: Disposable) {
        mCompositeDisposable.add(disposable)
    }

    override fun getResources(): Resources {
        // Portrait adapts to a design width of 360, landscape to a design height of 360.
        return if (super.getResources().configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            //竖屏
            com.blankj.utilcode.util.AdaptScreenUtils.adaptWidth(super.getResources(), 360)!!
        } else {
            //横屏
            com.blankj.utilcode.util.AdaptScreenUtils.adaptHeight(super.getResources(), 360, false)!!

        }
    }

    var mRefreshLayout: SmartRefreshLayout? = null

    abstract fun getViewBinding(): ViewBinding

    /**
     * Starts at 0 here, whereas the fragment base starts at 1.
     */
    var mPageNum: Int = 0
    var mPageSize: Int = 30

    val mHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    open fun doBeforeContentView() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hook for work that must precede setContentView.
        doBeforeContentView()
        setContentView(getViewBinding().root)
        mRefreshLayout = findViewById(R.id.base_smart_layout)
        initStatusBar()
        initialize()
    }

    abstract fun initialize()

    abstract fun getLayoutId(): Int

    open fun initStatusBar() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.common_bg)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true).init()
    }

    override fun onDestroy() {
        // After dispose the container cannot be reused; anything added later is disposed at once.
        mCompositeDisposable.dispose()
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
