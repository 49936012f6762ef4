/*
 * Manages the module's floating windows through the EasyFloat library, keyed by string tags. Each
 * public showX method follows the same sequence: return if its tag is already visible, usually
 * dismiss the other listed windows, reuse an existing window with show(), and otherwise build a
 * new view and pass it to showWindow or showFullWindow. Those two builders submit an open-window
 * tracking event and register a dismiss callback that submits a close-window event. The shared
 * showingFloatTag records the most recent show request, and showLoading relies on it to drop a
 * stale deferred creation. Verify and owner-wait windows start a timer when they are created and
 * cancel it when they are dismissed.
 */
package com.calmevel.zhwmodule.utils

import android.content.Context
import android.view.View

import com.vallario.expand.dp
import com.calmevel.common.expand.cancelAutoSize
import com.calmevel.track.TrackBuilder
import com.calmevel.track.enums.TrackType
import com.calmevel.scan.code.enums.TimeEnum
import com.calmevel.zhwmodule.game.LaunchGame
import com.calmevel.zhwmodule.window.AwaitOwnerAssistFloatWindow
import com.calmevel.zhwmodule.window.AwaitOwnerAuthorizationFloatWindow
import com.calmevel.zhwmodule.window.CloseTipsFloatWindow
import com.calmevel.zhwmodule.window.DesktopFloatWindow
import com.calmevel.zhwmodule.window.FaceTipsFloatWindow
import com.calmevel.zhwmodule.window.FullScreenFloatWindow
import com.calmevel.zhwmodule.window.LoadingFloatWindow
import com.calmevel.zhwmodule.window.LoginGameDescriptionFloatWindow
import com.calmevel.zhwmodule.window.LoginGuideFloatWindow
import com.calmevel.zhwmodule.window.OperationPanelFloatWindow
import com.calmevel.zhwmodule.window.OwnerAssistTimeOutFloatWindow
import com.calmevel.zhwmodule.window.OwnerScanFailureFloatWindow
import com.calmevel.zhwmodule.window.RestartToCaptureFloatWindow
import com.calmevel.zhwmodule.window.ScanQrCodeFailureFloatWindow
import com.calmevel.zhwmodule.window.VerifyStatusFloatWindow
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.ShowPattern

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WindowManage {

    /**
     * The tag of the latest show request, written by show, both builders, showLoading and
     * updateVerifyStatus. In this class it is only read inside the showLoading coroutine.
     */
    private var showingFloatTag: String = ""
    /**
     * Set by closeFloat to the tag it hid just before the close-tips window appears.
     */
    var closeFloatTag: String = ""

    /**
     * Every tag that the bulk methods dismiss or scan. "Loading" is the tag of the loading window,
     * and FullScreenFloatWindow.TAG is absent, so that window has its own dismiss method. The
     * order matters because getShowingTag returns the first visible entry.
     */
    private val showTags = arrayListOf(
        "OperationPanelFloatWindow",
        "VerifyStatusFloatWindow",
        "DesktopFloatWindow",
        "Loading",
        "AwaitOwnerAssistFloatWindow",
        "AwaitOwnerAuthorizationFloatWindow",
        "OwnerScanFailureFloatWindow",
        "LoginGuideFloatWindow",
        "RestartToCaptureFloatWindow",
        "OwnerAssistTimeOutFloatWindow",
        "LoginGameDescriptionFloatWindow",
        "CloseTipsFloatWindow",
        "FaceTipsFloatWindow",
        "ScanQrCodeFailureFloatWindow"
    )

    /**
     * Shows a window that already exists under this tag and records it as the showing tag.
     */
    fun show(tag: String) {
        showingFloatTag = tag
        EasyFloat.show(tag)
    }

    fun hide(tag: String) {
        // The isShow guard skips windows that are already hidden or were never created.
        if (isShow(tag)) {
            EasyFloat.hide(tag)
        }
    }

    fun dismiss(tag: String) {
        EasyFloat.dismiss(tag)
    }

    /**
     * True whenever a view exists for the tag, even if it is hidden, so callers can call show() on
     * it instead of building a second window.
     */
    fun isCreate(tag: String): Boolean = EasyFloat.getFloatView(tag) != null

    fun isShow(tag: String) = EasyFloat.isShow(tag)

    /**
     * Dismisses every listed window except the given one, including OperationPanelFloatWindow.
     */
    fun dismissNoTag(tag: String) {
        showTags.forEach {
            if (it != tag) dismiss(it)
        }
    }

    /**
     * Keeps the operation panel and dismisses every other listed window, including the desktop
     * window.
     */
    fun dismissToAll() {
        showTags.forEach {
            if (it != "OperationPanelFloatWindow") dismiss(it)
        }
    }

    /**
     * Builds a draggable, positioned window for the desktop and the operation panel. The x and y
     * offsets default to 0.
     */
    private fun showWindow(
        context: Context,
        tag: String,
        view: View,
        x: Int = 0,
        y: Int = 0
    ) {
        // Recorded before the window exists, so a pending showLoading coroutine sees that another
        // window has taken over.
        showingFloatTag = tag
        TrackBuilder().setTrackType(TrackType.业务埋点)
            .addParams("itemType", "order")
            .addParams("sceneId", "rent")
            .addParams("itemId", LaunchGame.config.orderId)
            .addParams("bhvType", BusinessType.launch_game_open_window.name)
            .addBusinessParams("desc", tag)
            .submit()
        EasyFloat.with(context.cancelAutoSize())
            .setLayout(view)
            .setDragEnable(true)
            .setShowPattern(ShowPattern.ALL_TIME)
            .setTag(tag)
            .setLocation(x, y)
            .registerCallback {
                // Nothing runs on creation here, unlike in showFullWindow.
                createResult { _, _, _ -> }
                // Submits the close-window event with the same order fields as the open event, so
                // each open and close can be paired by tag.
                dismiss {
                    TrackBuilder().setTrackType(TrackType.业务埋点)
                        .addParams("itemType", "order")
                        .addParams("sceneId", "rent")
                        .addParams("itemId", LaunchGame.config.orderId)
                        .addParams("bhvType", BusinessType.launch_game_close_window.name)
                        .addBusinessParams("desc", tag)
                        .submit()
                }
            }
            .show()
    }

    /**
     * callback 收到 1 表示浮窗已创建，4 表示浮窗已关闭
     */
    private fun showFullWindow(
        context: Context,
        tag: String,
        view: View,
        callback: (Int) -> Unit
    ) {
        // Builds a full-screen, non-draggable window with no animation. The callback receives 1 on
        // creation and 4 on dismissal, and 4 is delivered before the close event is submitted.
        showingFloatTag = tag
        TrackBuilder().setTrackType(TrackType.业务埋点)
            .addParams("itemType", "order")
            .addParams("sceneId", "rent")
            .addParams("itemId", LaunchGame.config.orderId)
            .addParams("bhvType", BusinessType.launch_game_open_window.name)
            .addBusinessParams("desc", tag)
            .submit()
        EasyFloat.with(context.cancelAutoSize())
            .setMatchParent(widthMatch = true, heightMatch = true)
            .setLayout(view)
            .setAnimator(null)
            .setDragEnable(false)
            .setShowPattern(ShowPattern.ALL_TIME)
            .setTag(tag)
            .registerCallback {
                // Fires only when EasyFloat creates the window. A window reopened through show()
                // never reaches this builder, so it gets no new callback.
                createResult { _, _, _ -> callback(1) }
                dismiss {
                    callback(4)
                    TrackBuilder().setTrackType(TrackType.业务埋点)
                        .addParams("itemType", "order")
                        .addParams("sceneId", "rent")
                        .addParams("itemId", LaunchGame.config.orderId)
                        .addParams("bhvType", BusinessType.launch_game_close_window.name)
                        .addBusinessParams("desc", tag)
                        .submit()
                }
            }
            .show()
    }

    fun updateStatusFloat(isLandscape: Boolean) {
    }

    /**
     *浮窗显示
     */
    fun showDesktop(context: Context) {
        // The desktop window does not dismiss other windows, so it can sit on top of them.
        if (isShow("DesktopFloatWindow")) return
        if (isCreate("DesktopFloatWindow")) {
            show("DesktopFloatWindow")
            return
        }
        showWindow(
            context, "DesktopFloatWindow", DesktopFloatWindow(context.cancelAutoSize()),
            y = 40.dp
        )
    }

    fun showOperationPanel(context: Context) {
        if (isShow("OperationPanelFloatWindow")) return
        // This runs before the isCreate check. dismissToAll spares the panel, so an existing panel
        // can still be reused on the next line.
        dismissToAll()
        if (isCreate("OperationPanelFloatWindow")) {
            show("OperationPanelFloatWindow")
            return
        }
        showWindow(
            context,
            "OperationPanelFloatWindow",
            OperationPanelFloatWindow(context.cancelAutoSize()),
            y = 24.dp
        )
    }

    fun showLoading(context: Context) {
        if (isShow("Loading")) return
        dismissToAll()
        if (isCreate("Loading")) {
            show("Loading")
            return
        }
        // Claims the showing tag now, although the window itself is created later on the main
        // dispatcher.
        showingFloatTag = "Loading"
        LaunchGame.scope.launch(Dispatchers.Main) {
            // Drops the deferred creation if another show request happened first or a Loading
            // window already exists. For example, if showVerifyStatus runs before this coroutine,
            // showingFloatTag is "VerifyStatusFloatWindow", so no loading window covers it.
            if (showingFloatTag != "Loading" || isCreate("Loading")) return@launch
            val window = LoadingFloatWindow(context.cancelAutoSize())
            showFullWindow(context, "Loading", window) {}
        }
    }

    fun showVerifyStatus(context: Context) {
        if (isShow("VerifyStatusFloatWindow")) return
        // Uses dismissNoTag rather than dismissToAll, so the operation panel and the loading
        // window are removed as well.
        dismissNoTag("VerifyStatusFloatWindow")
        if (isCreate("VerifyStatusFloatWindow")) {
            show("VerifyStatusFloatWindow")
            return
        }
        showFullWindow(context, "VerifyStatusFloatWindow", VerifyStatusFloatWindow(context.cancelAutoSize())) {
            // The face timer runs only while this window is alive: it starts on creation (1) and
            // is cancelled on dismissal (4).
            when (it) {
                1 -> LaunchGame.timerManage.startTimer(TimeEnum.FACE_TIME)
                4 -> LaunchGame.timerManage.cancelTimer()
            }
        }
    }

    fun showRestartCapture(context: Context) {
        if (isShow("RestartToCaptureFloatWindow")) return
        dismissToAll()
        if (isCreate("RestartToCaptureFloatWindow")) {
            show("RestartToCaptureFloatWindow")
            return
        }
        showFullWindow(
            context,
            "RestartToCaptureFloatWindow",
            RestartToCaptureFloatWindow(context.cancelAutoSize())
        ) {}
    }

    fun showCloseTips(context: Context) {
        // Close tips does not dismiss other windows, so it appears over whatever closeFloat left
        // in place.
        if (isShow("CloseTipsFloatWindow")) return
        if (isCreate("CloseTipsFloatWindow")) {
            show("CloseTipsFloatWindow")
            return
        }
        showFullWindow(context, "CloseTipsFloatWindow", CloseTipsFloatWindow(context.cancelAutoSize())) {}
    }

    /**
     * Hides the window without dismissing it and records its tag, so that window can later be
     * restored with show().
     */
    fun closeFloat(context: Context, tag: String) {
        hide(tag)
        closeFloatTag = tag
        showCloseTips(context)
    }

    fun showLoginGuide(context: Context) {
        // When userCourse status is 1, the guide is skipped: the operation panel opens and is
        // switched to its pre-login state. That switch only works once the panel view exists.
        if (LaunchGame.config.userCourse?.status == 1) {
            showOperationPanel(context)
            showOperationPanelLoginBefore(context)
            return
        }
        if (isShow("LoginGuideFloatWindow")) return
        dismissToAll()
        if (isCreate("LoginGuideFloatWindow")) {
            show("LoginGuideFloatWindow")
            return
        }
        showFullWindow(
            context,
            "LoginGuideFloatWindow",
            LoginGuideFloatWindow(context.cancelAutoSize())
        ) {}
    }

    fun showAwaitOwnerAuthorization(context: Context) {
        if (isShow("AwaitOwnerAuthorizationFloatWindow")) return
        dismissToAll()
        if (isCreate("AwaitOwnerAuthorizationFloatWindow")) {
            show("AwaitOwnerAuthorizationFloatWindow")
            return
        }
        showFullWindow(
            context,
            "AwaitOwnerAuthorizationFloatWindow",
            AwaitOwnerAuthorizationFloatWindow(context.cancelAutoSize())
        ) {
            // Same timer pattern as the verify window, but with the owner-scan duration.
            when (it) {
                1 -> LaunchGame.timerManage.startTimer(TimeEnum.OWNER_SCAN_TIME)
                4 -> LaunchGame.timerManage.cancelTimer()
            }
        }
    }

    fun showAwaitOwnerAssist(context: Context) {
        if (isShow("AwaitOwnerAssistFloatWindow")) return
        dismissToAll()
        if (isCreate("AwaitOwnerAssistFloatWindow")) {
            show("AwaitOwnerAssistFloatWindow")
            return
        }
        showFullWindow(
            context,
            "AwaitOwnerAssistFloatWindow",
            AwaitOwnerAssistFloatWindow(context.cancelAutoSize())
        ) {
            // Same timer pattern, using the owner-await duration.
            when (it) {
                1 -> LaunchGame.timerManage.startTimer(TimeEnum.OWNER_AWAIT_TIME)
                4 -> LaunchGame.timerManage.cancelTimer()
            }
        }
    }

    fun showFaceTips(context: Context) {
        if (isShow("FaceTipsFloatWindow")) return
        dismissToAll()
        if (isCreate("FaceTipsFloatWindow")) {
            show("FaceTipsFloatWindow")
            return
        }
        showFullWindow(context, "FaceTipsFloatWindow", FaceTipsFloatWindow(context.cancelAutoSize())) {}
    }

    fun showOwnerScanFailure(context: Context) {
        if (isShow("OwnerScanFailureFloatWindow")) return
        dismissToAll()
        if (isCreate("OwnerScanFailureFloatWindow")) {
            show("OwnerScanFailureFloatWindow")
            return
        }
        showFullWindow(
            context,
            "OwnerScanFailureFloatWindow",
            OwnerScanFailureFloatWindow(context.cancelAutoSize())
        ) {}
    }

    fun showOwnerAssistTimeOut(context: Context) {
        if (isShow("OwnerAssistTimeOutFloatWindow")) return
        dismissToAll()
        if (isCreate("OwnerAssistTimeOutFloatWindow")) {
            show("OwnerAssistTimeOutFloatWindow")
            return
        }
        showFullWindow(
            context,
            "OwnerAssistTimeOutFloatWindow",
            OwnerAssistTimeOutFloatWindow(context.cancelAutoSize())
        ) {}
    }

    fun showLoginGameDesc(context: Context) {
        if (isShow("LoginGameDescriptionFloatWindow")) return
        dismissToAll()
        if (isCreate("LoginGameDescriptionFloatWindow")) {
            show("LoginGameDescriptionFloatWindow")
            return
        }
        showFullWindow(
            context,
            "LoginGameDescriptionFloatWindow",
            LoginGameDescriptionFloatWindow(context.cancelAutoSize())
        ) {}
    }

    fun showScanFailure(context: Context) {
        if (isShow("ScanQrCodeFailureFloatWindow")) return
        dismissToAll()
        if (isCreate("ScanQrCodeFailureFloatWindow")) {
            show("ScanQrCodeFailureFloatWindow")
            return
        }
        showFullWindow(
            context,
            "ScanQrCodeFailureFloatWindow",
            ScanQrCodeFailureFloatWindow(context.cancelAutoSize())
        ) {}
    }

    fun updateVerifyStatus(context: Context, status: Int) {
        // Status 2 opens the verify window and removes any visible loading window. The showing tag
        // is set again so that a pending showLoading coroutine gives up.
        if (status == 2) {
            showVerifyStatus(context)
            showingFloatTag = "VerifyStatusFloatWindow"
            if (EasyFloat.isShow("Loading")) {
                EasyFloat.dismiss("Loading")
            }
        }
        (EasyFloat.getFloatView("VerifyStatusFloatWindow") as VerifyStatusFloatWindow?)?.let {
            it.changeStatus(status)
        }
    }

    fun showOperationPanelLoginBefore(context: Context) {
        (EasyFloat.getFloatView("OperationPanelFloatWindow") as OperationPanelFloatWindow?)?.let {
            it.loginBefore()
        }
    }

    fun showOperationPanelLoginAfter(context: Context) {
        (EasyFloat.getFloatView("OperationPanelFloatWindow") as OperationPanelFloatWindow?)?.let {
            it.loginAfter()
        }
    }

    /**
     * 关闭全部浮窗
     */
    fun closeAllFloatWindow() {
        // Unlike dismissToAll, this also removes the operation panel. FullScreenFloatWindow.TAG is
        // not in the list.
        showTags.forEach {
            dismiss(it)
        }
    }

    /**
     *  获取悬浮窗状态
     */
    fun getShowingTag(): String {
        // Copies every tag except the operation panel, so the panel is never reported.
        val list = ArrayList<String>()
        showTags.forEach {
            if (it != "OperationPanelFloatWindow") list.add(it)
        }
        list.forEach {
            // Returns the first visible tag in list order. If the desktop and close-tips windows
            // are both visible, "DesktopFloatWindow" is returned because it comes earlier. An
            // empty string means none is visible.
            if (isShow(it)) return it
        }
        return ""
    }

    fun dismissFullScreenFloatWindow() {
        // Needed because this tag is missing from showTags, so the bulk dismiss methods never
        // remove it.
        dismiss(FullScreenFloatWindow.TAG)
    }
}
