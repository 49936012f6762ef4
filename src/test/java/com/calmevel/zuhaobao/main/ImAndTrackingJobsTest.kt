package com.calmevel.zuhaobao.main

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import com.calmevel.basemodule.RouteTo
import com.calmevel.basemodule.UserDao
import com.calmevel.httpmodule.HttpManager
import com.calmevel.router.RouterManage
import com.calmevel.stubserver.StubServer
import com.calmevel.zuhaobao.MainApplication
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.StartAppTest
import com.calmevel.zuhaobao.common.api.ApiService
import com.calmevel.zuhaobao.login.activity.PhoneLoginActivity
import com.calmevel.zuhaobao.main.activity.MainActivity
import com.calmevel.zuhaobao.main.activity.SplashActivity
import com.calmevel.zuhaobao.order.OrderDetailActivity
import com.calmevel.zuhaobao.closeScreensAndLogOut
import com.calmevel.zuhaobao.phoneLogin
import com.calmevel.zuhaobao.startOnTestApplication
import com.calmevel.zuhaobao.startStubServer
import com.calmevel.zuhaobao.visibleTexts
import com.calmevel.zuhaobao.waitOnMainLooper
import com.calmevel.zuhaobao.wallet.GemRechargeActivity
import com.google.gson.JsonObject
import com.library.im.service.ImMessageService
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast

/**
 * From the app's start (splash, main screen, agreement accepted, phone login): the IM server's commands
 * reach their screens once an order connects the user, and the tracking SDK's events reach the server.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(
    application = MainApplication::class,
    shadows = [StartAppTest.ShadowLogisticsCenter::class, StartAppTest.ShadowMMKV::class, StartAppTest.ShadowEmptyFlipper::class],
    instrumentedPackages = ["com.alibaba.android.arouter.core", "com.tencent.mmkv", "com.umeng", "com.alibaba.sdk", "com.taobao"]
)
class ImAndTrackingJobsTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            startStubServer()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = StubServer.stop()
    }

    @Before
    fun setUp() {
        ShadowChoreographer.setPaused(true)
        startOnTestApplication()
        // Statics outlive a test in this sandbox (an earlier class may leave its login): each test starts logged out.
        UserDao.saveLoginBean(null)
    }

    private val opened = mutableListOf<ActivityController<*>>()
    private var imService: ServiceController<ImMessageService>? = null

    private fun <A : Activity> open(type: Class<A>, intent: Intent?): A =
        Robolectric.buildActivity(type, intent).also { opened += it }.setup().get()

    @After
    fun tearDown() {
        // The IM connection closes normally (no reconnect) before the screens and the login go.
        imService?.destroy()
        closeScreensAndLogOut(opened)
    }

    private fun <T> waitFor(what: String, value: () -> T?): T = waitOnMainLooper(what, 20, value)

    /** Splash -> MainActivity, the agreement accepted, logged in with [phone] on the phone login screen. */
    private fun startMain(phone: String): MainActivity {
        val splash = open(SplashActivity::class.java, null)
        val main = open(MainActivity::class.java, waitFor("main") { shadowOf(splash).nextStartedActivity })
        waitFor("agreement") { main.window.decorView.findViewById<View>(R.id.tvCommit) }.performClick()
        RouteTo.userWxLogin()
        val login = open(PhoneLoginActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        phoneLogin(login, phone)
        waitFor("login") { UserDao.loginBean?.token }
        return main
    }

    /** The order's detail, opened by the server's route to it, once loaded. */
    private fun orderDetail(from: Activity, orderNo: String): OrderDetailActivity {
        RouterManage.executeRouter(from, "qugame://game.com/app/order/detail?orderNo=$orderNo")
        val detail = open(OrderDetailActivity::class.java, waitFor("order detail route") { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity })
        waitFor("order detail") { detail.viewModel.orderDetailData.value }
        return detail
    }

    /** The rental side's order detail, with the IM service that its first load starts running; with its IM user. */
    private fun orderDetailWithIm(main: Activity): Pair<OrderDetailActivity, String> {
        // The rental side's order (channel 2) connects its IM user when its detail first loads.
        val detail = orderDetail(main, "ZH20260102901")
        val start = waitFor("IM service start") {
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedService?.takeIf { it.component?.className == ImMessageService::class.java.name }
        }
        imService = Robolectric.buildService(ImMessageService::class.java, start).create().startCommand(0, 1)
        return detail to detail.viewModel.orderDetailData.value!!.monkeyUserId!!
    }

    /** The next activity started on the application of [type] (the ones before it are passed over). */
    private fun started(type: Class<out Activity>): Intent =
        waitFor(type.simpleName) { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.takeIf { it.component?.className == type.name } }

    @Test
    fun imCommandsReachTheirScreens() {
        val (detail, user) = orderDetailWithIm(startMain("13800000000"))

        // The server sends once the user is connected.
        waitFor("IM connection") { StubServer.sendImRoute(user, "qugame://game.com/toast?desc=订单即将到期").takeIf { it } }
        waitFor("toast") { ShadowToast.getLatestToast()?.view?.let { v -> visibleTexts(v).firstOrNull { it.contains("订单即将到期") } } }

        StubServer.sendImRoute(user, "qugame://game.com/gemRecharge")
        started(GemRechargeActivity::class.java)

        StubServer.sendImRoute(user, "qugame://game.com/commonDialog?title=续租提醒&content=订单还剩10分钟&commit=去续租")
        waitFor("dialog") { visibleTexts(detail.window.decorView).firstOrNull { it == "订单还剩10分钟" } }
    }

    /** A screen's subscription to the server's commands gets them while the screen is open, and ends when it closes. */
    @Test
    fun imSubscriptionEndsWithItsScreen() {
        val (detail, user) = orderDetailWithIm(startMain("13800000000"))
        val event = ImMessageService.subscribeIm(23).apply { observe(detail) {} }

        waitFor("IM connection") { StubServer.sendImRoute(user, "qugame://game.com/toast?desc=订单即将到期").takeIf { it } }
        waitFor("the screen's command") { event.value?.content?.takeIf { it.contains("订单即将到期") } }
        opened.last().pause().stop().destroy()
        StubServer.sendImRoute(user, "qugame://game.com/toast?desc=账号已下架")
        waitFor("toast") { ShadowToast.getLatestToast()?.view?.let { v -> visibleTexts(v).firstOrNull { it.contains("账号已下架") } } }
        assertFalse("the closed screen still receives commands", event.value!!.content!!.contains("账号已下架"))
    }

    @Test
    fun iconDialogShowsItsHtmlContentAsText() {
        val main = startMain("13800000000")
        RouterManage.executeRouter(main, "qugame://game.com/iconDialog?title=续租提醒&content=订单还剩<b>10分钟</b>&commit=去续租")
        waitFor("icon dialog") { visibleTexts(main.window.decorView).firstOrNull { it == "订单还剩10分钟" } }
        // Closing it clears the dialog's showing flag, which outlives the test.
        waitFor("commit button") { main.window.decorView.findViewById<View>(com.calmevel.common.R.id.okBtn) }.performClick()
    }

    @Test
    fun gameStartEventReachesTheServer() {
        val main = startMain("13800000000")
        val order = HttpManager.getApiService(ApiService::class.java)
            .createOrder(JsonObject().apply { addProperty("accountId", "1003"); addProperty("rentHour", 1) })
            .blockingFirst().body()!!.data!!
        orderDetail(main, order.orderNo!!).findViewById<View>(R.id.launch_game).performClick()
        waitFor("launch_game event of the order") {
            StubServer.userBehaviors().firstOrNull { it.get("bhvType")?.asString == "launch_game" && it.get("itemId")?.asString == order.outOrderId }
        }
    }
}
