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
import com.gyf.immersionbar.i_2
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import j8.a_2
import j8.b_2

abstract class BaseFragmentActivity : FragmentActivity() {

    val mCompositeDisposable: a_2 by lazy {
        a_2()
    }
    fun getContext(): Context = this

    open fun autoDispose(disposable: b_2) {
        mCompositeDisposable.b(disposable)
    }

    override fun getResources(): Resources {
        // Both orientations pass 360; the non-null assertion throws if the helper returns null.
        return if (super.getResources().configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            //竖屏
            com.blankj.utilcode.util.b_2.d(super.getResources(), 360)!!
        } else {
            //横屏
            com.blankj.utilcode.util.b_2.c(super.getResources(), 360, false)!!

        }
    }

    var mRefreshLayout: SmartRefreshLayout? = null

    abstract fun getViewBinding(): ViewBinding

    var mPageNum: Int = 0
    var mPageSize: Int = 30

    val mHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    open fun doBeforeContentView() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the content view is set, so overrides cannot reach any views yet.
        doBeforeContentView()
        setContentView(getViewBinding().root)
        // Null when the layout has no base_smart_layout.
        mRefreshLayout = findViewById(R.id.base_smart_layout)
        // Runs after the content view is set and before initialize, so subclasses start with the
        // status bar configured.
        initStatusBar()
        initialize()
    }

    abstract fun initialize()

    abstract fun getLayoutId(): Int

    open fun initStatusBar() {
        i_2.o1(this)
            .t0(R.color.common_bg)
            .x0(true)
            .g1(true).f0()
    }

    override fun onDestroy() {
        mCompositeDisposable.dispose()
        // Pending handler work is dropped before the activity finishes destroying.
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
