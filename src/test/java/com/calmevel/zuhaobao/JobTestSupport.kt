package com.calmevel.zuhaobao

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.startup.InitializationProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.Utils
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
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

/** Runs the main looper until [value] answers non-null (up to [seconds]); fails naming [what] otherwise. */
fun <T> waitOnMainLooper(what: String, seconds: Int, value: () -> T?): T {
    val end = System.currentTimeMillis() + seconds * 1000L
    while (System.currentTimeMillis() < end) {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        value()?.let { return it }
        Thread.sleep(20)
    }
    throw AssertionError("no $what")
}

/** The non-blank texts of the visible views under [view], in drawing order. */
fun visibleTexts(view: View, out: MutableList<String> = mutableListOf()): List<String> {
    if (view.visibility != View.VISIBLE) return out
    if (view is TextView && view.text.isNotBlank()) out += view.text.toString()
    if (view is ViewGroup) for (i in 0 until view.childCount) visibleTexts(view.getChildAt(i), out)
    return out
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
