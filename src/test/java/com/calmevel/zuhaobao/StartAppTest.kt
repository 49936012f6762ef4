package com.calmevel.zuhaobao

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.ViewAnimator
import com.alibaba.android.arouter.core.LogisticsCenter
import com.calmevel.basemodule.UserDao
import com.calmevel.stubserver.StubServer
import com.calmevel.zuhaobao.main.activity.MainActivity
import com.calmevel.zuhaobao.main.activity.SplashActivity
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.LooperMode
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowViewAnimator
import org.robolectric.util.ReflectionHelpers
import java.io.File

/**
 * The start command's host (README): MainApplication, the application the manifest names, is created,
 * SplashActivity is launched, the run follows it to MainActivity, accepts the privacy agreement,
 * prints the screen's texts and writes target/start-screen.png. The server stand-in answers every
 * base URL.
 *
 *     mvn -B test -Dtest=StartAppTest
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(
    // robolectric.properties gives the module tests a plain Application; this host runs the one
    // the manifest names (checked in start()).
    application = MainApplication::class,
    shadows = [StartAppTest.ShadowLogisticsCenter::class, StartAppTest.ShadowMMKV::class, StartAppTest.ShadowEmptyFlipper::class],
    instrumentedPackages = ["com.alibaba.android.arouter.core", "com.tencent.mmkv", "com.umeng", "com.alibaba.sdk", "com.taobao"]
)
class StartAppTest {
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

    /**
     * ARouter finds its tables by scanning the APK's dex files, which a JVM run has none of; the
     * tables that scan finds (the app's and arouter-api's own, which hold its interceptor and
     * autowired services) are registered the way ARouter's register plugin does it.
     */
    @Implements(LogisticsCenter::class)
    class ShadowLogisticsCenter {
        companion object {
            @Implementation
            @JvmStatic
            fun loadRouterMap() {
                val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java)
                register.isAccessible = true
                for (table in listOf("Root\$\$app", "Providers\$\$app", "Interceptors\$\$app", "Root\$\$arouterapi", "Providers\$\$arouterapi")) {
                    register.invoke(null, "com.alibaba.android.arouter.routes.ARouter\$\$$table")
                }
            }
        }
    }

    /**
     * MMKV's storage is native code that does not load on the JVM: it starts without its library
     * and its native calls answer their defaults.
     */
    @Implements(MMKV::class)
    class ShadowMMKV {
        companion object {
            @Implementation
            @JvmStatic
            fun initialize(context: Context): String = context.filesDir.absolutePath + "/mmkv"

            @Implementation
            @JvmStatic
            fun defaultMMKV(): MMKV = ReflectionHelpers.callConstructor(
                MMKV::class.java, ReflectionHelpers.ClassParameter.from(Long::class.javaPrimitiveType, 1L)
            )
        }
    }

    /**
     * Robolectric's ViewAnimator divides by the child count; a flipper started with no notices (the
     * server has none) shows nothing, as on a device.
     */
    @Implements(ViewAnimator::class)
    class ShadowEmptyFlipper : ShadowViewAnimator() {
        @RealObject
        lateinit var animator: ViewAnimator

        @Implementation
        public override fun showNext() {
            if (animator.childCount > 0) super.showNext()
        }
    }

    @Before
    fun setUp() {
        // Running marquees re-post a frame callback on every frame: frames then follow the clock.
        ShadowChoreographer.setPaused(true)
        startOnTestApplication()
    }

    private val opened = mutableListOf<ActivityController<*>>()

    @After
    fun tearDown() {
        // An open main screen's rolling notice re-posts a frame on every frame into the next test's start.
        opened.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        // Statics outlive one test in the same sandbox, AndroidUtilCode's stored values included:
        // the next test starts as a first run, with nothing accepted and no SDK started.
        UserDao.setAgreePrivacyAgreement(false)
        MainApplication.mWxApi = null
    }

    private fun idle(millis: Long) {
        // Network answers arrive on other threads; the main looper runs what they post.
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }

    private fun texts(view: View, out: MutableList<String>) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) out += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), out)
    }

    /** Splash -> MainActivity -> agreement accepted: the SDKs start and the five tabs show. */
    @Test
    fun start() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).also { opened += it }.setup()
        // The splash opens MainActivity after its 1.5 s gate and /api/common/getSysConf.
        var next: Intent? = null
        val deadline = System.currentTimeMillis() + 20_000
        while (next == null && System.currentTimeMillis() < deadline) {
            idle(100)
            next = shadowOf(splash.get()).nextStartedActivity
        }
        val app = RuntimeEnvironment.getApplication()
        assertEquals(MainApplication::class.java.name, app.packageManager.getApplicationInfo(app.packageName, 0).className)
        assertNotNull("splash did not open the main screen", next)
        assertEquals(MainActivity::class.java.name, next!!.component?.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).also { opened += it }.setup().get()
        idle(500)
        val root = main.window.decorView
        // The agreement dialog covers the main screen until it is accepted.
        root.findViewById<View>(R.id.tvCommit)!!.performClick()
        idle(2_000)
        assertTrue(UserDao.isAgreePrivacyAgreement)
        assertNotNull(MainApplication.mWxApi)
        for (tab in listOf(R.id.cl_0, R.id.cl_1, R.id.cl_2, R.id.cl_3, R.id.cl_4)) {
            assertNotNull(root.findViewById<View>(tab))
        }
        val shown = mutableListOf<String>()
        texts(root, shown)
        println("screen: $shown")
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target").mkdirs()
        File("target/start-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: target/start-screen.png")
    }

    /** The privacy agreement refused: the app closes and privacySdkInit (WeChat, QQ, push, ...) never runs. */
    @Test
    fun agreementRefusedStartsNoSdk() {
        val main = Robolectric.buildActivity(MainActivity::class.java).also { opened += it }.setup().get()
        idle(500)
        main.window.decorView.findViewById<View>(R.id.tvCancel)!!.performClick()
        idle(1_000)
        assertFalse(UserDao.isAgreePrivacyAgreement)
        assertNull(MainApplication.mWxApi)
        assertTrue(main.isFinishing)
    }
}
