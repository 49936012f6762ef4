/*
 * Keeps a registry of windows keyed by a string tag and adds, shows, hides and removes them
 * through WindowManager. Each show function builds LayoutParams from baseParams, adjusts type,
 * size and flags, then hands off to addWindow. addWindow reuses an existing tag, checks overlay
 * permission when asked, adds the view and records an Entry. An entry leaves the map either
 * through dismiss or when its root view detaches, and each path removes it before calling
 * onDismiss, so only the path that removes it runs the callback. DragFrameLayout wraps content for
 * the draggable variant and moves the window by changing the LayoutParams object it shares with
 * addWindow.
 */
package com.calmevel.scan.code.window.core

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.provider.Settings
import android.util.Log
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.WindowManager
import android.widget.FrameLayout
import com.calmevel.scan.code.login.R
import compat.DisplayCutoutHelper
import java.util.LinkedHashMap

object FloatWindowManager {
    private const val LOG_TAG = "FloatWindowManager"

    /**
     * An entry exists only from a successful addView until dismiss or a detach removes it, so
     * isCreate reports exactly that span.
     */
    private val windows = LinkedHashMap<String, Entry>()

    fun isCreate(tag: String) = windows.containsKey(tag)

    /**
     * GONE keeps the window attached and its entry registered, so show can bring it back without
     * adding it again.
     */
    fun hide(tag: String) {
        windows[tag]?.rootView?.visibility = View.GONE
    }

    fun show(tag: String) {
        windows[tag]?.rootView?.visibility = View.VISIBLE
    }

    /**
     * An unknown tag gives null, which is not VISIBLE, so the result is false.
     */
    fun isShow(tag: String) = windows[tag]?.rootView?.visibility == View.VISIBLE

    /**
     * Returns the caller's view, not the DragFrameLayout that wraps it in the draggable case.
     */
    fun getView(tag: String): View? = windows[tag]?.contentView

    fun dismiss(tag: String) {
        // Removing the entry first means the detach listener finds nothing when the view detaches,
        // so onDismiss runs here and not twice.
        val entry = windows.remove(tag) ?: return
        try {
            // Any failure is only logged; the entry is already gone and onDismiss still runs.
            entry.windowManager.removeViewImmediate(entry.rootView)
        } catch (e: Exception) {
            Log.e(LOG_TAG, "removeView failed: $tag", e)
        }
        entry.onDismiss?.invoke()
    }

    fun showInActivity(
        activity: Activity,
        tag: String,
        view: View,
        onCreate: (() -> Unit)? = null,
        onDismiss: (() -> Unit)? = null
    ): Boolean {
        val params = baseParams().apply {
            // A panel tied to the activity's window token replaces the overlay type from
            // baseParams, which is why no overlay permission is checked. The token is read now, so
            // the decor view should already be attached.
            type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL
            token = activity.window.decorView.windowToken
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.MATCH_PARENT
        }
        return addWindow(
            activity.windowManager, activity, tag, view, view, params,
            requireOverlayPermission = false, onCreate = onCreate, onDismiss = onDismiss
        )
    }

    fun showFullScreen(
        context: Context,
        tag: String,
        view: View,
        onCreate: (() -> Unit)? = null,
        onDismiss: (() -> Unit)? = null
    ): Boolean {
        val params = baseParams().apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.MATCH_PARENT
            // On R and later, zero inset types stop the window from being kept clear of the system
            // bars; the two layout flags below let it cover the whole screen.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                fitInsetsTypes = 0
            }
            flags = flags or
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            // Content is drawn into the cutout area: ALWAYS on R and later, SHORT_EDGES on P and
            // Q.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                DisplayCutoutHelper.setCutoutMode(
                    this,
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
                    } else {
                        WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                    }
                )
            }
        }
        return addWindow(
            windowManager(context), context, tag, view, view, params,
            requireOverlayPermission = true, onCreate = onCreate, onDismiss = onDismiss
        )
    }

    /**
     * 可拖动的悬浮窗口（不占满屏幕，仅包裹 view 大小）。
     * @param context 用于 ApplicationContext，不会产生 UI 泄漏
     * @param tag 窗口唯一标识
     * @param view 非空内容
     * @param x 初始 x 位置
     * @param y 初始 y 位置
     */
    fun showDraggable(
        context: Context,
        tag: String,
        view: View,
        x: Int = 0,
        y: Int = 0,
        onCreate: (() -> Unit)? = null,
        onDismiss: (() -> Unit)? = null
    ): Boolean {
        // The check runs before wrapping, because the caller's view would otherwise be put into a
        // second DragFrameLayout that is never used.
        if (windows[tag] != null) {
            show(tag)
            return true
        }
        val params = baseParams().apply {
            width = WindowManager.LayoutParams.WRAP_CONTENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
            this.x = x
            this.y = y
        }
        // Both the layout and addWindow get the same params instance, so drag changes are exactly
        // what updateViewLayout sends.
        val rootView = DragFrameLayout(context.applicationContext, params).apply {
            addView(view)
        }
        // If adding fails, the view is taken back out of the wrapper so that the caller can give
        // it to another parent.
        return addWindow(
            windowManager(context), context, tag, rootView, view, params,
            requireOverlayPermission = true, onCreate = onCreate, onDismiss = onDismiss
        ).also { added -> if (!added) rootView.removeView(view) }
    }

    /**
     * Gravity START|TOP makes x and y offsets from the top-left corner. NOT_TOUCH_MODAL passes
     * touches outside the window to the windows behind it, and NOT_FOCUSABLE keeps key input away
     * from it.
     */
    private fun baseParams(): WindowManager.LayoutParams {
        return WindowManager.LayoutParams().apply {
            type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            } else {
                WindowManager.LayoutParams.TYPE_PHONE
            }
            format = PixelFormat.RGBA_8888
            gravity = Gravity.START or Gravity.TOP
            flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            windowAnimations = R.style.ScanFloatWindowNoAnim
        }
    }

    private fun windowManager(context: Context): WindowManager {
        return context.applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    }

    private fun addWindow(
        wm: WindowManager,
        context: Context,
        tag: String,
        rootView: View,
        contentView: View,
        params: WindowManager.LayoutParams,
        requireOverlayPermission: Boolean,
        onCreate: (() -> Unit)?,
        onDismiss: (() -> Unit)?
    ): Boolean {
        // A tag that is already present returns true and is shown again; the new view, params and
        // callbacks are ignored and onCreate does not run.
        if (windows[tag] != null) {
            show(tag)
            return true
        }
        if (requireOverlayPermission && !Settings.canDrawOverlays(context)) {
            Log.e(LOG_TAG, "addWindow failed, no overlay permission: $tag")
            return false
        }
        return try {
            wm.addView(rootView, params)
            // The entry is recorded only after addView succeeds, so a failed add leaves the map
            // unchanged.
            windows[tag] = Entry(rootView, contentView, wm, onDismiss)
            rootView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                }

                override fun onViewDetachedFromWindow(v: View) {
                    // This covers removals that do not go through dismiss; after dismiss the entry
                    // is already gone, so remove returns null and nothing runs.
                    windows.remove(tag)?.onDismiss?.invoke()
                }
            })
            // onCreate runs after registration, so isCreate(tag) is already true inside it.
            onCreate?.invoke()
            true
        } catch (e: Exception) {
            Log.e(LOG_TAG, "addWindow failed: $tag", e)
            false
        }
    }

    /** 支持拖动的 FrameLayout */
    class DragFrameLayout(
        context: Context,
        private val params: WindowManager.LayoutParams
    ) : FrameLayout(context) {

        /**
         * These are raw screen coordinates. down marks where the gesture started and feeds the
         * slop test; last is the position already applied to the window.
         */
        private var lastX = 0f
        private var lastY = 0f
        private var downX = 0f
        private var downY = 0f
        private var dragging = false
        private val touchSlop: Int

        init {
            touchSlop = ViewConfiguration.get(context).scaledTouchSlop
            isClickable = true
        }

        /**
         * Once movement passes the slop, returning true takes the gesture from the child, and
         * later moves reach onTouchEvent. With a slop of 8 px, a 5 px wobble stays a tap for the
         * child, and a 10 px move starts a drag.
         */
        override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
            when (ev.action) {
                MotionEvent.ACTION_DOWN -> {
                    downX = ev.rawX
                    downY = ev.rawY
                    lastX = ev.rawX
                    lastY = ev.rawY
                    dragging = false
                }
                MotionEvent.ACTION_MOVE -> {
                    if (!dragging && (Math.abs(ev.rawX - downX) > touchSlop ||
                                Math.abs(ev.rawY - downY) > touchSlop)
                    ) {
                        dragging = true
                    }
                }
            }
            return dragging
        }

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouchEvent(event: MotionEvent): Boolean {
            when (event.action) {
                // DOWN arrives here only when no child consumed it, so the same starting state is
                // set up as in the intercept path.
                MotionEvent.ACTION_DOWN -> {
                    downX = event.rawX
                    downY = event.rawY
                    lastX = event.rawX
                    lastY = event.rawY
                    dragging = false
                }

                MotionEvent.ACTION_MOVE -> {
                    if (!dragging && (Math.abs(event.rawX - downX) > touchSlop ||
                                Math.abs(event.rawY - downY) > touchSlop)
                    ) {
                        dragging = true
                    }
                    if (dragging) {
                        val dx = event.rawX - lastX
                        val dy = event.rawY - lastY
                        // The deltas are truncated toward zero. For example, a dx of 12.7 moves
                        // the window 12 px, and the remaining 0.7 is carried into the next move.
                        params.x += dx.toInt()
                        params.y += dy.toInt()
                        lastX += dx.toInt()
                        lastY += dy.toInt()
                        try {
                            // context is the application context given at construction, so this is
                            // the same window service that added the view.
                            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                            wm.updateViewLayout(this, params)
                        } catch (e: Exception) {
                            Log.e(LOG_TAG, "updateViewLayout failed", e)
                        }
                    }
                }
            }
            // Consuming every event, DOWN included, keeps the whole gesture in this layout even
            // when no child takes the touch.
            return true
        }
    }

    /**
     * rootView is what WindowManager adds, removes and hides. The stored windowManager is the one
     * that added it, so dismiss removes the view through that same instance.
     */
    class Entry(
        val rootView: View,
        val contentView: View,
        val windowManager: WindowManager,
        val onDismiss: (() -> Unit)?
    )
}
