package com.calmevel.zuhaobao.home

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.Utils
import com.calmevel.basemodule.UserDao
import com.calmevel.stubserver.StubServer
import com.calmevel.zuhaobao.MainApplication
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.StartAppTest
import com.calmevel.zuhaobao.common.cbean.MultiItemEntityBean
import com.calmevel.zuhaobao.common.crepo.CommonRepo
import com.calmevel.zuhaobao.home.bean.GameAccountBean
import com.calmevel.zuhaobao.home.bean.GameBean
import com.calmevel.zuhaobao.main.activity.MainActivity
import com.calmevel.zuhaobao.main.activity.SplashActivity
import com.calmevel.zuhaobao.search.activity.GameSearchActivity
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowChoreographer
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
            StubServer.start()
            System.setProperty(CommonRepo.CRASH_NOTICE_URL_PROPERTY, StubServer.localUrl(CommonRepo.CRASH_NOTICE_URL))
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = StubServer.stop()
    }

    @Before
    fun setUp() {
        ShadowChoreographer.setPaused(true)
        Utils.init(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() {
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
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val next = until({ shadowOf(splash).nextStartedActivity }) { it != null }
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        idle(500)
        main.window.decorView.findViewById<View>(R.id.tvCommit)?.performClick()
        idle(1_000)
        return main
    }

    private fun fragments(activity: FragmentActivity): List<Fragment> {
        val out = mutableListOf<Fragment>()
        var next: List<Fragment> = activity.supportFragmentManager.fragments
        while (next.isNotEmpty()) {
            out += next
            next = next.flatMap { it.childFragmentManager.fragments }
        }
        return out
    }

    private fun accountsIn(list: RecyclerView?): List<GameAccountBean> {
        val data = (list?.adapter as? com.chad.library.adapter.base.BaseQuickAdapter<*, *>)?.data ?: return emptyList()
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
        return Robolectric.buildActivity(GameSearchActivity::class.java, next).setup().get()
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
}
