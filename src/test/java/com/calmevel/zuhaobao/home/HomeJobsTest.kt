package com.calmevel.zuhaobao.home

import android.app.Activity
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPStaticUtils
import com.calmevel.basemodule.UserDao
import com.calmevel.httpmodule.HttpManager
import com.calmevel.router.RouterManage
import com.calmevel.stubserver.StubServer
import com.calmevel.zuhaobao.MainApplication
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.startOnTestApplication
import com.calmevel.zuhaobao.startStubServer
import com.calmevel.zuhaobao.waitOnMainLooper
import com.calmevel.zuhaobao.visibleTexts
import com.calmevel.zuhaobao.StartAppTest
import com.calmevel.zuhaobao.H5Address
import com.calmevel.zuhaobao.base.BaseWebViewActivity
import com.calmevel.zuhaobao.common.api.ApiService
import com.calmevel.zuhaobao.common.cbean.MultiItemEntityBean
import com.calmevel.zuhaobao.common.manager.GameManage
import com.calmevel.zuhaobao.detail.activity.AccountDetailActivity
import com.calmevel.zuhaobao.fragments
import com.calmevel.zuhaobao.home.bean.GameAccountBean
import com.calmevel.zuhaobao.home.bean.GameBean
import com.calmevel.zuhaobao.home.dialog.allgame.JsAllGameApi
import com.calmevel.zuhaobao.home.widget.AccountInfoViewV2
import com.calmevel.zuhaobao.home.widget.HomeOrchardGuideDialog
import com.calmevel.zuhaobao.home.widget.SelectDropDownPopupView
import com.calmevel.zuhaobao.login.activity.PhoneLoginActivity
import com.calmevel.zuhaobao.main.activity.MainActivity
import com.calmevel.zuhaobao.main.activity.SplashActivity
import com.calmevel.zuhaobao.search.activity.GameSearchActivity
import com.chad.library.adapter.base.BaseQuickAdapter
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
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.util.concurrent.TimeUnit

/** The home list, search and favourites, from MainActivity against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(
    application = MainApplication::class,
    shadows = [StartAppTest.ShadowLogisticsCenter::class, StartAppTest.ShadowMMKV::class, StartAppTest.ShadowEmptyFlipper::class],
    instrumentedPackages = ["com.alibaba.android.arouter.core", "com.tencent.mmkv", "com.umeng", "com.alibaba.sdk", "com.taobao"]
)
class HomeJobsTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            // An earlier class's home screen may still run its notice's frame loop: frames follow the clock from here on.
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
        // Statics outlive a test in this sandbox: each test starts logged out, on game 101.
        UserDao.saveLoginBean(null)
        SPStaticUtils.put("sp_init_game_id", "101")
    }

    /** The screens a test opened: closed after it, so no home notice keeps scrolling into the next test's set-up. */
    private val screens = mutableListOf<ActivityController<*>>()

    private fun <T : Activity> open(controller: ActivityController<T>): T = controller.setup().also { screens += controller }.get()

    @After
    fun tearDown() {
        screens.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        UserDao.setAgreePrivacyAgreement(false)
        MainApplication.mWxApi = null
    }

    private fun idle(millis: Long) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }

    /** Waits (up to 20 s) until [read] answers what [done] accepts, and returns the last answer. */
    private fun <T> until(read: () -> T, done: (T) -> Boolean): T {
        var v = read()
        val end = System.currentTimeMillis() + 20_000
        while (!done(v) && System.currentTimeMillis() < end) {
            idle(100)
            v = read()
        }
        return v
    }

    /** Splash (which caches the server's game list) -> MainActivity, the privacy agreement accepted. */
    private fun startMain(): MainActivity {
        val splash = open(Robolectric.buildActivity(SplashActivity::class.java))
        val next = until({ shadowOf(splash).nextStartedActivity }) { it != null }
        // The home pages are built from the cached list: wait until the server's games replaced the built-in ones.
        until({ GameManage.getGames() }) { games -> games.any { it.gameId == "101" } }
        val main = open(Robolectric.buildActivity(MainActivity::class.java, next))
        idle(500)
        main.window.decorView.findViewById<View>(R.id.tvCommit)?.performClick()
        idle(1_000)
        return main
    }

    private fun accountsIn(list: RecyclerView?): List<GameAccountBean> {
        val data = (list?.adapter as? BaseQuickAdapter<*, *>)?.data ?: return emptyList()
        return data.mapNotNull { (it as? MultiItemEntityBean<*>)?.t as? GameAccountBean ?: it as? GameAccountBean }
    }

    private fun gameOf(child: HomeChildFragment) = child.arguments?.getParcelable<GameBean>("bean")?.gameId

    /** The home page of the chosen game once the server's game list has replaced the built-in one. */
    private fun homeChild(main: MainActivity): HomeChildFragment =
        until({ fragments(main).filterIsInstance<HomeChildFragment>().firstOrNull { it.isResumed && gameOf(it) == "101" } }) { it != null }!!

    private fun toastText(): String? {
        val view = ShadowToast.getLatestToast()?.view ?: return ShadowToast.getTextOfLatestToast()
        val texts = mutableListOf<String>()
        fun walk(v: View) {
            if (v is TextView) texts += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(view)
        return texts.joinToString()
    }

    /** The home list holds the server's accounts of the chosen game; a filter narrows them. */
    @Test
    fun homeListsTheGamesAccountsAndAFilterNarrowsThem() {
        val main = startMain()
        val child = homeChild(main)
        val rv = child.requireView().findViewById<RecyclerView>(R.id.rv_account)
        val all = until({ accountsIn(rv) }) { it.isNotEmpty() }
        assertEquals(listOf("1001", "1002", "1003"), all.map { it.id })
        // The filter dialog's confirm: the chosen items become the selection, then the list reloads.
        val vm = ViewModelProvider(main)["101", HomeViewModel::class.java]
        until({ vm.mGameSelectorLD.value }) { it != null }
        vm.setGameSelectorByJson("""{"area":["awx","iq"]}""")
        vm.mAccountRefreshLD.postValue(true)
        val narrowed = until({ accountsIn(rv) }) { it.size == 2 }
        assertEquals(listOf("1002", "1003"), narrowed.map { it.id })
    }

    private fun openSearch(): GameSearchActivity {
        val main = startMain()
        homeChild(main)
        main.findViewById<View>(R.id.ll_game_search)!!.performClick()
        val next = shadowOf(main).nextStartedActivity
        assertEquals(GameSearchActivity::class.java.name, next?.component?.className)
        return open(Robolectric.buildActivity(GameSearchActivity::class.java, next))
    }

    /** A keyword search lists the accounts whose title holds it. */
    @Test
    fun searchListsWhatMatches() {
        val search = openSearch()
        idle(500)
        search.findViewById<EditText>(R.id.etSearch).setText("星河")
        search.findViewById<View>(R.id.bSearch).performClick()
        val found = until({ ReflectionHelpers.getField<List<GameAccountBean>>(search, "mResultList").toList() }) { it.isNotEmpty() }
        assertEquals(listOf("1001"), found.map { it.id })
    }

    /** An empty keyword starts no search: the user is asked for one. */
    @Test
    fun emptyKeywordIsRefused() {
        val search = openSearch()
        idle(500)
        search.findViewById<EditText>(R.id.etSearch).setText("  ")
        search.findViewById<View>(R.id.bSearch).performClick()
        idle(1_000)
        assertEquals("请输入搜索内容", toastText())
        assertTrue(ReflectionHelpers.getField<List<GameAccountBean>>(search, "mResultList").isEmpty())
    }

    /** Another game picked in the search brings its own sorts: the sort list offers that game's, not the first game's. */
    @Test
    fun sortListFollowsTheGamePicked() {
        val search = openSearch()
        idle(500)
        val popupList = { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.contentView?.findViewById<RecyclerView>(R.id.rv_select) }
        fun sorts(): List<String> {
            (search.findViewById<ViewGroup>(R.id.slSortType).getChildAt(0)).performClick()
            idle(600)
            val names = until({ (popupList()?.adapter as? BaseQuickAdapter<*, *>)?.data.orEmpty() }) { it.isNotEmpty() }
                .map { (it as FilterTypeSealed).name }
            shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.dismiss()
            idle(600)
            return names
        }
        assertEquals(listOf("综合排序", "价格从低到高", "价格从高到低"), sorts())
        // 龙脉传说 (104) sorts by 综合排序 only.
        search.findViewById<View>(R.id.llGameContent).performClick()
        idle(600)
        val games = until(popupList) { (it?.adapter as? BaseQuickAdapter<*, *>)?.data.orEmpty().any { g -> (g as GameBean).gameId == "104" } }
        itemOf({ games }, (games!!.adapter as BaseQuickAdapter<*, *>).data.indexOfFirst { (it as GameBean).gameId == "104" }).performClick()
        idle(600)
        assertEquals(listOf("综合排序"), sorts())
    }

    /** Logs in on the phone login screen the app opened, with the code the server sent. */
    private fun phoneLogin(phone: String) {
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(PhoneLoginActivity::class.java.name, next?.component?.className)
        val login = open(Robolectric.buildActivity(PhoneLoginActivity::class.java, next))
        com.calmevel.zuhaobao.phoneLogin(login, phone)
        waitOnMainLooper("login", 20) { UserDao.loginBean?.token }
    }

    /** The view at [position] of [list] once it is laid out. */
    private fun itemOf(list: () -> RecyclerView?, position: Int): View =
        until({ list()?.findViewHolderForAdapterPosition(position)?.itemView }) { it != null }!!

    /** The home page's filter button opens the filter dialog on the game's selector. */
    private fun openFilter(main: MainActivity, child: HomeChildFragment): AccountFilterDialogFragment {
        val vm = ViewModelProvider(main)["101", HomeViewModel::class.java]
        until({ vm.mGameSelectorLD.value }) { it != null }
        child.requireView().findViewById<View>(R.id.sl_filter).performClick()
        return until({ main.supportFragmentManager.fragments.filterIsInstance<AccountFilterDialogFragment>().firstOrNull { it.view != null } }) { it != null }!!
    }

    /** "保存方案并筛选": the new plan is saved, the list filtered with it and the dialog closed; the plan lists as chosen. */
    @Test
    fun savedFilterPlanFiltersAndCloses() {
        val main = startMain()
        main.findViewById<View>(R.id.cl_1).performClick()
        phoneLogin("13800000001")
        val child = homeChild(main)
        val rv = child.requireView().findViewById<RecyclerView>(R.id.rv_account)
        until({ accountsIn(rv) }) { it.size == 3 }
        val dialog = openFilter(main, child)
        // The plan row's "add" tile, then 安卓微信 in 系统区服.
        itemOf({ dialog.view?.findViewById(R.id.rvPlans) }, 0).performClick()
        itemOf({ itemOf({ dialog.view?.findViewById(R.id.rv_filter) }, 0).findViewById(R.id.filterRv) }, 1).performClick()
        val commit = dialog.requireView().findViewById<TextView>(R.id.tv_commit_content)
        assertEquals("保存方案并筛选", commit.text.toString())
        dialog.requireView().findViewById<View>(R.id.sl_commit).performClick()
        assertFalse(until({ dialog.isAdded }) { !it })
        assertEquals("方案一保存成功", toastText())
        assertEquals(listOf("1002"), until({ accountsIn(rv) }) { it.size == 1 }.map { it.id })
        val vm = ViewModelProvider(main)["101", HomeViewModel::class.java]
        // The login's home refresh may reload the plans (none chosen) around the save: wait for the save's reload.
        val plans = until({ vm.mCustomSelectorLD.value?.data.orEmpty() }) { it.any { p -> p.isSelected } }
        assertEquals(listOf("""{"area":["awx"]}""" to true), plans.map { it.selector to it.isSelected })
    }

    /** On the pay-back screen, a saved filter plan picked from its plan list narrows the accounts to the plan's. */
    @Test
    fun payBackPlanPickedFiltersTheList() {
        val main = startMain()
        main.findViewById<View>(R.id.cl_1).performClick()
        phoneLogin("13800000003")
        val vm = ViewModelProvider(main)["101", HomeViewModel::class.java]
        vm.saveUpdateSelector("101", "", """{"area":["awx"]}""", "方案一保存成功")
        until({ vm.mSaveUpdateSelectorLD.value }) { it == "方案一保存成功" }
        val payBack = open(Robolectric.buildActivity(PayReBackActivity::class.java))
        val rv = payBack.findViewById<RecyclerView>(R.id.rvAccount)
        until({ accountsIn(rv) }) { it.size == 3 }
        until({ payBack.mHomeViewModel.mGameSelectorLD.value }) { it != null }
        val plans = until({ ReflectionHelpers.getField<SelectDropDownPopupView?>(payBack, "mPlanFilterPop") }) { it != null }!!
        val planList = plans.mViewHolder.findViewById<RecyclerView>(R.id.rv_select).adapter as BaseQuickAdapter<*, *>
        planList.getOnItemClickListener()!!.onItemClick(planList, plans.mViewHolder, 0)
        assertEquals(listOf("1002"), until({ accountsIn(rv) }) { it.size == 1 }.map { it.id })
    }

    /** The props filter ("更多" of the 皮肤 row): two skins picked, the confirmed filter lists only accounts with them. */
    @Test
    fun twoSkinsInThePropsFilterNarrowTheList() {
        val main = startMain()
        val child = homeChild(main)
        val rv = child.requireView().findViewById<RecyclerView>(R.id.rv_account)
        until({ accountsIn(rv) }) { it.size == 3 }
        val dialog = openFilter(main, child)
        // The 皮肤 row is the third, below the fold: the list is scrolled to it.
        dialog.requireView().findViewById<RecyclerView>(R.id.rv_filter).scrollToPosition(2)
        val skinsRow = itemOf({ dialog.view?.findViewById(R.id.rv_filter) }, 2)
        assertEquals("皮肤", skinsRow.findViewById<TextView>(R.id.tvFilterTitle).text.toString())
        // The row previews three skins, then "更多".
        itemOf({ skinsRow.findViewById(R.id.filterSimpleRv) }, 3).performClick()
        val chips = { dialog.view?.findViewById<RecyclerView>(R.id.rv_hero) }
        itemOf(chips, 1).performClick()
        itemOf(chips, 2).performClick()
        assertEquals("已选(2)", dialog.requireView().findViewById<TextView>(R.id.tv_select).text.toString())
        dialog.requireView().findViewById<View>(R.id.img_back_filter).performClick()
        dialog.requireView().findViewById<View>(R.id.sl_commit).performClick()
        assertEquals(listOf("1002"), until({ accountsIn(rv) }) { it.size == 1 }.map { it.id })
    }

    /** The accounts of the Collect tab's own rows (not its recommendations). */
    private fun collected(main: MainActivity): List<String> {
        val page = fragments(main).filterIsInstance<UserCollectFragmentImpl>().firstOrNull { it.isResumed } ?: return emptyList()
        val rows = (page.recycleView?.adapter as? UserCollectFragmentImpl.Adapter)?.data.orEmpty()
        return rows.filter { it.itemType == UserCollectFragmentImpl.Companion.AdapterItemType.CollectList.ordinal }
            .mapNotNull { (it.t as? GameAccountBean)?.id }
    }

    /** The Collect tab asks a logged-out user to log in; a favourite added on an account's detail then shows in it. */
    @Test
    fun favouriteShowsInTheCollectTab() {
        val main = startMain()
        main.findViewById<View>(R.id.cl_1).performClick()
        phoneLogin("13800000000")
        val rv = homeChild(main).requireView().findViewById<RecyclerView>(R.id.rv_account)
        val card = until({
            // A laid-out card only: one of a list still being replaced has no position yet.
            (0 until rv.childCount).map { rv.getChildAt(it) }.filter { rv.getChildAdapterPosition(it) >= 0 }
                .mapNotNull { it.findViewById<AccountInfoViewV2>(R.id.accountInfoView) }
                .firstOrNull { ReflectionHelpers.getField<GameAccountBean?>(it, "mBean")?.id == "1001" }
        }) { it != null }!!
        card.performClick()
        val next = shadowOf(main).nextStartedActivity
        assertEquals(AccountDetailActivity::class.java.name, next?.component?.className)
        val detail = open(Robolectric.buildActivity(AccountDetailActivity::class.java, next))
        val label = detail.findViewById<TextView>(R.id.tv_favourite)
        until({ label.text.toString() }) { it == "收藏" }
        detail.findViewById<View>(R.id.img_collect).performClick()
        until({ label.text.toString() }) { it == "已收藏" }
        main.findViewById<View>(R.id.cl_1).performClick()
        assertEquals(listOf("1001"), until({ collected(main) }) { it.isNotEmpty() })
    }

    /**
     * The Collect tab in its edit mode ("管理") with the user's favourite picked: the page, and its delete button, which
     * counts the one picked.
     */
    private fun collectEditWithOnePicked(main: MainActivity, phone: String): Pair<UserCollectFragmentImpl, TextView> {
        main.findViewById<View>(R.id.cl_1).performClick()
        phoneLogin(phone)
        HttpManager.getApiService(ApiService::class.java).setAccountCollect("1001").blockingFirst()
        main.findViewById<View>(R.id.cl_1).performClick()
        assertEquals(listOf("1001"), until({ collected(main) }) { it.isNotEmpty() })
        val page = fragments(main).filterIsInstance<UserCollectFragmentImpl>().first { it.isResumed }
        page.requireParentFragment().requireView().findViewById<View>(R.id.tvRight).performClick()
        idle(300)
        itemOf({ page.recycleView }, 0).findViewById<View>(R.id.rl_action).performClick()
        val delete = page.requireView().findViewById<TextView>(R.id.tvDelete)
        assertEquals("删除(1)", delete.text.toString())
        return page to delete
    }

    /**
     * The picked favourite deleted, delete still counts it until the emptied list is back from the server: a tap on it
     * then, with nothing left to delete, leaves no loading over the tab.
     */
    @Test
    fun deleteTapWithNothingLeftLeavesNoLoading() {
        val main = startMain()
        val (page, delete) = collectEditWithOnePicked(main, "13800000004")
        delete.performClick()
        // Once the server has dropped it, it answers slowly: the delete's answer empties the page and asks again.
        val api = HttpManager.getApiService(ApiService::class.java)
        val end = System.currentTimeMillis() + 20_000
        while (api.accountCollectList(1, 20, "-1", -100, 0).blockingFirst().body()!!.data!!.isNotEmpty() && System.currentTimeMillis() < end) Thread.sleep(20)
        synchronized(StubServer::class.java) {
            until({ page.mLoadingPopDialog.isShowing() }) { !it }
            assertTrue(delete.isEnabled)
            delete.performClick()
        }
        until({ collected(main) }) { it.isEmpty() }
        idle(500)
        assertFalse(page.mLoadingPopDialog.isShowing())
    }

    /** The login ended on the server, a delete of the picked favourite fails: the user is asked to log in, not told it is deleted. */
    @Test
    fun failedDeleteIsNotReportedDone() {
        val main = startMain()
        val (_, delete) = collectEditWithOnePicked(main, "13800000005")
        HttpManager.getApiService(ApiService::class.java).logout().blockingFirst()
        delete.performClick()
        until({ UserDao.loginBean }) { it == null }
        idle(500)
        assertEquals("请先登录", toastText())
    }

    /** A quick link on the home page opens its own list: the accounts the server holds for that link. */
    @Test
    fun quickLinkListsItsAccounts() {
        val main = startMain()
        val links = homeChild(main).requireView().findViewById<RecyclerView>(R.id.rv_quick_link)
        until({ links.getChildAt(0) }) { it != null }!!.performClick()
        val next = shadowOf(main).nextStartedActivity
        assertEquals(QuickLinkActivity::class.java.name, next?.component?.className)
        val page = open(Robolectric.buildActivity(QuickLinkActivity::class.java, next))
        val listed = until({ accountsIn(page.findViewById(R.id.rv_account)) }) { it.isNotEmpty() }
        // The server's quick link q1 (the first) holds accounts 1001 and 1003.
        assertEquals(listOf("1001", "1003"), listed.mapNotNull { it.id }.sorted())
    }

    /** The quick-link route (as a banner or message sends it) opens the link's list under its title. */
    @Test
    fun quickLinkRouteOpensItsTitledList() {
        val main = startMain()
        homeChild(main)
        RouterManage.executeRouter(main, "qugame://game.com/app/account/quickLink?gameId=101&title=${Uri.encode("低价专区")}&quickLinkId=q2")
        val next = until({ shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }) { it != null }
        val page = open(Robolectric.buildActivity(QuickLinkActivity::class.java, next))
        assertEquals("低价专区", page.binding.navComponent.getTitle())
        // The server's quick link q2 holds account 1002 alone.
        assertEquals(listOf("1002"), until({ accountsIn(page.findViewById(R.id.rv_account)) }) { it.isNotEmpty() }.map { it.id })
    }

    /** A game picked on the all-games page (its page calls the "android" bridge) turns the home pager to that game's accounts. */
    @Test
    fun allGamesPickShowsThatGamesAccounts() {
        val main = startMain()
        homeChild(main)
        main.findViewById<View>(R.id.ll_all_game).performClick()
        val web = until({ webViewIn(main.window.decorView) }) { it != null }!!
        (shadowOf(web).getJavascriptInterface("android") as JsAllGameApi).selectGame("""{"gameId":"102","name":"荒野求生"}""")
        val child = until({ fragments(main).filterIsInstance<HomeChildFragment>().firstOrNull { it.isResumed && gameOf(it) == "102" } }) { it != null }!!
        assertEquals("102", SPStaticUtils.getString("sp_init_game_id"))
        assertEquals(listOf("2001"), until({ accountsIn(child.view?.findViewById(R.id.rv_account)) }) { it.isNotEmpty() }.map { it.id })
    }

    /** The orchard user's title bar shows its entry with the water dot; back on the home tab the guide shows, once, and opens the orchard. */
    @Test
    fun orchardGuideShowsOnceAndOpensTheOrchard() {
        startMain().findViewById<View>(R.id.cl_1).performClick()
        phoneLogin("13800000002")
        // The home page reads the orchard as it starts: the next starts, logged in, away to a tab and back home.
        fun homeAgain() {
            val main = startMain()
            homeChild(main)
            // The seed's waterRed 1: the orchard's entry in the title bar, with its dot.
            assertTrue(until({ main.findViewById<View>(R.id.rt_water_collect).isShown }) { it })
            main.findViewById<View>(R.id.cl_1).performClick()
            idle(500)
            main.findViewById<View>(R.id.cl_0).performClick()
            idle(1_000)
        }
        val guides = { ShadowDialog.getShownDialogs().filterIsInstance<HomeOrchardGuideDialog>() }
        homeAgain()
        val guide = until(guides) { it.isNotEmpty() }.single()
        assertTrue(guide.isShowing)
        // It is seen: its button laid out, with its word.
        val button = guide.findViewById<View>(R.id.iv_home_active_guide_btn)
        assertTrue(button.width > 0 && "去果园" in visibleTexts(guide.window!!.decorView))
        button.performClick()
        val next = until({ shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }) { it != null }
        val page = open(Robolectric.buildActivity(BaseWebViewActivity::class.java, next))
        val url = until({ webViewIn(page.window.decorView)?.let { shadowOf(it).lastLoadedUrl } }) { it != null }
        assertEquals(H5Address.ORCHARD, url?.substringBefore('?'))
        homeAgain()
        assertEquals(1, guides().size)
    }

    private fun webViewIn(view: View): WebView? = view as? WebView
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webViewIn(g.getChildAt(it)) } }
}
