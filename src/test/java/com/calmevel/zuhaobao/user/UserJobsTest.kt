package com.calmevel.zuhaobao.user

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calmevel.basemodule.RouteTo
import com.calmevel.basemodule.SystemConfigUtils
import com.calmevel.basemodule.UserDao
import com.calmevel.router.RouterManage
import com.calmevel.stubserver.StubServer
import com.calmevel.zuhaobao.MainApplication
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.closeScreensAndLogOut
import com.calmevel.zuhaobao.phoneLogin
import com.calmevel.zuhaobao.startOnTestApplication
import com.calmevel.zuhaobao.startStubServer
import com.calmevel.zuhaobao.StartAppTest
import com.calmevel.zuhaobao.common.activity.VersionUpgradeDialogActivity
import com.calmevel.zuhaobao.common.manager.UpgradePretreatmentServiceImpl
import com.calmevel.zuhaobao.find
import com.calmevel.zuhaobao.fragments
import com.calmevel.zuhaobao.home.MessageFragment
import com.calmevel.zuhaobao.login.activity.PhoneLoginActivity
import com.calmevel.zuhaobao.login.dialog.VoiceCaptchaDialog
import com.calmevel.zuhaobao.login.utils.ThirdPartyLoginManager
import com.calmevel.zuhaobao.main.activity.MainActivity
import com.calmevel.zuhaobao.user.activity.LoginBindPhoneActivity
import com.calmevel.zuhaobao.user.activity.SettingActivity
import com.calmevel.zuhaobao.user.activity.UserCouponActivity
import com.calmevel.zuhaobao.user.activity.UserOrderActivity
import com.calmevel.zuhaobao.user.activity.UserPunishActivity
import com.calmevel.zuhaobao.user.activity.UserPunishDetailActivity
import com.calmevel.zuhaobao.user.fragment.UserPunishListFragment
import com.calmevel.zuhaobao.visibleTexts
import com.calmevel.zuhaobao.waitOnMainLooper
import com.calmevel.zuhaobao.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.tauth.Tencent
import io.reactivex.subjects.BehaviorSubject
import org.json.JSONObject
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.net.URLEncoder
import java.util.concurrent.TimeUnit

/**
 * Login (phone, voice code, WeChat and QQ with phone binding), the user centre, logout, the user's lists and
 * messages, and the upgrade check and route against the server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(
    application = MainApplication::class,
    shadows = [StartAppTest.ShadowLogisticsCenter::class, StartAppTest.ShadowMMKV::class, StartAppTest.ShadowEmptyFlipper::class],
    instrumentedPackages = ["com.alibaba.android.arouter.core", "com.tencent.mmkv", "com.umeng", "com.alibaba.sdk", "com.taobao"]
)
class UserJobsTest {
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

    private fun <A : Activity> open(type: Class<A>, intent: Intent? = null): A =
        Robolectric.buildActivity(type, intent).also { opened += it }.setup().get()

    @After
    fun tearDown() {
        closeScreensAndLogOut(opened)
        // The upgrade hold keeps its request in statics for the process: the next test's ARouter would open it again.
        @Suppress("UNCHECKED_CAST")
        (UpgradePretreatmentServiceImpl::class.java.getDeclaredField("upgradeSubject").apply { isAccessible = true }
            .get(null) as BehaviorSubject<UpgradePretreatmentServiceImpl.Companion.UpgradeWrapper>)
            .onNext(UpgradePretreatmentServiceImpl.Companion.UpgradeWrapper(null))
    }

    private fun <T> waitFor(what: String, value: () -> T?): T = waitOnMainLooper(what, 10, value)

    private fun shows(activity: Activity, text: String) =
        waitFor(text) { visibleTexts(activity.window.decorView).firstOrNull { it.contains(text) } }

    /** The text of the last toast (AndroidUtilCode shows it in its own view). */
    private fun toast(text: String) =
        waitFor(text) { ShadowToast.getLatestToast()?.view?.let { v -> visibleTexts(v).firstOrNull { it.contains(text) } } }

    /** MainActivity with the agreement accepted, on the user centre tab. */
    private fun startMainOnUserCentre(): MainActivity {
        val main = open(MainActivity::class.java)
        waitFor("agreement") { main.window.decorView.findViewById<View>(R.id.tvCommit) }.performClick()
        main.findViewById<View>(R.id.cl_3).performClick()
        return main
    }

    /** The login route (the user centre's login entry) opens the phone login screen. */
    private fun openPhoneLogin(): PhoneLoginActivity {
        RouteTo.userWxLogin()
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(PhoneLoginActivity::class.java.name, next?.component?.className)
        return open(PhoneLoginActivity::class.java, next)
    }

    /** The activity of [type] started last (from any context), once there is one. */
    private fun started(type: Class<out Activity>): Intent = waitFor(type.simpleName) {
        shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.takeIf { it.component?.className == type.name }
    }

    /** The first view of [type] under [view]. */
    /** WeChat answers the login screen's sign-in request with an authorised [code], as its app would. */
    private fun wechatAuthorises(code: String) {
        open(WXEntryActivity::class.java).onResp(SendAuth.Resp().apply {
            this.code = code
            state = ThirdPartyLoginManager.STATE_LOGIN
            errCode = BaseResp.ErrCode.ERR_OK
        })
    }

    /** On the bind-phone screen that MainActivity opens: the phone, the code sent to it, the agreement, bind. */
    private fun bindPhone(phone: String) {
        val bind = open(LoginBindPhoneActivity::class.java, started(LoginBindPhoneActivity::class.java))
        bind.findViewById<EditText>(R.id.et_input_phone).setText(phone)
        bind.findViewById<View>(R.id.tv_get_verify_code).performClick()
        waitFor("bind code sent") { bind.findViewById<View>(R.id.tv_get_verify_code).takeIf { !it.isEnabled } }
        bind.findViewById<EditText>(R.id.et_input_verify_code).setText(StubServer.sentCode(phone))
        bind.findViewById<View>(R.id.iv_loginCheck).performClick()
        bind.findViewById<View>(R.id.tv_bindPhone).performClick()
        waitFor("bound login") { UserDao.loginBean?.token }
        assertTrue(bind.isFinishing)
    }

    private fun loggedIn(phone: String): MainActivity {
        val main = startMainOnUserCentre()
        phoneLogin(openPhoneLogin(), phone)
        waitFor("login") { UserDao.loginBean?.token }
        return main
    }

    @Test
    fun phoneLoginWithSentCodeShowsTheUserInUserCentre() {
        val main = loggedIn("13800000000")
        assertEquals("9001", UserDao.userId)
        shows(main, "测试用户")
        shows(main, "用户ID: 9001")
    }

    @Test
    fun newerVersionOpensTheUpgradeDialog() {
        StubServer.setLatestVersion(Int.MAX_VALUE, "9.9.9", "https://dl.example/app.apk")
        startMainOnUserCentre()
        waitFor("update") { SystemConfigUtils.sysConfigBean?.update }
        val setting = open(SettingActivity::class.java)
        setting.findViewById<View>(R.id.ti_current_version).performClick()
        val next = shadowOf(setting).nextStartedActivity
        assertEquals(VersionUpgradeDialogActivity::class.java.name, next?.component?.className)
        shows(open(VersionUpgradeDialogActivity::class.java, next), "9.9.9")
        StubServer.setLatestVersion(0, "", "")
    }

    @Test
    fun upgradeRouteOpensTheDialogOnceTheMainPageIsEntered() {
        val main = startMainOnUserCentre()
        val url = URLEncoder.encode("https://dl.example/app-9.9.9.apk", "UTF-8")
        RouterManage.executeRouter(main, "qugame://game.com/user/common/update?appVersion=9.9.9&title=新版本&content=修复问题&size=30M&url=$url&updateType=1")
        val dialog = open(VersionUpgradeDialogActivity::class.java, started(VersionUpgradeDialogActivity::class.java))
        shows(dialog, "V9.9.9 版本更新")
        shows(dialog, "修复问题")
        // Its update button downloads the APK and starts the package installer, which needs this permission.
        val app = RuntimeEnvironment.getApplication()
        val permissions = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions
        assertTrue(Manifest.permission.REQUEST_INSTALL_PACKAGES in permissions.orEmpty())
    }

    @Test
    fun upgradeRouteBeforeTheMainPageWaitsForIt() {
        UpgradePretreatmentServiceImpl.setHasEnteredMainPageSubject(false)
        RouterManage.executeRouter(RuntimeEnvironment.getApplication(), "qugame://game.com/user/common/update?appVersion=9.9.9&updateType=1")
        // Longer than the hold's one-second delay: nothing opens without the main page.
        Thread.sleep(1500)
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        open(MainActivity::class.java)
        started(VersionUpgradeDialogActivity::class.java)
    }

    @Test
    fun newWechatLoginBindsAPhoneAndThenLogsInByItself() {
        val main = startMainOnUserCentre()
        openPhoneLogin()
        wechatAuthorises("wx-code-31")
        bindPhone("13800000031")
        val userId = UserDao.userId
        shows(main, "用户0031")
        val setting = open(SettingActivity::class.java)
        setting.findViewById<View>(R.id.tv_logout).performClick()
        waitFor("logout") { setting.isFinishing.takeIf { it } }
        // The same WeChat account, now bound, logs in without a phone.
        openPhoneLogin()
        wechatAuthorises("wx-code-31")
        waitFor("wechat login") { UserDao.loginBean?.token }
        assertEquals(userId, UserDao.userId)
        shows(main, "用户0031")
    }

    @Test
    fun newQqLoginFromTheLoginScreenBindsTheUsersPhone() {
        startMainOnUserCentre()
        val login = openPhoneLogin()
        Tencent.setLoginResult(JSONObject().put("openid", "qq-open-9001").put("access_token", "qq-token"))
        login.findViewById<View>(R.id.iv_login_check).performClick()
        login.findViewById<View>(R.id.ivQq).performClick()
        // The phone already has an account: the QQ sign-in is bound to it.
        bindPhone("13800000000")
        assertEquals("9001", UserDao.userId)
        assertTrue(login.isFinishing)
    }

    @Test
    fun voiceCodeLogsIn() {
        startMainOnUserCentre()
        val login = openPhoneLogin()
        val phone = "13800000032"
        login.findViewById<EditText>(R.id.et_phone).setText(phone)
        val entry = login.findViewById<View>(R.id.voice_code_btn)
        assertFalse(entry.isShown)
        login.findViewById<View>(R.id.btn_get_sms_code).performClick()
        val sms = waitFor("sms code") { StubServer.sentCode(phone) }
        waitFor("countdown") { login.findViewById<View>(R.id.btn_get_sms_code).takeIf { !it.isEnabled } }
        assertFalse(entry.isShown)
        // The voice code is offered once the SMS has had the server's showAfterSeconds, laid out with a word to tap.
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS)
        waitFor("voice entry") { entry.takeIf { it.isShown && it.width > 0 && it.height > 0 } }
        assertTrue(visibleTexts(entry).isNotEmpty())
        entry.performClick()
        // The captcha page answers through its "android" bridge.
        val captcha = waitFor("captcha") { find(login.window.decorView, VoiceCaptchaDialog::class.java) }
        val bridge = shadowOf(find(captcha, WebView::class.java)).getJavascriptInterface("android") as VoiceCaptchaDialog.ResultJsApi
        bridge.voiceCaptchaResult(JSONObject().put("status", "success").put("captchaVerifyParam", "scene-voice_code-passed").toString())
        toast("语音验证码已发送")
        val voice = waitFor("voice code") { StubServer.sentCode(phone)?.takeIf { it != sms } }
        login.findViewById<EditText>(R.id.et_sms_code).setText(voice)
        login.findViewById<View>(R.id.iv_login_check).performClick()
        login.findViewById<View>(R.id.tv_login).performClick()
        waitFor("login") { UserDao.loginBean?.token }
    }

    @Test
    fun wrongCodeShowsTheServersError() {
        startMainOnUserCentre()
        val login = openPhoneLogin()
        // The server's codes have six digits: five never match.
        phoneLogin(login, "13800000000", "12345")
        toast("验证码错误")
        assertFalse(UserDao.isLogin())
        assertFalse(login.isFinishing)
    }

    @Test
    fun emptyPhoneIsRefused() {
        startMainOnUserCentre()
        val login = openPhoneLogin()
        login.findViewById<View>(R.id.btn_get_sms_code).performClick()
        toast("请输入正确的手机号")
    }

    @Test
    fun logoutReturnsToLoggedOut() {
        val main = loggedIn("13800000000")
        shows(main, "测试用户")
        val setting = open(SettingActivity::class.java)
        setting.findViewById<View>(R.id.tv_logout).performClick()
        waitFor("logout") { setting.isFinishing.takeIf { it } }
        assertFalse(UserDao.isLogin())
        shows(main, "登录/注册")
    }

    @Test
    fun ordersCouponsAndPenaltiesShowWhatTheServerHolds() {
        loggedIn("13800000000")
        shows(open(UserOrderActivity::class.java), "ZH20260101900")
        shows(open(UserCouponActivity::class.java), "满10元可用")
        shows(open(UserPunishActivity::class.java), "处罚单号：P0001")
    }

    /** A penalty paid while its list is on another tab shows as paid when the "全部" tab is tapped again (its page made anew). */
    @Test
    fun penaltyPaidWhileOnAnotherTabShowsPaidBackOnAll() {
        loggedIn("13800000000")
        val list = open(UserPunishActivity::class.java)
        shows(list, "处罚单号：P0001")
        val tabs = list.findViewById<ViewGroup>(R.id.segment_tab).getChildAt(0) as ViewGroup
        fun page(tab: Int): UserPunishListFragment {
            tabs.getChildAt(tab).performClick()
            return waitFor("page $tab") { fragments(list).filterIsInstance<UserPunishListFragment>().firstOrNull { it.isResumed && it.arguments?.getParcelable<UserPunishActivity.RecordType>("record_type")?.ordinal == tab } }
        }
        (1..3).forEach { page(it) }
        // P0001 is paid from its detail meanwhile.
        val detail = open(UserPunishDetailActivity::class.java, Intent().putExtra("id", "1"))
        waitFor("pay button") { detail.findViewById<View>(R.id.tv_payment).takeIf { it.hasOnClickListeners() } }.performClick()
        shows(detail, "已支付")
        val all = page(0)
        waitFor("P0001 paid on 全部") {
            val rv = all.view?.findViewById<RecyclerView>(R.id.recycle_view)
            (0 until (rv?.childCount ?: 0)).map { rv!!.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(R.id.tvTitle)?.text == "处罚单号：P0001" }
                ?.findViewById<TextView>(R.id.tvState)?.text?.takeIf { it == "已支付" }
        }
    }

    @Test
    fun messageTabShowsTheServersMessages() {
        val main = loggedIn("13800000022")
        val badge = main.findViewById<TextView>(R.id.tv_unread)
        waitFor("unread badge") { badge.takeIf { it.isShown && it.text == "2" } }
        main.findViewById<View>(R.id.cl_2).performClick()
        shows(main, "新用户首单立减2元")
        // Listed is read: the badge goes.
        waitFor("badge cleared") { badge.takeIf { !it.isShown } }
        // A message with a route opens its page.
        val list = fragments(main).filterIsInstance<MessageFragment>().single().requireView().findViewById<RecyclerView>(R.id.recycler_view)
        waitFor("routed message") { list.findViewHolderForAdapterPosition(1)?.itemView }.performClick()
        started(UserCouponActivity::class.java)
    }
}
