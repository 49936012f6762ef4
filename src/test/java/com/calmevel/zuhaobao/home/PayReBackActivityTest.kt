package com.calmevel.zuhaobao.home

import android.content.ContextWrapper
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPStaticUtils
import com.calmevel.stubserver.StubServer
import com.calmevel.zuhaobao.MainApplication
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.common.cbean.MultiItemEntityBean
import com.calmevel.zuhaobao.home.adapter.GameAccountsAdapter
import com.calmevel.zuhaobao.home.bean.GameAccountBean
import com.vallario.network.NetworkLibrary
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PayReBackActivityTest {
    companion object {
        @AfterClass
        @JvmStatic
        fun stopServer() = StubServer.stop()
    }

    @Before
    fun setUp() {
        // The app's colours are resolved through MainApplication.mContext, which its onCreate sets.
        MainApplication.mContext = MainApplication().also { app ->
            ContextWrapper::class.java.getDeclaredField("mBase").apply { isAccessible = true }
                .set(app, RuntimeEnvironment.getApplication())
        }
        // The http module starts as MainApplication starts it.
        com.calmevel.httpmodule.App().init(RuntimeEnvironment.getApplication(), "ua-test")
        // One server for the whole class: the app keeps its first base URL in static state that
        // outlives a test, so the server stays up (its threads are daemons).
        val base = StubServer.start()
        System.setProperty("httpmodule.baseUrl.main", "$base/")
        System.setProperty("httpmodule.baseUrl.games", "$base/")
        System.setProperty(NetworkLibrary.BASE_URL_PROPERTY, base)
        SPStaticUtils.put(
            "sp_cache_games",
            """[{"gameId":"101","name":"星际对决","template":1,"sortList":[{"sortType":0,"sortTypeName":"综合排序"},{"sortType":1,"sortTypeName":"价格从低到高"}]},
               {"gameId":"102","name":"荒野求生","template":2,"sortList":[{"sortType":0,"sortTypeName":"综合排序"}]}]"""
        )
        SPStaticUtils.put("sp_init_game_id", "102")
    }

    /** The account list once it holds accounts of gameId (empty after 5 s). */
    private fun accountsOf(activity: PayReBackActivity, gameId: String): List<GameAccountBean> {
        val adapter = activity.findViewById<RecyclerView>(R.id.rvAccount).adapter as GameAccountsAdapter
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            val list = adapter.data.mapNotNull { (it as MultiItemEntityBean<*>).t as? GameAccountBean }
            if (list.any { it.gameId == gameId }) return list
            Thread.sleep(50)
        }
        return emptyList()
    }

    /** The screen opens on the cached game and lists that game's accounts from the server. */
    @Test
    fun opensOnTheCachedGameAndListsItsAccounts() {
        val activity = Robolectric.buildActivity(PayReBackActivity::class.java).setup().get()
        val list = accountsOf(activity, "102")
        assertEquals(listOf("2001"), list.map { it.id })
    }

    /** Choosing another game replaces the list with that game's accounts. */
    @Test
    fun choosingAnotherGameListsItsAccounts() {
        val activity = Robolectric.buildActivity(PayReBackActivity::class.java).setup().get()
        accountsOf(activity, "102")
        activity.selectGame(0, false)
        val list = accountsOf(activity, "101")
        assertEquals(listOf("101"), list.map { it.gameId }.distinct())
        assertEquals(3, list.size)
    }
}
