package com.calmevel.zuhaobao.main

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.content.pm.SigningInfo
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import com.blankj.utilcode.util.SPStaticUtils
import com.calmevel.basemodule.UserDao
import com.calmevel.httpmodule.HttpManager
import com.calmevel.router.RouterManage
import com.calmevel.scan.code.ScanCodeLoginStatusManage
import com.calmevel.stubserver.StubServer
import com.calmevel.zuhaobao.H5Address
import com.calmevel.zuhaobao.MainApplication
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.StartAppTest
import com.calmevel.zuhaobao.activityTab.UserActivityFragment
import com.calmevel.zuhaobao.activityTab.UserInvitationRecordActivity
import com.calmevel.zuhaobao.base.JsApi
import com.calmevel.zuhaobao.common.api.ApiService
import com.calmevel.zuhaobao.common.manager.GameManage
import com.calmevel.zuhaobao.common.widget.BaseWebViewDialog
import com.calmevel.zuhaobao.fragments
import com.calmevel.zuhaobao.home.PayReBackActivity
import com.calmevel.zuhaobao.home.widget.HomeMarketActivityView
import com.calmevel.zuhaobao.login.activity.PhoneLoginActivity
import com.calmevel.zuhaobao.main.activity.MainActivity
import com.calmevel.zuhaobao.main.activity.SplashActivity
import com.calmevel.zuhaobao.order.CreateOrderSucceedActivity
import com.calmevel.zuhaobao.order.OrderDetailActivity
import com.calmevel.zuhaobao.closeScreensAndLogOut
import com.calmevel.zuhaobao.phoneLogin
import com.calmevel.zuhaobao.startOnTestApplication
import com.calmevel.zuhaobao.startStubServer
import com.calmevel.zuhaobao.started
import com.calmevel.zuhaobao.user.activity.SettingActivity
import com.calmevel.zuhaobao.user.dialog.InputInvitationCodeDialog
import com.calmevel.zuhaobao.visibleTexts
import com.calmevel.zuhaobao.waitOnMainLooper
import com.google.gson.JsonObject
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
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
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast

/** The main screen's activity tab and its invitations, the pay-back entry and the web page's game start, from the start. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(
    application = MainApplication::class,
    shadows = [StartAppTest.ShadowLogisticsCenter::class, StartAppTest.ShadowMMKV::class, StartAppTest.ShadowEmptyFlipper::class],
    instrumentedPackages = ["com.alibaba.android.arouter.core", "com.tencent.mmkv", "com.umeng", "com.alibaba.sdk", "com.taobao"]
)
class MainJobsTest {
    companion object {
        /** The server's activity page (seed.json activityTab). */
        const val ACTIVITY_PAGE = "https://app.gamerent.example/rentgame/activity/index"

        @BeforeClass
        @JvmStatic
        fun startServer() {
            ShadowChoreographer.setPaused(true)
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
        // Statics outlive a test in this sandbox: each test starts as a fresh install does, logged out on game 101,
        // with no activity tab config saved and no order screen seen.
        UserDao.saveLoginBean(null)
        SPStaticUtils.put("sp_init_game_id", "101")
        SPStaticUtils.remove("ACTIVE_BEAN")
        CreateOrderSucceedActivity.orderDetail = null
        OrderDetailActivity.orderDetail = null
    }

    private val screens = mutableListOf<ActivityController<*>>()

    private fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).also { screens += it }.setup().get()

    @After
    fun tearDown() {
        ScanCodeLoginStatusManage.closeAllFloatWindow()
        closeScreensAndLogOut(screens)
    }

    private fun <T> waitFor(what: String, value: () -> T?): T = waitOnMainLooper(what, 20, value)

    private fun toast(text: String) =
        waitFor(text) { ShadowToast.getLatestToast()?.view?.let { v -> visibleTexts(v).firstOrNull { it.contains(text) } } }

    /** Splash (which caches the server's game list) -> MainActivity, the privacy agreement accepted. */
    private fun startMain(): MainActivity {
        val splash = open(SplashActivity::class.java)
        val next = waitFor("main screen") { shadowOf(splash).nextStartedActivity }
        waitFor("server's games") { GameManage.getGames().firstOrNull { it.gameId == "101" } }
        val main = open(MainActivity::class.java, next)
        waitFor("agreement") { main.window.decorView.findViewById<View>(R.id.tvCommit) }.performClick()
        return main
    }

    /** A logged-out tap on the collect tab opens the phone login; logs in there with the code the server sent. */
    private fun login(main: MainActivity, phone: String) {
        main.findViewById<View>(R.id.cl_1).performClick()
        val login = open(PhoneLoginActivity::class.java, started(PhoneLoginActivity::class.java))
        phoneLogin(login, phone)
        waitFor("login") { UserDao.loginBean?.token }
    }

    /** The activity tab, once the server's config shows it, tapped: its page's JS bridge. */
    private fun activityPage(main: MainActivity): JsApi {
        waitFor("activity tab") { main.findViewById<View>(R.id.cl_4).takeIf { it.visibility == View.VISIBLE } }.performClick()
        waitFor("activity page") { fragments(main).filterIsInstance<UserActivityFragment>().firstOrNull { it.isVisible } }
        return shadowOf(main.agentWebView).getJavascriptInterface("android") as JsApi
    }

    /** Settings' invitation code row: the dialog, with [code] typed and submitted. */
    private fun submitInviteCode(setting: SettingActivity, code: String): InputInvitationCodeDialog {
        setting.findViewById<View>(R.id.ti_invitation_code).performClick()
        val dialog = waitFor("invitation dialog") { dialogOf(setting) }
        dialog.findViewById<EditText>(R.id.et_remark).setText(code)
        dialog.findViewById<View>(R.id.tv_commit).performClick()
        return dialog
    }

    private fun dialogOf(activity: Activity): InputInvitationCodeDialog? {
        val decor = activity.window.decorView as ViewGroup
        return (0 until decor.childCount).map { decor.getChildAt(it) }.filterIsInstance<InputInvitationCodeDialog>().firstOrNull()
    }

    /**
     * Logged out the server sends no activity config: no tab; logged in its config shows the tab, which loads its page,
     * on every main screen.
     */
    @Test
    fun activityTabShowsWithTheServersConfigAndLoadsItsPage() {
        val main = startMain()
        assertEquals(View.GONE, main.findViewById<View>(R.id.cl_4).visibility)
        login(main, "13800000201")
        activityPage(main)
        assertEquals(ACTIVITY_PAGE, shadowOf(main.agentWebView).lastLoadedUrl)
        // The main screen opened anew in the same process (the app reopened) shows the tab as well.
        val again = open(MainActivity::class.java)
        waitFor("activity tab on the new screen") { again.findViewById<View>(R.id.cl_4).takeIf { it.visibility == View.VISIBLE } }
    }

    /** A friend enters the user's code (the user ID) in settings; the user's invitation record then lists the friend. */
    @Test
    fun invitationCodeLinksTheFriendIntoTheInvitersList() {
        val main = startMain()
        login(main, "13800000202")
        val friend = UserDao.userId
        val setting = open(SettingActivity::class.java)
        submitInviteCode(setting, "9001")
        toast("好友关系建立成功")
        setting.findViewById<View>(R.id.tv_logout).performClick()
        waitFor("logout") { setting.takeIf { it.isFinishing } }

        login(main, "13800000000")
        activityPage(main).showInvitationRecordActivity()
        val record = open(UserInvitationRecordActivity::class.java, started(UserInvitationRecordActivity::class.java))
        // The first page lists the invitations still running.
        waitFor("friend listed") { visibleTexts(record.window.decorView).firstOrNull { it == "ID:$friend" } }
    }

    /** A code no user has: the dialog shows the server's error and stays open for another try. */
    @Test
    fun unknownInvitationCodeShowsTheServersError() {
        val main = startMain()
        login(main, "13800000203")
        val setting = open(SettingActivity::class.java)
        val dialog = submitInviteCode(setting, "8888")
        toast("邀请码不存在，请核对后重新输入")
        assertTrue(dialog.isShow)
    }

    /** A user whose last order is long past (9001's, 2026-01-01) is back: the home page offers the pay-back, which opens its page. */
    @Test
    fun returningUserGetsThePayBackEntry() {
        val main = startMain()
        login(main, "13800000000")
        val market = main.findViewById<HomeMarketActivityView>(R.id.home_market_activity_view)
        waitFor("pay-back entry") { market.takeIf { it.isShown && "回归限时专享礼" in visibleTexts(it) } }
        market.getChildAt(0).performClick()
        open(PayReBackActivity::class.java, started(PayReBackActivity::class.java))
    }

    /**
     * The launch guide page over an order's detail starts that order's launch through its JS bridge: the order's game
     * (account and password) is checked on the device, gets the order's account and opens.
     */
    @Test
    fun pagesGameStartOnAnOrderDetailLaunchesThatOrder() {
        installGame("com.stargame.duel", "hello")
        val main = startMain()
        login(main, "13800000204")
        // A running order of account 1003 (game 101), paid from diamonds, as the rent button leaves it.
        val api = HttpManager.getApiService(ApiService::class.java)
        api.walletPay(8, 1000).blockingFirst()
        StubServer.payCharges(UserDao.userId!!)
        val order = api.createOrder(JsonObject().apply { addProperty("accountId", "1003"); addProperty("rentHour", 1) })
            .blockingFirst().body()!!.data!!
        RouterManage.executeRouter(main, "qugame://game.com/app/order/detail?orderNo=${order.orderNo}")
        val detail = open(OrderDetailActivity::class.java, started(OrderDetailActivity::class.java))
        waitFor("order detail") { detail.viewModel.orderDetailData.value }

        BaseWebViewDialog(detail, H5Address.LAUNCH_GAME_GUIDE).showDialog()
        val page = waitFor("guide page") { webViewIn(detail.window.decorView) }
        val bridge = shadowOf(page).getJavascriptInterface("android") as JsApi
        assertEquals("101", bridge.getGuideGameId())
        bridge.launchZhwGame()
        val game = waitFor("game opened") {
            generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.firstOrNull { it.component?.packageName == "com.stargame.duel" }
        }
        assertEquals("com.stargame.duel.MainActivity", game.component?.className)
        assertEquals("xd_star1003", ScanCodeLoginStatusManage.config.gameAccount)
    }

    /** A game on the device: signed with [signature] (the server's appSign is its MD5), with a launcher screen. */
    private fun installGame(packageName: String, signature: String) {
        val pm = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        val signatures = arrayOf(Signature(signature.toByteArray()))
        pm.installPackage(PackageInfo().apply {
            this.packageName = packageName
            applicationInfo = ApplicationInfo().apply { this.packageName = packageName }
            this.signatures = signatures
            signingInfo = SigningInfo().also { shadowOf(it).setSignatures(signatures) }
        })
        val launcher = ComponentName(packageName, "$packageName.MainActivity")
        pm.addActivityIfNotPresent(launcher)
        pm.addIntentFilterForActivity(launcher, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
    }

    private fun webViewIn(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webViewIn(view.getChildAt(it)) }
        else -> null
    }
}
