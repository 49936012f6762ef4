package com.calmevel.zuhaobao.order

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.blankj.utilcode.util.Utils
import com.calmevel.basemodule.UserDao
import com.calmevel.httpmodule.HttpManager
import com.calmevel.stubserver.StubServer
import com.calmevel.zuhaobao.MainApplication
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.StartAppTest
import com.calmevel.zuhaobao.common.api.ApiService
import com.calmevel.zuhaobao.order.bean.OrderDetailBean
import com.calmevel.zuhaobao.user.activity.UserOrderActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.BeforeClass
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runners.MethodSorters
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Orders against the server stand-in: confirm with a coupon and pay from the balance, then the order list and its detail. */
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(
    application = MainApplication::class,
    // The placeholder layouts stack every view: a tall screen keeps the lists on it.
    qualifiers = "w400dp-h4000dp",
    shadows = [StartAppTest.ShadowLogisticsCenter::class, StartAppTest.ShadowMMKV::class],
    instrumentedPackages = ["com.alibaba.android.arouter.core", "com.tencent.mmkv", "com.umeng", "com.alibaba.sdk", "com.taobao"]
)
class OrderJobsTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = StubServer.stop()
    }

    @Before
    fun setUp() {
        Utils.init(RuntimeEnvironment.getApplication())
    }

    /** Logs in as the phone login screen does: a code is sent, the server's phone login answers, UserDao keeps it. */
    private fun login(phone: String) {
        val api = HttpManager.getApiService(ApiService::class.java)
        api.sendLoginVCode(phone).blockingFirst()
        UserDao.saveLoginBean(api.postPhoneLogin(phone, StubServer.sentCode(phone)).blockingFirst().body()!!.data)
    }

    private fun <T> waitFor(what: String, seconds: Int = 10, value: () -> T?): T {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            value()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no $what")
    }

    private fun texts(view: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (view is TextView && view.text.isNotBlank()) out += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), out)
        return out
    }

    /** Opens the confirm screen for an account as the account detail's rent button does, waits for its prices and taps pay. */
    private fun confirmAndPay(accountId: String): ConfirmOrderActivity {
        val activity = Robolectric.buildActivity(ConfirmOrderActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ConfirmOrderActivity::class.java).putExtra("id", accountId)).setup().get()
        waitFor("prices") { activity.viewModel.confirmData.value }
        activity.findViewById<View>(R.id.orderPay).performClick()
        return activity
    }

    private fun orderOf(activity: Activity): OrderDetailBean? =
        (activity as? ConfirmOrderActivity)?.viewModel?.createOrder?.value

    /** With balance enough, the best coupon is applied and the order is created on the server: the success screen opens. */
    @Test
    fun confirmWithCouponCreatesTheOrder() {
        login("13800000000")
        val activity = confirmAndPay("1001")
        val order = waitFor("order") { orderOf(activity) }
        assertEquals("1001", order.accountId)
        assertNotNull(activity.viewModel.confirmData.value?.validCoupon)
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(CreateOrderSucceedActivity::class.java.name, next.component?.className)
        assertEquals(order.orderNo, next.getStringExtra("id"))
    }

    /** The order list shows the server's order and its detail opens on it. */
    @Test
    fun orderShowsInListAndDetail() {
        login("13800000000")
        val confirm = confirmAndPay("1002")
        val order = waitFor("order") { orderOf(confirm) }
        val list = Robolectric.buildActivity(UserOrderActivity::class.java).setup().get()
        waitFor("order in list") { texts(list.window.decorView).firstOrNull { it == order.orderNo } }
        val detail = Robolectric.buildActivity(OrderDetailActivity::class.java,
            Intent().putExtra("id", order.orderNo)).setup().get()
        assertEquals(order.accountId, waitFor("detail") { detail.viewModel.orderDetailData.value }.accountId)
    }
}
