// Stand-in for EasyFloat (com.lzf.easyfloat, not served by any registry): adds float windows to the
// WindowManager under a tag, and hides, shows and removes them by tag. A window outside the current
// activity needs the overlay permission (Settings.canDrawOverlays); without it nothing is added and
// createResult is told so. BACKGROUND windows are visible only while the app is in the background.
package com.lzf.easyfloat

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.provider.Settings
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ProcessLifecycleOwner
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern
import com.lzf.easyfloat.interfaces.FloatCallbacks

class EasyFloat private constructor() {

    private class Window(
        val view: View,
        val manager: WindowManager,
        val params: WindowManager.LayoutParams,
        val showPattern: ShowPattern,
        val callbacks: FloatCallbacks
    )

    class Builder internal constructor(private val context: Context) {
        private var view: View? = null
        private var tag: String? = null
        private var dragEnable = true
        private var sidePattern = SidePattern.DEFAULT
        private var showPattern = ShowPattern.ALL_TIME
        private var gravity = Gravity.TOP or Gravity.START
        private var offsetX = 0
        private var offsetY = 0
        private var widthMatch = false
        private var heightMatch = false
        private val callbacks = FloatCallbacks()

        fun setLayout(view: View) = apply { this.view = view }
        fun setTag(tag: String?) = apply { this.tag = tag }
        fun setDragEnable(enable: Boolean) = apply { dragEnable = enable }
        fun setSidePattern(pattern: SidePattern) = apply { sidePattern = pattern }
        fun setShowPattern(pattern: ShowPattern) = apply { showPattern = pattern }

        @JvmOverloads
        fun setGravity(gravity: Int, offsetX: Int = 0, offsetY: Int = 0) = apply {
            this.gravity = gravity
            this.offsetX = offsetX
            this.offsetY = offsetY
        }

        fun setLocation(x: Int, y: Int) = apply {
            gravity = Gravity.TOP or Gravity.START
            offsetX = x
            offsetY = y
        }

        /** No animation is played; null is the only value callers give. */
        fun setAnimator(animator: Any?) = this

        @JvmOverloads
        fun setMatchParent(widthMatch: Boolean = false, heightMatch: Boolean = false) = apply {
            this.widthMatch = widthMatch
            this.heightMatch = heightMatch
        }

        fun registerCallback(builder: FloatCallbacks.Builder.() -> Unit) = apply {
            callbacks.Builder().builder()
        }

        fun show() {
            val key = tag ?: DEFAULT_TAG
            val content = view
            if (windows.containsKey(key)) {
                callbacks.createResult?.invoke(false, "Tag exception. You need to set different EasyFloat tag.", null)
                return
            }
            if (content == null) {
                callbacks.createResult?.invoke(false, "No layout exception. You need to set up the layout file.", null)
                return
            }
            val inActivity = context is Activity
            if (!inActivity && Build.VERSION.SDK_INT >= 23 && !Settings.canDrawOverlays(context)) {
                callbacks.createResult?.invoke(false, "No permission exception. You need to turn on overlay permissions.", null)
                return
            }
            val params = WindowManager.LayoutParams().apply {
                type = if (inActivity) WindowManager.LayoutParams.TYPE_APPLICATION
                else WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                format = PixelFormat.RGBA_8888
                flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                width = if (widthMatch) WindowManager.LayoutParams.MATCH_PARENT else WindowManager.LayoutParams.WRAP_CONTENT
                height = if (heightMatch) WindowManager.LayoutParams.MATCH_PARENT else WindowManager.LayoutParams.WRAP_CONTENT
                gravity = this@Builder.gravity
                x = offsetX
                y = offsetY
            }
            val manager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            try {
                manager.addView(content, params)
            } catch (e: Exception) {
                callbacks.createResult?.invoke(false, e.message, null)
                return
            }
            val window = Window(content, manager, params, showPattern, callbacks)
            windows[key] = window
            if (dragEnable) drag(window, sidePattern)
            watchAppState()
            if (showPattern == ShowPattern.BACKGROUND && inForeground()) content.visibility = View.GONE
            callbacks.createResult?.invoke(true, null, content)
            if (content.visibility == View.VISIBLE) callbacks.show?.invoke(content)
        }
    }

    companion object {
        private const val DEFAULT_TAG = "default"
        private val windows = LinkedHashMap<String, Window>()
        private var watching = false

        @JvmStatic
        fun with(context: Context) = Builder(context)

        @JvmStatic
        @JvmOverloads
        fun dismiss(tag: String? = null, force: Boolean = false) {
            val window = windows.remove(tag ?: DEFAULT_TAG) ?: return
            try {
                window.manager.removeView(window.view)
            } catch (e: Exception) {
                if (!force) e.printStackTrace()
            }
            window.callbacks.dismiss?.invoke()
        }

        @JvmStatic
        @JvmOverloads
        fun hide(tag: String? = null) {
            val window = windows[tag ?: DEFAULT_TAG] ?: return
            window.view.visibility = View.GONE
        }

        @JvmStatic
        @JvmOverloads
        fun show(tag: String? = null) {
            val window = windows[tag ?: DEFAULT_TAG] ?: return
            window.view.visibility = View.VISIBLE
            window.callbacks.show?.invoke(window.view)
        }

        @JvmStatic
        @JvmOverloads
        fun isShow(tag: String? = null): Boolean = windows[tag ?: DEFAULT_TAG]?.view?.visibility == View.VISIBLE

        @JvmStatic
        @JvmOverloads
        fun getFloatView(tag: String? = null): View? = windows[tag ?: DEFAULT_TAG]?.view

        private fun inForeground() =
            ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)

        /** Hides BACKGROUND windows when the app comes to the foreground and shows them when it leaves. */
        private fun watchAppState() {
            if (watching) return
            watching = true
            ProcessLifecycleOwner.get().lifecycle.addObserver(LifecycleEventObserver { _, event ->
                val visible = when (event) {
                    Lifecycle.Event.ON_START -> false
                    Lifecycle.Event.ON_STOP -> true
                    else -> return@LifecycleEventObserver
                }
                windows.filterValues { it.showPattern == ShowPattern.BACKGROUND }.keys.forEach {
                    if (visible) show(it) else hide(it)
                }
            })
        }

        @SuppressLint("ClickableViewAccessibility")
        private fun drag(window: Window, sidePattern: SidePattern) {
            var lastX = 0f
            var lastY = 0f
            window.view.setOnTouchListener { v, event ->
                val params = window.params
                when (event.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        lastX = event.rawX
                        lastY = event.rawY
                        params.gravity = Gravity.TOP or Gravity.START
                        val location = IntArray(2)
                        v.getLocationOnScreen(location)
                        params.x = location[0]
                        params.y = location[1]
                    }
                    MotionEvent.ACTION_MOVE -> {
                        params.x += (event.rawX - lastX).toInt()
                        params.y += (event.rawY - lastY).toInt()
                        lastX = event.rawX
                        lastY = event.rawY
                        window.manager.updateViewLayout(v, params)
                    }
                    MotionEvent.ACTION_UP -> if (sidePattern == SidePattern.AUTO_SIDE) {
                        val screenWidth = v.resources.displayMetrics.widthPixels
                        params.x = if (params.x + v.width / 2 < screenWidth / 2) 0 else screenWidth - v.width
                        window.manager.updateViewLayout(v, params)
                    }
                }
                false
            }
        }
    }
}
