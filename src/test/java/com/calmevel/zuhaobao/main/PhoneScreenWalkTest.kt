package com.calmevel.zuhaobao.main

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.SPStaticUtils
import com.calmevel.basemodule.UserDao
import com.calmevel.common.utils.ClipboardHelper
import com.calmevel.stubserver.StubServer
import com.calmevel.zuhaobao.MainApplication
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.StartAppTest
import com.calmevel.zuhaobao.closeScreensAndLogOut
import com.calmevel.zuhaobao.common.manager.GameManage
import com.calmevel.zuhaobao.detail.activity.AccountDetailActivity
import com.calmevel.zuhaobao.find
import com.calmevel.zuhaobao.fragments
import com.calmevel.zuhaobao.home.HomeChildFragment
import com.calmevel.zuhaobao.home.widget.AccountInfoViewV2
import com.calmevel.zuhaobao.login.activity.PhoneLoginActivity
import com.calmevel.zuhaobao.main.activity.MainActivity
import com.calmevel.zuhaobao.main.activity.SplashActivity
import com.calmevel.zuhaobao.order.ConfirmOrderActivity
import com.calmevel.zuhaobao.startOnTestApplication
import com.calmevel.zuhaobao.startStubServer
import com.calmevel.zuhaobao.started
import com.calmevel.zuhaobao.waitOnMainLooper
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.util.ReflectionHelpers

/**
 * The way in from the start on a phone of 360 x 740 dp, by touches at the middle of each control: agreement, login,
 * the tabs, an account's detail and its order screen. Fails on a control that is 0 px, off the screen or covered
 * (the touch then reaches another view and the step's effect never comes), and on any tappable view of a reached
 * screen that is 0 px or off it outside a scrolling list.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(
    qualifiers = "w360dp-h740dp",
    application = MainApplication::class,
    shadows = [StartAppTest.ShadowLogisticsCenter::class, StartAppTest.ShadowMMKV::class, StartAppTest.ShadowEmptyFlipper::class],
    instrumentedPackages = ["com.alibaba.android.arouter.core", "com.tencent.mmkv", "com.umeng", "com.alibaba.sdk", "com.taobao"]
)
class PhoneScreenWalkTest {
    companion object {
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
        UserDao.saveLoginBean(null)
        // Stored values outlive a test in this sandbox: each walk starts as a fresh install, on game 101, with the
        // clipboard notice not yet seen.
        SPStaticUtils.put("sp_init_game_id", "101")
        SPStaticUtils.remove("is_show_permission_notice")
    }

    private val screens = mutableListOf<ActivityController<*>>()

    private fun <T : Activity> open(type: Class<T>, intent: Intent?): T =
        Robolectric.buildActivity(type, intent).also { screens += it }.setup().get()

    @After
    fun tearDown() = closeScreensAndLogOut(screens)

    private fun <T> waitFor(what: String, value: () -> T?): T = waitOnMainLooper(what, 20, value)

    private fun name(view: View) = if (view.id > 0) view.resources.getResourceEntryName(view.id) else view.javaClass.simpleName

    private fun placeOf(view: View): Rect {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        return Rect(at[0], at[1], at[0] + view.width, at[1] + view.height)
    }

    /** [view], once shown and laid out, has a size and lies on its window's screen; answers its place. */
    private fun assertOnScreen(view: View): Rect {
        val root = waitFor("${name(view)} shown") { view.rootView.takeIf { view.isShown && !it.isLayoutRequested } }
        val place = placeOf(view)
        assertTrue("${name(view)} is 0 px: $place", view.width > 0 && view.height > 0)
        assertTrue("${name(view)} is off the ${root.width} x ${root.height} screen: $place", Rect(0, 0, root.width, root.height).contains(place))
        return place
    }

    /** A finger down and up at the middle of [view], given to its window as a touch screen does. */
    private fun tap(view: View) {
        val place = assertOnScreen(view)
        val x = place.exactCenterX()
        val y = place.exactCenterY()
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(time, time, action, x, y, 0)
            view.rootView.dispatchTouchEvent(event)
            event.recycle()
        }
    }

    /** The root views of every open window (activities, dialogs, popups). */
    private fun windows(): List<View> = ReflectionHelpers.getField<List<View>>(WindowManagerGlobal.getInstance(), "mViews").toList()

    private fun scrolls(view: View) = view is RecyclerView || view is ScrollView || view is NestedScrollView ||
        view is HorizontalScrollView || view is ViewPager || view is ViewPager2

    /**
     * Every shown view of [activity] that answers a tap has a size and, outside scrolling lists, lies on the screen.
     */
    private fun assertControlsOnScreen(activity: Activity) {
        fun check(view: View, inList: Boolean) {
            // Hidden or slid away by the code (a back-to-top button, an edit bar) until it shows it.
            if (view.visibility != View.VISIBLE || view.translationX != 0f || view.translationY != 0f) return
            // A picture the server sends (a banner, a tip) or a text the code fills has its size once it comes; no
            // picture loads here.
            val awaitsContent = view is ImageView && view.drawable == null || view is TextView && view.text.isEmpty()
            if (view.hasOnClickListeners() && view.isShown && !awaitsContent) {
                assertTrue("${activity.javaClass.simpleName}: ${name(view)} is 0 px", view.width > 0 && view.height > 0)
                if (!inList) assertOnScreen(view)
            }
            if (view is ViewGroup) for (i in 0 until view.childCount) check(view.getChildAt(i), inList || scrolls(view))
        }
        val root = waitFor("${activity.javaClass.simpleName} laid out") { activity.window.decorView.takeIf { !it.isLayoutRequested } }
        check(root, false)
    }

    private fun type(field: EditText, text: String) {
        tap(field)
        field.setText(text)
    }

    @Test
    fun wayInFromTheStartIsReachedByTouch() {
        val splash = open(SplashActivity::class.java, null)
        val next = waitFor("main screen") { shadowOf(splash).nextStartedActivity }
        waitFor("server's games") { GameManage.getGames().firstOrNull { it.gameId == "101" } }
        val main = open(MainActivity::class.java, next)
        val agree = waitFor("agreement") { main.window.decorView.findViewById<View>(R.id.tvCommit) }
        assertControlsOnScreen(main)
        tap(agree)
        waitFor("agreement accepted") { UserDao.isAgreePrivacyAgreement.takeIf { it } }

        // Logged out, the collect tab opens the phone login.
        tap(main.findViewById(R.id.cl_1))
        val login = open(PhoneLoginActivity::class.java, started(PhoneLoginActivity::class.java))
        assertControlsOnScreen(login)
        val phone = "13800000000"
        type(login.findViewById(R.id.et_phone), phone)
        val before = StubServer.sentCode(phone)
        tap(login.findViewById(R.id.btn_get_sms_code))
        val code = waitFor("sms code") { StubServer.sentCode(phone)?.takeIf { it != before } }
        type(login.findViewById(R.id.et_sms_code), code)
        tap(login.findViewById(R.id.iv_login_check))
        tap(login.findViewById(R.id.tv_login))
        waitFor("login") { UserDao.loginBean?.token }
        // The clipboard notice shown at the first login closes at a touch.
        val notice = waitFor("clipboard notice") { windows().firstNotNullOfOrNull { find(it, ClipboardHelper.PermissionNoticeDialog::class.java) } }
        tap(notice.popupImplView)
        waitFor("notice closed") { notice.takeIf { !it.isShow } }

        val bar = main.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        for ((index, tab) in listOf(3 to R.id.cl_3, 2 to R.id.cl_2, 1 to R.id.cl_1, 0 to R.id.cl_0)) {
            tap(main.findViewById(tab))
            waitFor("tab $index") { bar.getCurrentIndex().takeIf { it == index } }
            assertControlsOnScreen(main)
        }

        // Home tab: an account card of game 101 opens its detail, whose rent button opens the order screen.
        val card = waitFor("account card") {
            val child = fragments(main).filterIsInstance<HomeChildFragment>().firstOrNull { it.isResumed }
            val list = child?.view?.findViewById<RecyclerView>(R.id.rv_account)?.takeIf { !it.hasPendingAdapterUpdates() }
            (0 until (list?.childCount ?: 0)).map { list!!.getChildAt(it) }
                .filter { list!!.getChildAdapterPosition(it) != RecyclerView.NO_POSITION }
                .firstNotNullOfOrNull { it.findViewById<AccountInfoViewV2>(R.id.accountInfoView) }
        }
        tap(card)
        val detail = open(AccountDetailActivity::class.java, started(AccountDetailActivity::class.java))
        waitFor("detail") { detail.findViewById<TextView>(R.id.tv_favourite).text.toString().ifEmpty { null } }
        assertControlsOnScreen(detail)
        tap(detail.findViewById(R.id.account_order))
        val confirm = open(ConfirmOrderActivity::class.java, started(ConfirmOrderActivity::class.java))
        assertOnScreen(confirm.findViewById(R.id.orderPay))
        assertControlsOnScreen(confirm)
    }
}
