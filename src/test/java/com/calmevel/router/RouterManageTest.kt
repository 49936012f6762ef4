package com.calmevel.router

import com.calmevel.basemodule.bus.BottomTabSelectEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RouterManageTest {

    class TabListener {
        val ids = mutableListOf<String>()

        @Subscribe
        fun onTab(event: BottomTabSelectEvent) {
            ids.add(event.id)
        }
    }

    private val listener = TabListener()

    @Before
    fun setUp() = EventBus.getDefault().register(listener)

    @After
    fun tearDown() = EventBus.getDefault().unregister(listener)

    @Test
    fun appSchemeRouteReachesTheBaseModuleRouter() {
        RouterManage.executeRouter(RuntimeEnvironment.getApplication(), "qugame://game.com/home/navigation?index=3")
        RouterManage.executeRouter(RuntimeEnvironment.getApplication(), "huojiangui://game.com/home/navigation?index=4")

        assertEquals(listOf("mine", "activity"), listener.ids)
    }

    @Test
    fun routeOfAnotherSchemeIsIgnored() {
        RouterManage.executeRouter(RuntimeEnvironment.getApplication(), "https://game.com/home/navigation?index=3")

        assertEquals(emptyList<String>(), listener.ids)
    }
}
