package com.calmevel.zuhaobao

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import android.widget.EditText
import androidx.startup.InitializationProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.calmevel.basemodule.UserDao
import com.blankj.utilcode.util.Utils
import com.calmevel.stubserver.StubServer
import com.calmevel.zuhaobao.common.crepo.CommonRepo
import com.calmevel.zuhaobao.login.activity.PhoneLoginActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/**
 * AndroidUtilCode and ARouter keep the first test's Application in statics (ARouter initialises once
 * per JVM): each test's application gets them anew, ARouter with every route table. Robolectric creates
 * none of the manifest's content providers: the androidx.startup one is created as at an app's start
 * (it starts WorkManager, which TrackSDK's upload work needs, once per sandbox).
 */
fun startOnTestApplication() {
    Utils.init(RuntimeEnvironment.getApplication())
    ARouter.getInstance().destroy()
    ARouter.init(RuntimeEnvironment.getApplication())
    Robolectric.setupContentProvider(InitializationProvider::class.java)
}

/**
 * Starts the server stand-in for a job test class and points every base URL and the crash notice at it, as
 * the start command does (module tests of the same run clear the base-URL settings they set).
 */
fun startStubServer() {
    val base = StubServer.start()
    System.setProperty("vallario.network.baseUrl", base)
    System.setProperty("httpmodule.baseUrl.main", "$base/")
    System.setProperty("httpmodule.baseUrl.games", "$base/")
    System.setProperty(CommonRepo.CRASH_NOTICE_URL_PROPERTY, StubServer.localUrl(CommonRepo.CRASH_NOTICE_URL))
}

/**
 * On the phone login screen: types [phone], asks for a code and waits for the new one the server stand-in sends
 * (an earlier test may have had one sent to the phone), types it (or [code]), agrees and logs in.
 */
fun phoneLogin(login: PhoneLoginActivity, phone: String, code: String? = null) {
    login.findViewById<EditText>(R.id.et_phone).setText(phone)
    val before = StubServer.sentCode(phone)
    login.findViewById<View>(R.id.btn_get_sms_code).performClick()
    val sent = waitOnMainLooper("sms code", 20) { StubServer.sentCode(phone)?.takeIf { it != before } }
    login.findViewById<EditText>(R.id.et_sms_code).setText(code ?: sent)
    login.findViewById<View>(R.id.iv_login_check).performClick()
    login.findViewById<View>(R.id.tv_login).performClick()
}

/**
 * Closes the screens a test opened, last first, before the logout: a login change restarts the home page's
 * rolling notice, and an attached one re-posts a frame on every frame into the next test's start. Then the
 * statics the app keeps for the process go back to a first run's: nothing accepted, nobody logged in, no
 * WeChat client.
 */
fun closeScreensAndLogOut(opened: List<ActivityController<*>>) {
    opened.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
    UserDao.setAgreePrivacyAgreement(false)
    UserDao.saveLoginBean(null)
    MainApplication.mWxApi = null
}

/** Runs the main looper until [value] answers non-null (up to [seconds]); fails naming [what] otherwise. */
fun <T> waitOnMainLooper(what: String, seconds: Int, value: () -> T?): T {
    val end = System.currentTimeMillis() + seconds * 1000L
    while (System.currentTimeMillis() < end) {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        value()?.let { return it }
        Thread.sleep(20)
    }
    throw AssertionError("no $what (last toast: ${ShadowToast.getLatestToast()?.view?.let { visibleTexts(it) } ?: ShadowToast.getTextOfLatestToast()})")
}

/** The non-blank texts of the visible views under [view], in drawing order. */
fun visibleTexts(view: View, out: MutableList<String> = mutableListOf()): List<String> {
    if (view.visibility != View.VISIBLE) return out
    if (view is TextView && view.text.isNotBlank()) out += view.text.toString()
    if (view is ViewGroup) for (i in 0 until view.childCount) visibleTexts(view.getChildAt(i), out)
    return out
}

/** The first view of [type] under [view], [view] itself included. */
fun <V : View> find(view: View, type: Class<V>): V? = when {
    type.isInstance(view) -> type.cast(view)
    view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
    else -> null
}

/** The next screen of [type] the app started (others started before it are passed over), waited for up to 20 s. */
fun <T : Activity> started(type: Class<T>): Intent = waitOnMainLooper(type.simpleName, 20) {
    generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.firstOrNull { it.component?.className == type.name }
}

/** Every fragment of [activity], nested ones included. */
fun fragments(activity: FragmentActivity): List<Fragment> {
    val out = mutableListOf<Fragment>()
    var next: List<Fragment> = activity.supportFragmentManager.fragments
    while (next.isNotEmpty()) {
        out += next
        next = next.flatMap { it.childFragmentManager.fragments }
    }
    return out
}
