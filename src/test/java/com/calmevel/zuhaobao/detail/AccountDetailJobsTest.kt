package com.calmevel.zuhaobao.detail

import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calmevel.basemodule.RouteTo
import com.calmevel.basemodule.UserDao
import com.calmevel.stubserver.StubServer
import com.calmevel.zuhaobao.MainApplication
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.closeScreensAndLogOut
import com.calmevel.zuhaobao.phoneLogin
import com.calmevel.zuhaobao.startOnTestApplication
import com.calmevel.zuhaobao.startStubServer
import com.calmevel.zuhaobao.StartAppTest
import com.calmevel.zuhaobao.base.BaseWebViewActivity
import com.calmevel.zuhaobao.detail.activity.AccountDetailActivity
import com.calmevel.zuhaobao.detail.bean.PropCountBean
import com.calmevel.zuhaobao.detail.bean.PropDetailBean
import com.calmevel.zuhaobao.detail.view.AccountDetailPropView
import com.calmevel.zuhaobao.find
import com.calmevel.zuhaobao.fragments
import com.calmevel.zuhaobao.home.CollectAccountDetailView
import com.calmevel.zuhaobao.home.HomeChildFragment
import com.calmevel.zuhaobao.home.UserCollectFragmentImpl
import com.calmevel.zuhaobao.home.bean.GameAccountBean
import com.calmevel.zuhaobao.home.bean.GameBean
import com.calmevel.zuhaobao.home.widget.AccountInfoViewV2
import com.calmevel.zuhaobao.login.activity.PhoneLoginActivity
import com.calmevel.zuhaobao.main.activity.MainActivity
import com.calmevel.zuhaobao.main.activity.SplashActivity
import com.calmevel.zuhaobao.order.ConfirmOrderActivity
import com.calmevel.zuhaobao.share.ShareAccountFragment
import com.calmevel.zuhaobao.share.ShareDialogFragment
import com.calmevel.zuhaobao.share.SharePicDialogFragment
import com.calmevel.zuhaobao.started
import com.calmevel.zuhaobao.visibleTexts
import com.calmevel.zuhaobao.waitOnMainLooper
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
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
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.util.ReflectionHelpers
import java.lang.reflect.Proxy
import java.net.URL

/** An account's detail opened from the home list: its data, favourite, rent and share, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(
    application = MainApplication::class,
    shadows = [StartAppTest.ShadowLogisticsCenter::class, StartAppTest.ShadowMMKV::class, StartAppTest.ShadowEmptyFlipper::class],
    instrumentedPackages = ["com.alibaba.android.arouter.core", "com.tencent.mmkv", "com.umeng", "com.alibaba.sdk", "com.taobao"]
)
class AccountDetailJobsTest {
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
    }

    private val opened = mutableListOf<ActivityController<*>>()

    private fun <A : Activity> open(type: Class<A>, intent: Intent?): A =
        Robolectric.buildActivity(type, intent).also { opened += it }.setup().get()

    @After
    fun tearDown() {
        closeScreensAndLogOut(opened)
    }

    private fun <T> waitFor(what: String, value: () -> T?): T = waitOnMainLooper(what, 20, value)

    /** Splash (which caches the server's game list) -> MainActivity, the agreement accepted; with [phone], logged in. */
    private fun startMain(phone: String?): MainActivity {
        val splash = open(SplashActivity::class.java, null)
        val main = open(MainActivity::class.java, waitFor("main") { shadowOf(splash).nextStartedActivity })
        waitFor("agreement") { main.window.decorView.findViewById<View>(R.id.tvCommit) }.performClick()
        if (phone != null) {
            RouteTo.userWxLogin()
            val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            val login = open(PhoneLoginActivity::class.java, next)
            phoneLogin(login, phone)
            waitFor("login") { UserDao.loginBean?.token }
        }
        return main
    }

    /** Taps account [id]'s card in game 101's home list and opens the detail it starts. */
    private fun openDetail(main: MainActivity, id: String): AccountDetailActivity {
        val card = waitFor("card $id") {
            val child = fragments(main).filterIsInstance<HomeChildFragment>()
                .firstOrNull { it.isResumed && it.arguments?.getParcelable<GameBean>("bean")?.gameId == "101" }
            val rv = child?.view?.findViewById<RecyclerView>(R.id.rv_account)
            // A card is tapped once the list is laid out (its position known), as a user sees it.
            (0 until (rv?.takeIf { !it.hasPendingAdapterUpdates() }?.childCount ?: 0)).map { rv!!.getChildAt(it) }
                .filter { rv!!.getChildAdapterPosition(it) != RecyclerView.NO_POSITION }
                .mapNotNull { it.findViewById<AccountInfoViewV2>(R.id.accountInfoView) }
                .firstOrNull { ReflectionHelpers.getField<GameAccountBean?>(it, "mBean")?.id == id }
        }
        card.performClick()
        val next = shadowOf(main).nextStartedActivity
        assertEquals(AccountDetailActivity::class.java.name, next?.component?.className)
        val detail = open(AccountDetailActivity::class.java, next)
        waitFor("detail") { detail.findViewById<TextView>(R.id.tv_favourite).text.toString().ifEmpty { null } }
        return detail
    }

    private fun shows(detail: AccountDetailActivity, text: String) =
        waitFor(text) { visibleTexts(detail.window.decorView).firstOrNull { it.contains(text) } }

    @Test
    fun homeListOpensTheAccountsDetailWithTheServersData() {
        val detail = openDetail(startMain(null), "1001")
        shows(detail, "安卓QQ 星河皮肤 低价号")
        shows(detail, "2.5")
    }

    /** The info mark beside the account's value opens its explanation, which "确认" closes. */
    @Test
    fun infoMarkExplainsTheValue() {
        val detail = openDetail(startMain(null), "1001")
        val info = waitFor("info mark") { detail.findViewById<View>(R.id.tv_info)?.takeIf { it.isAttachedToWindow } }
        info.performClick()
        shows(detail, "充值金额说明")
        waitFor("confirm") { detail.window.decorView.findViewById<TextView>(R.id.tv_commit)?.takeIf { it.text == "确认" } }.performClick()
        waitFor("closed") { detail.takeIf { !visibleTexts(it.window.decorView).contains("充值金额说明") } }
    }

    /** The logged-in user's favourites on the server, read as the app reads them. */
    private fun serverFavourites(): String =
        URL(StubServer.baseUrl() + "/api/gameAccount/accountCollectList?gameId=-1").openConnection().run {
            setRequestProperty("token", UserDao.loginBean?.token)
            getInputStream().bufferedReader().readText()
        }

    @Test
    fun collectAddsAndRemovesTheFavourite() {
        val detail = openDetail(startMain("13800000000"), "1001")
        val label = detail.findViewById<TextView>(R.id.tv_favourite)
        assertEquals("收藏", label.text.toString())
        detail.findViewById<View>(R.id.img_collect).performClick()
        waitFor("collected") { label.text.toString().takeIf { it == "已收藏" } }
        assertTrue(serverFavourites().contains("\"1001\""))
        detail.findViewById<View>(R.id.img_collect).performClick()
        waitFor("cancelled") { label.text.toString().takeIf { it == "收藏" } }
        assertFalse(serverFavourites().contains("\"1001\""))
    }

    /** The favourite label beside the heart is tapped as the heart is: it adds the favourite, and a second tap removes it. */
    @Test
    fun favouriteLabelTogglesTheFavourite() {
        val detail = openDetail(startMain("13800000000"), "1001")
        val label = detail.findViewById<TextView>(R.id.tv_favourite)
        val before = label.text.toString()
        label.performClick()
        waitFor("toggled") { label.text.toString().takeIf { it != before } }
        assertEquals(before == "收藏", serverFavourites().contains("\"1001\""))
        label.performClick()
        waitFor("toggled back") { label.text.toString().takeIf { it == before } }
    }

    /** A detail with a pay-back offer (its countdown in seconds) shows the pay-back row. */
    @Test
    fun payBackRowShowsWhenTheDetailHasACountdown() {
        val detail = openDetail(startMain(null), "1001")
        // The server stand-in sends no pay-back countdown: the detail is published as the server would send it with one.
        detail.viewModel.accountDetail.run { value = value!!.apply { countdown = 3600 } }
        scrollTo(detail, "pay-back row") { detail.findViewById<View>(R.id.ll_full_back)?.takeIf { it.isShown } }
    }

    /** Scrolls the detail's list down, as a user does, until [found] answers (up to 20 s). */
    private fun <T> scrollTo(detail: AccountDetailActivity, what: String, found: () -> T?): T {
        val list = detail.findViewById<RecyclerView>(R.id.recycle_view)
        return waitFor(what) { found() ?: null.also { list.scrollBy(0, list.height / 2) } }
    }

    /** A prop category with an H5 page: a tap on its props opens that page. */
    @Test
    fun tapOnAPropCategoryOpensItsPage() {
        val detail = openDetail(startMain(null), "1001")
        // The server stand-in sends no props: the detail is published as the server would send it with one category.
        val skin = PropDetailBean("#FFFFFF", 0, "星河", "p1", "", 1, 1, null, null)
        detail.viewModel.accountDetail.run {
            value = value!!.apply { propList = listOf(PropCountBean("101", listOf(skin), "1", "皮肤", null, "1", null, "https://h5.example/props/1001")) }
        }
        val category = scrollTo(detail, "prop category") { find(detail.window.decorView, AccountDetailPropView::class.java)?.takeIf { it.isShown && it.height > 0 } }
        val grid = (0 until category.childCount).map { category.getChildAt(it) }.first { it is RecyclerView }
        val x = grid.left + grid.width / 2f
        val y = grid.top + grid.height / 2f
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            MotionEvent.obtain(0, 0, action, x, y, 0).also { category.dispatchTouchEvent(it) }.recycle()
        }
        assertEquals("https://h5.example/props/1001", started(BaseWebViewActivity::class.java).getStringExtra("url"))
    }

    @Test
    fun rentPassesTheSafetyCheckToTheOrderScreen() {
        val detail = openDetail(startMain("13800000000"), "1001")
        detail.findViewById<View>(R.id.account_order).performClick()
        val next = waitFor("order screen") { shadowOf(detail).nextStartedActivity }
        assertEquals(ConfirmOrderActivity::class.java.name, next.component?.className)
    }

    /** A remark typed on a favourite's card in the Collect tab is the card's title once the tab reloads from the server. */
    @Test
    fun remarkOnAFavouriteShowsAfterReload() {
        val main = startMain("13800000000")
        val detail = openDetail(main, "1001")
        detail.findViewById<View>(R.id.img_collect).performClick()
        waitFor("collected") { detail.findViewById<TextView>(R.id.tv_favourite).text.toString().takeIf { it == "已收藏" } }
        main.findViewById<View>(R.id.cl_1).performClick()
        val page = waitFor("Collect tab") { fragments(main).filterIsInstance<UserCollectFragmentImpl>().firstOrNull { it.isResumed } }
        val first = waitFor("favourite card") { collectCard(page) }
        first.findViewById<View>(R.id.img_remark).performClick()
        waitFor("remark box") { main.window.decorView.findViewById<EditText>(R.id.et_remark) }.setText("周末主力号")
        main.window.decorView.findViewById<View>(R.id.tv_commit).performClick()
        waitFor("remark box closed") { main.window.decorView.takeIf { it.findViewById<View>(R.id.et_remark) == null } }
        val shown = first.accountBean
        page.refreshData()
        val reloaded = waitFor("reloaded card") { collectCard(page)?.takeIf { it.accountBean !== shown } }
        assertEquals("周末主力号", reloaded.findViewById<TextView>(R.id.tv_title).text.toString())
    }

    /** The Collect tab's card of account 1001. */
    private fun collectCard(page: UserCollectFragmentImpl): CollectAccountDetailView? {
        val rv = page.recycleView ?: return null
        return (0 until rv.childCount).mapNotNull { rv.getChildAt(it).findViewById<CollectAccountDetailView>(R.id.view_account) }
            .firstOrNull { it.accountBean?.id == "1001" }
    }

    /** The WeChat SDK's API object the app keeps, as on a phone with WeChat: its sendReq calls are recorded here. */
    private fun wechatRequests(): List<BaseReq> {
        val real = waitFor("WeChat API") { MainApplication.mWxApi }
        val sent = mutableListOf<BaseReq>()
        MainApplication.mWxApi = Proxy.newProxyInstance(IWXAPI::class.java.classLoader, arrayOf(IWXAPI::class.java)) { _, method, args ->
            when (method.name) {
                "isWXAppInstalled" -> true
                "sendReq" -> sent.add(args[0] as BaseReq)
                else -> method.invoke(real, *(args ?: emptyArray()))
            }
        } as IWXAPI
        return sent
    }

    /** Item [position] of the share dialog's row [row], the dialog opened anew from the detail's share button. */
    private fun shareItem(detail: AccountDetailActivity, row: Int, position: Int): View {
        val shown = detail.supportFragmentManager.findFragmentByTag(ShareDialogFragment::class.java.name)
        detail.findViewById<View>(R.id.iv_share).performClick()
        val dialog = waitFor("share dialog") {
            detail.supportFragmentManager.findFragmentByTag(ShareDialogFragment::class.java.name)?.takeIf { it !== shown }
        }
        return waitFor("share item") { dialog.view?.findViewById<RecyclerView>(row)?.findViewHolderForAdapterPosition(position)?.itemView }
    }

    /** "复制链接" copies the account's link from the server's share info; WeChat gets title, that link and a thumbnail. */
    @Test
    fun shareCopiesTheLinkAndSendsItToWeChat() {
        val detail = openDetail(startMain("13800000000"), "1001")
        val sent = wechatRequests()
        // "复制链接" (the second row's second item) fetches the account's share info first.
        shareItem(detail, R.id.rv_other, 1).performClick()
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager::class.java)
        val link = waitFor("copied link") { clipboard.primaryClip?.getItemAt(0)?.text?.toString()?.ifEmpty { null } }
        assertEquals(StubServer.baseUrl() + "/share/account?accountId=1001", link)
        // WeChat, the first row's first item: its thumbnail is loaded before the request goes out.
        shareItem(detail, R.id.rv_share, 0).performClick()
        val message = (waitFor("WeChat request") { sent.firstOrNull() } as SendMessageToWX.Req).message
        assertEquals("安卓QQ 星河皮肤 低价号", message.title)
        assertEquals(link, (message.mediaObject as WXWebpageObject).webpageUrl)
        assertTrue(message.thumbData.isNotEmpty())
    }

    /** The share dialog open when the screen is re-created (the phone turned) comes back, and its "复制链接" still copies the account's link. */
    @Test
    fun shareDialogComesBackWhenTheScreenIsRecreated() {
        val detail = openDetail(startMain("13800000000"), "1001")
        detail.findViewById<View>(R.id.iv_share).performClick()
        waitFor("share dialog") { detail.supportFragmentManager.findFragmentByTag(ShareDialogFragment::class.java.name) }
        // As the system does on a turn: the screen's state is saved, the screen goes, and a new one is made from that state.
        val state = Bundle()
        opened.last().pause().stop().saveInstanceState(state).destroy()
        val again = Robolectric.buildActivity(AccountDetailActivity::class.java, detail.intent).also { opened += it }.setup(state).get()
        val dialog = waitFor("share dialog again") { again.supportFragmentManager.findFragmentByTag(ShareDialogFragment::class.java.name) }
        waitFor("copy link") { dialog.view?.findViewById<RecyclerView>(R.id.rv_other)?.findViewHolderForAdapterPosition(1)?.itemView }.performClick()
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager::class.java)
        val link = waitFor("copied link") { clipboard.primaryClip?.getItemAt(0)?.text?.toString()?.ifEmpty { null } }
        assertEquals(StubServer.baseUrl() + "/share/account?accountId=1001", link)
    }

    /** The poster sheet ("生成海报") open when the screen is re-created comes back with the account's poster. */
    @Test
    fun posterSheetComesBackWhenTheScreenIsRecreated() {
        val detail = openDetail(startMain("13800000000"), "1001")
        shareItem(detail, R.id.rv_other, 0).performClick()
        waitFor("poster sheet") { detail.supportFragmentManager.findFragmentByTag(SharePicDialogFragment::class.java.name) }
        val state = Bundle()
        opened.last().pause().stop().saveInstanceState(state).destroy()
        val again = Robolectric.buildActivity(AccountDetailActivity::class.java, detail.intent).also { opened += it }.setup(state).get()
        val sheet = waitFor("poster sheet again") { again.supportFragmentManager.findFragmentByTag(SharePicDialogFragment::class.java.name) }
        waitFor("account poster") { sheet.childFragmentManager.findFragmentById(R.id.fl_share_poster) as? ShareAccountFragment }
    }
}
