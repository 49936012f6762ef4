package com.calmevel.zuhaobao.order

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.res.Resources
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.alipay.face.api.ZIMFacade
import com.alipay.face.api.ZIMResponse
import com.calmevel.basemodule.SystemConfigUtils
import com.calmevel.basemodule.UserDao
import com.calmevel.cloud.game.CloudGameActivity
import com.calmevel.httpmodule.HttpManager
import com.calmevel.router.RouterManage
import com.calmevel.safety.check.activity.FaceVerifyActivity
import com.calmevel.stubserver.StubServer
import com.calmevel.zhwmodule.service.FaceCheckService
import com.calmevel.zuhaobao.MainApplication
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.StartAppTest
import com.calmevel.zuhaobao.common.api.ApiService
import com.calmevel.zuhaobao.order.bean.OrderDetailBean
import com.calmevel.zuhaobao.startOnTestApplication
import com.calmevel.zuhaobao.startStubServer
import com.calmevel.zuhaobao.user.activity.RealNameAuthActivity
import com.calmevel.zuhaobao.visibleTexts
import com.calmevel.zuhaobao.waitOnMainLooper
import com.google.gson.JsonObject
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import pl.droidsonroids.gif.GifDrawable

/** An order's 启动游戏 in each launch mode, and the real-name and face checks, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(
    application = MainApplication::class,
    // The placeholder layouts stack every view: a tall screen keeps the lists on it.
    qualifiers = "w400dp-h4000dp",
    shadows = [StartAppTest.ShadowLogisticsCenter::class, StartAppTest.ShadowMMKV::class, LaunchJobsTest.ShadowGifDrawable::class],
    instrumentedPackages = ["com.alibaba.android.arouter.core", "com.tencent.mmkv", "com.umeng", "com.alibaba.sdk", "com.taobao",
        "pl.droidsonroids.gif"]
)
class LaunchJobsTest {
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

    /** The GIF decoder is native code that does not load on the JVM: the art must still be a GIF file. */
    @Implements(GifDrawable::class)
    class ShadowGifDrawable {
        companion object {
            @JvmStatic
            @Implementation
            fun createFromResource(res: Resources, id: Int): GifDrawable? {
                val head = res.openRawResource(id).use { String(it.readNBytes(6), Charsets.US_ASCII) }
                check(head.startsWith("GIF8")) { "not a GIF: ${res.getResourceName(id)}" }
                return null
            }
        }
    }

    private val api get() = HttpManager.getApiService(ApiService::class.java)
    private val opened = mutableListOf<ActivityController<*>>()

    @Before
    fun setUp() {
        ShadowChoreographer.setPaused(true)
        startOnTestApplication()
    }

    @After
    fun closeScreens() {
        opened.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        ZIMFacade.setNextResponse(null)
    }

    private fun <T> waitFor(what: String, value: () -> T?): T = waitOnMainLooper(what, 10, value)

    private fun <A : Activity> open(type: Class<A>, intent: Intent): A =
        Robolectric.buildActivity(type, intent).also { opened += it }.setup().get()

    private fun shows(activity: Activity, text: String) =
        waitFor(text) { visibleTexts(activity.window.decorView).firstOrNull { it.contains(text) } }

    /** The text of the last toast (AndroidUtilCode shows it in its own view, the base pages as a system toast's text). */
    private fun toast(text: String) = waitFor(text) {
        val toast = ShadowToast.getLatestToast() ?: return@waitFor null
        (toast.view?.let { visibleTexts(it) }.orEmpty() + ShadowToast.getTextOfLatestToast().orEmpty()).firstOrNull { it.contains(text) }
    }

    /** Logs in as the phone login screen does: a code is sent, the server's phone login answers, UserDao keeps it. */
    private fun login(phone: String) {
        api.sendLoginVCode(phone).blockingFirst()
        UserDao.saveLoginBean(api.postPhoneLogin(phone, StubServer.sentCode(phone)).blockingFirst().body()!!.data)
    }

    /** Logs in, pays for diamonds and rents the account for an hour. */
    private fun rent(phone: String, accountId: String): OrderDetailBean {
        login(phone)
        api.walletPay(8, 1000).blockingFirst()
        StubServer.payCharges(UserDao.loginBean!!.userId!!)
        return api.createOrder(JsonObject().apply { addProperty("accountId", accountId); addProperty("rentHour", 1) })
            .blockingFirst().body()!!.data!!
    }

    /** The order's detail, loaded with its rental side. */
    private fun detail(order: OrderDetailBean): OrderDetailActivity {
        val detail = open(OrderDetailActivity::class.java, Intent().putExtra("id", order.orderNo))
        waitFor("order detail") { detail.viewModel.orderDetailData.value?.zhwOrderInfo }
        return detail
    }

    /** A cloud order's 启动游戏 gets its licence and opens the cloud game; the Haima stand-in starts it, the close route ends it. */
    @Test
    fun cloudOrderOpensTheCloudGameUntilTheCloseRoute() {
        val order = rent("13800000051", "3001")
        val detail = detail(order)
        detail.findViewById<View>(R.id.launch_game).performClick()
        val next = waitFor("cloud game") { shadowOf(detail).nextStartedActivity }
        assertEquals(CloudGameActivity::class.java.name, next.component?.className)
        val game = open(CloudGameActivity::class.java, next)
        assertEquals(order.outOrderId, game.config.orderId)
        assertTrue("a renter's licence", game.config.isRent)
        // Started: the player's custom view is on the video.
        waitFor("session started") { game.customView.parent }
        assertFalse(game.isFinishing)

        RouterManage.executeRouter(game, "qugame://game.com/closeCloudGame")
        assertTrue(game.isFinishing)

        // The server's hosting route (type 0) hosts the order's game; 我已完成 ends it once its device has started.
        RouterManage.executeRouter(detail, "qugame://game.com/launchCloudGame?type=0&id=${order.outOrderId}")
        val hosted = open(CloudGameActivity::class.java, waitFor("hosted game") { shadowOf(detail).nextStartedActivity })
        assertFalse("a hosting licence", hosted.config.isRent)
        waitFor("hosting started") { hosted.customView.parent }
        hosted.findViewById<View>(com.calmevel.cloud.game.R.id.completeBtn).performClick()
        waitFor("hosting done") { hosted.takeIf { it.isFinishing } }
    }

    /** A multi-open order without the launcher app stops at the launcher's download dialog. */
    @Test
    fun multiOpenOrderWithoutTheLauncherShowsItsDownload() {
        val detail = detail(rent("13800000052", "4001"))
        detail.findViewById<View>(R.id.launch_game).performClick()
        shows(detail, "当前上号环境未准备好，请按照下方引导，完成上号前准备，再启动游戏。")
        shows(detail, "多开上号器")
        shows(detail, "未检测到最新版上号器,请先安装")
    }

    /** The safety check's tip is the server's text: a game of another signature stops the account-password launch. */
    @Test
    fun safetyCheckToastsTheServersText() {
        val order = rent("13800000053", "1001")
        // As the splash screen keeps it.
        SystemConfigUtils.sysConfigBean = api.getSysConfig().blockingFirst().body()!!.data
        // The game is installed, but not the publisher's build (no matching signature).
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply {
            packageName = "com.stargame.duel"
            applicationInfo = ApplicationInfo().apply { packageName = "com.stargame.duel" }
        })
        detail(order).findViewById<View>(R.id.launch_game).performClick()
        toast("检测到游戏非官方版本，请先前往应用商店下载官方最新版本")
    }

    /** Real name through its route: a wrong check digit shows the server's error, a right one passes. */
    @Test
    fun realNamePassesWithARightIdNumberOnly() {
        login("13800000054")
        RouterManage.executeRouter(RuntimeEnvironment.getApplication(), "qugame://game.com/user/auth/name")
        val auth = open(RealNameAuthActivity::class.java, waitFor("real name") { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity })
        auth.findViewById<EditText>(R.id.et_real_name).setText("张三")
        auth.findViewById<EditText>(R.id.et_card_id).setText("110105194912310021")
        auth.findViewById<View>(R.id.tv_confirm).performClick()
        toast("请输入正确的姓名和身份证号")
        assertFalse(auth.isFinishing)

        auth.findViewById<EditText>(R.id.et_card_id).setText("11010519491231002X")
        auth.findViewById<View>(R.id.tv_confirm).performClick()
        toast("实名认证通过")
        assertTrue(auth.isFinishing)
        assertEquals(1, api.getBindInfo().blockingFirst().body()!!.data!!.authStatus)
    }

    /** The server's face route on an order: the face screen back-fills the real name; it passes once the provider confirms the face. */
    @Test
    fun faceCheckPassesOnceTheProviderConfirmsIt() {
        val detail = detail(rent("13800000055", "1003"))
        api.idCardAudit("11010519491231002X", "张三").blockingFirst()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        RouterManage.executeRouter(detail, "qugame://game.com/app/user/faceIdentity?actionType=0")
        waitFor("face dialog") { detail.window.decorView.findViewById<View>(R.id.okBtn) }.performClick()
        val face = open(FaceVerifyActivity::class.java, shadowOf(detail).nextStartedActivity)
        waitFor("back-filled") { face.findViewById<TextView>(R.id.nameInput).text.toString().takeIf { it == "张三" } }
        assertEquals("11010519491231002X", face.findViewById<TextView>(R.id.cardIdInput).text.toString())
        face.findViewById<View>(R.id.checkbox).performClick()

        // The SDK's capture succeeds, but the provider has not confirmed the face.
        ZIMFacade.setNextResponse(ZIMResponse(1000, "Z0000", "验证成功"))
        face.findViewById<View>(R.id.okBtn).performClick()
        toast("人脸识别未通过")
        assertFalse(face.isFinishing)

        StubServer.passFaceCertification(UserDao.loginBean!!.userId!!)
        ZIMFacade.setNextResponse(ZIMResponse(1000, "Z0000", "验证成功"))
        face.findViewById<View>(R.id.okBtn).performClick()
        toast("人脸验证完成")
        assertTrue(face.isFinishing)
    }

    /** The owner's face check: a verifying order opens the waiting screen, which shows it done once the owner has lifted it. */
    @Test
    fun ownerFaceCheckMovesTheOrderOn() {
        val order = rent("13800000056", "2001")
        StubServer.setOrderFaceStatus(order.outOrderId!!, 2)
        val detail = detail(order)
        val next = waitFor("face status screen") { shadowOf(detail).nextStartedActivity }
        val waiting = open(OrderFaceStatusActivity::class.java, next)
        StubServer.setOrderFaceStatus(order.outOrderId!!, 3)
        shows(waiting, "号主验证完成")
    }

    /** The background face check, paused and then continued, goes on polling the order it was started for. */
    @Test
    fun continuedFaceCheckPollsItsOrder() {
        val app = RuntimeEnvironment.getApplication()
        val orderId = rent("13800000057", "1002").outOrderId!!.toLong()
        FaceCheckService.startCheck(app, orderId)
        val service = Robolectric.buildService(FaceCheckService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        FaceCheckService.pauseCheck(app, orderId)
        service.withIntent(shadowOf(app).nextStartedService).startCommand(0, 2)
        ShadowLog.clear()
        FaceCheckService.continueCheck(app)
        service.withIntent(shadowOf(app).nextStartedService).startCommand(0, 3)
        val poll = waitFor("face check poll") { ShadowLog.getLogsForTag("OkHttp").firstOrNull { "getFaceCheckConf" in it.msg } }
        FaceCheckService.stopCheck(app)
        service.withIntent(shadowOf(app).nextStartedService).startCommand(0, 4)
        assertTrue(poll.msg, poll.msg.contains("orderId=$orderId"))
    }
}
