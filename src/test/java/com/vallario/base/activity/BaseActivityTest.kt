package com.vallario.base.activity

import android.view.View
import android.widget.TextView
import com.vallario.base.BaseLibraryBuilder
import com.vallario.base.R
import com.vallario.base.databinding.MultStateEmptyBinding
import com.vallario.base.imp.BasePageStatusModel
import com.vallario.base.status.BasePageStatus
import com.vallario.base.viewmodel.BaseViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class BaseActivityTest {

    class TestViewModel : BaseViewModel()

    class TestActivity : BaseActivity<TestViewModel, MultStateEmptyBinding>() {
        var retries = 0
        override fun initData() {}
        override fun createdObserve() {}
        override fun defaultPageStatus() = LOADING
        override fun onRetryClick() {
            retries++
            switchPageStatus(LOADING, "正在重试中")
        }
    }

    private class Status(
        override val layoutResId: Int,
        override val retryButtonId: Int?,
        override val pageStatusId: Int,
        private val tipsId: Int
    ) : BasePageStatus() {
        override fun initData() {}
        override fun updateTips(tips: String?) {
            findViewById<TextView>(tipsId)?.text = tips
        }
    }

    @Before
    fun setUp() {
        BaseLibraryBuilder().setPageStatusImp(object : BasePageStatusModel() {
            override val animationDuration = 0L
            override fun initPageStatus() {
                addPageStatus(LOADING, Status(R.layout.mult_state_loading, null, LOADING, R.id.tv_loading_msg))
                addPageStatus(ERROR, Status(R.layout.mult_state_error_retry, R.id.retryBtn, ERROR, R.id.tv_error_msg))
            }
        }).init()
    }

    @Test
    fun pageGoesFromLoadingToErrorToRetryToContent() {
        val activity = Robolectric.buildActivity(TestActivity::class.java).setup().get()
        val content = activity.viewBinding.root
        // The default status covers the content until the data arrives.
        assertEquals(View.GONE, content.visibility)
        assertTrue(activity.findViewById<View>(R.id.tv_loading_msg) != null)

        activity.viewModel.changePageStatus(ERROR, "网络连接失败")
        ShadowLooper.idleMainLooper()
        assertNull(activity.findViewById<View>(R.id.tv_loading_msg))
        assertEquals("网络连接失败", activity.findViewById<TextView>(R.id.tv_error_msg)!!.text.toString())

        activity.findViewById<View>(R.id.retryBtn)!!.performClick()
        assertEquals(1, activity.retries)
        assertEquals("正在重试中", activity.findViewById<TextView>(R.id.tv_loading_msg)!!.text.toString())
        assertNull(activity.findViewById<View>(R.id.tv_error_msg))

        activity.switchPageSucceedStatus()
        assertEquals(View.VISIBLE, content.visibility)
        assertNull(activity.findViewById<View>(R.id.tv_loading_msg))
    }

    @Test
    fun viewModelShowsAndDismissesOneLoadingDialog() {
        val activity = Robolectric.buildActivity(TestActivity::class.java).setup().get()
        activity.viewModel.showLoading("正在处理中...")
        activity.viewModel.showLoading("正在支付...")
        ShadowLooper.idleMainLooper()
        val dialog = activity.loadingView!!
        assertTrue(dialog.isShowing)
        assertEquals("正在支付...", dialog.findViewById<TextView>(R.id.loadingMsg)!!.text.toString())

        activity.viewModel.dismissLoading()
        ShadowLooper.idleMainLooper()
        assertFalse(dialog.isShowing)
    }

    private companion object {
        const val LOADING = 1
        const val ERROR = 2
    }
}
