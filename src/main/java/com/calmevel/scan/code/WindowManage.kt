/*
 * Manages the app's floating windows, each identified by a string tag. Almost every show method
 * follows the same sequence: it returns early if the tag is already visible, usually clears other
 * windows, redisplays a window that was hidden but still exists, and otherwise builds the view and
 * hands it to FloatWindowManager as either a full-screen or a draggable window. The shared field
 * showingFloatTag records the most recent show request. The deferred Loading window reads it, so a
 * newer request can cancel a pending Loading. Opening and closing a window each submit a tracking
 * event carrying the order id and the window tag.
 */
package com.calmevel.scan.code

import android.content.Context
import android.view.View

import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.Utils
import com.calmevel.scan.code.enums.TimeEnum
import com.calmevel.scan.code.window.AwaitOwnerAssistFloatWindow
import com.calmevel.scan.code.window.AwaitOwnerAuthorizationFloatWindow
import com.calmevel.scan.code.window.CloseTipsFloatWindow
import com.calmevel.scan.code.window.CopyAccountPasswordFloatWindow
import com.calmevel.scan.code.window.DesktopFloatWindow
import com.calmevel.scan.code.window.FaceTipsFloatWindow
import com.calmevel.scan.code.window.LoadingFloatWindow
import com.calmevel.scan.code.window.LoginGameDescriptionFloatWindow
import com.calmevel.scan.code.window.LoginGuideFloatWindow
import com.calmevel.scan.code.window.OperationPanelFloatWindow
import com.calmevel.scan.code.window.OwnerAssistTimeOutFloatWindow
import com.calmevel.scan.code.window.OwnerScanFailureFloatWindow
import com.calmevel.scan.code.window.RestartToCaptureFloatWindow
import com.calmevel.scan.code.window.ScanQrCodeFailureFloatWindow
import com.calmevel.scan.code.window.ScreenshotProgressFloatWindow
import com.calmevel.scan.code.window.VerifyStatusFloatWindow
import com.calmevel.scan.code.window.core.FloatWindowManager
import com.calmevel.track.TrackBuilder
import com.calmevel.track.enums.TrackType
import com.vallario.expand.getDp

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Holds no window objects of its own. Every lookup goes through FloatWindowManager by tag, so a
 * tag string must match exactly between create, show, hide and dismiss calls.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
class WindowManage {

    /**
     * Written by closeFloat with the tag it has just hidden. The value stays until the next
     * closeFloat call.
     */
    var closeFloatTag = ""

    /**
     * Last tag that a show path asked for. showLoading's coroutine compares against it before
     * creating its view, which lets a later request win over a queued Loading.
     */
    private var showingFloatTag = ""

    // 所有悬浮窗口对应的标记
    private val showTags = arrayListOf(
        OperationPanelFloatWindow::class.java.simpleName,
        VerifyStatusFloatWindow::class.java.simpleName,
        DesktopFloatWindow::class.java.simpleName,
        "Loading",
        AwaitOwnerAssistFloatWindow::class.java.simpleName,
        AwaitOwnerAuthorizationFloatWindow::class.java.simpleName,
        OwnerScanFailureFloatWindow::class.java.simpleName,
        LoginGuideFloatWindow::class.java.simpleName,
        RestartToCaptureFloatWindow::class.java.simpleName,
        OwnerAssistTimeOutFloatWindow::class.java.simpleName,
        LoginGameDescriptionFloatWindow::class.java.simpleName,
        CloseTipsFloatWindow::class.java.simpleName,
        FaceTipsFloatWindow::class.java.simpleName,
        ScanQrCodeFailureFloatWindow::class.java.simpleName,
        CopyAccountPasswordFloatWindow::class.java.simpleName,
        ScreenshotProgressFloatWindow::class.java.simpleName
    )

    /**
     * Sends a launch_game_open_window event, then shows the view full screen. FloatWindowManager's
     * first callback becomes onEventBack(1). Its second becomes onEventBack(4), followed by a
     * launch_game_close_window event. Callers use these two codes to start and cancel their
     * timers.
     */
    private fun showFullWindow(
        context: Context, tag: String, view: View, onEventBack: (Int) -> Unit
    ) {
        showingFloatTag = tag
        TrackBuilder().setTrackType(TrackType.业务埋点)
            .addParams("itemType", "order")
            .addParams("sceneId", "rent")
            .addParams("itemId", ScanCodeLoginStatusManage.config.orderId)
            .addParams("bhvType", "launch_game_open_window")
            .addBusinessParams("desc", tag)
            .submit()
        FloatWindowManager.showFullScreen(context, tag, view, {
            onEventBack(1)
        }, {
            onEventBack(4)
            TrackBuilder().setTrackType(TrackType.业务埋点)
                .addParams("itemType", "order")
                .addParams("sceneId", "rent")
                .addParams("itemId", ScanCodeLoginStatusManage.config.orderId)
                .addParams("bhvType", "launch_game_close_window")
                .addBusinessParams("desc", tag)
                .submit()
        })
    }

    /**
     * Draggable variant placed at the x and y offset. It has no state callback for the caller; the
     * close callback only submits the close tracking event.
     */
    private fun showWindow(context: Context, tag: String, view: View, x: Int = 0, y: Int = 0) {
        showingFloatTag = tag
        TrackBuilder().setTrackType(TrackType.业务埋点)
            .addParams("itemType", "order")
            .addParams("sceneId", "rent")
            .addParams("itemId", ScanCodeLoginStatusManage.config.orderId)
            .addParams("bhvType", "launch_game_open_window")
            .addBusinessParams("desc", tag)
            .submit()
        FloatWindowManager.showDraggable(context, tag, view, x, y) {
            TrackBuilder().setTrackType(TrackType.业务埋点)
                .addParams("itemType", "order")
                .addParams("sceneId", "rent")
                .addParams("itemId", ScanCodeLoginStatusManage.config.orderId)
                .addParams("bhvType", "launch_game_close_window")
                .addBusinessParams("desc", tag)
                .submit()
        }
    }

    /**
     * Dismisses every tag in showTags, including the operation panel. Each dismiss runs on the UI
     * thread.
     */
    fun closeAllFloatWindow() {
        showTags.forEach {
            dismiss(it)
        }
    }

    /**
     * Hides the window instead of dismissing it, so isCreate stays true and a later show call for
     * the same tag redisplays the existing view. It then raises the close tips window over it.
     */
    fun closeFloat(context: Context, tag: String) {
        hide(tag)
        closeFloatTag = tag
        showCloseTips(context)
    }

    /**
     * Dismisses only the operation panel, which dismissToAll deliberately keeps.
     */
    fun closeOperationPanel() {
        dismiss(OperationPanelFloatWindow::class.java.simpleName)
    }

    /**
     * 删除窗口
     */
    fun dismiss(tag: String) {
        // ThreadUtils.runOnUiThread runs the block at once on the main thread and posts it
        // otherwise. From a background thread the window may therefore still exist when this
        // method returns.
        ThreadUtils.runOnUiThread {
            FloatWindowManager.dismiss(tag)
        }
    }

    /**
     * 删除除指定TAG之外的所有窗口
     */
    fun dismissNoTag(tag: String) {
        // Unlike dismissToAll, this also removes the operation panel unless that panel is the tag
        // being kept.
        showTags.forEach {
            if (it != tag) {
                dismiss(it)
            }
        }
    }

    fun dismissScreenshotProgress() {
        // dismiss already switches to the UI thread itself, so the outer switch only changes when
        // the inner call is made.
        ThreadUtils.runOnUiThread {
            dismiss(ScreenshotProgressFloatWindow::class.java.simpleName)
        }
    }

    /**
     * Clears every managed window except the operation panel. This keeps the panel alive
     * underneath the full-screen prompts that call this method first.
     */
    fun dismissToAll() {
        showTags.forEach {
            if (it != OperationPanelFloatWindow::class.java.simpleName) {
                dismiss(it)
            }
        }
    }

    /**
     * Returns the first visible tag in showTags order, skipping the operation panel, or "" when
     * none is visible. For example, with both Loading and CloseTips visible it returns "Loading",
     * because Loading comes earlier in the list.
     */
    fun getShowingTag(): String {
        val tags = ArrayList<String>()
        showTags.forEach {
            if (it != OperationPanelFloatWindow::class.java.simpleName) {
                tags.add(it)
            }
        }
        tags.forEach {
            if (isShow(it)) {
                return it
            }
        }
        return ""
    }

    /**
     * 隐藏窗口
     */
    fun hide(tag: String) {
        // Hiding is skipped when the window is not visible. A tag that was never created therefore
        // reaches FloatWindowManager.hide only if isShow reports it as visible.
        if (isShow(tag)) {
            FloatWindowManager.hide(tag)
        }
    }

    /**
     * 指定窗口是否存在
     */
    fun isCreate(tag: String): Boolean {
        return FloatWindowManager.isCreate(tag)
    }

    /**
     * 指定窗口是否显示
     */
    fun isShow(tag: String): Boolean {
        return FloatWindowManager.isShow(tag)
    }

    /**
     * 显示窗口
     */
    fun show(tag: String) {
        // Redisplays an already created window and records it as the latest request. No open
        // tracking event is sent on this path.
        showingFloatTag = tag
        FloatWindowManager.show(tag)
    }

    /**
     * 展示等待车主协助窗口
     */
    fun showAwaitOwnerAssist(context: Context) {
        // The early return keeps a repeat call from dismissing the other windows or restarting the
        // timer.
        if (isShow(AwaitOwnerAssistFloatWindow::class.java.simpleName)) {
            return
        }
        dismissToAll()
        // A window that was hidden but not dismissed is reused, and onEventBack is not registered
        // again. Its timer callbacks are those of the first creation.
        if (isCreate(AwaitOwnerAssistFloatWindow::class.java.simpleName)) {
            show(AwaitOwnerAssistFloatWindow::class.java.simpleName)
        } else {
            showFullWindow(
                context,
                AwaitOwnerAssistFloatWindow::class.java.simpleName,
                AwaitOwnerAssistFloatWindow(context)
            ) { state ->
                when (state) {
                    // State 1 comes from FloatWindowManager's first callback and starts the
                    // owner-await countdown.
                    1 -> {
                        ScanCodeLoginStatusManage.timerManage.startTimer(TimeEnum.OWNER_AWAIT_TIME)
                    }

                    // State 4 comes from the close callback, so closing the window cancels
                    // whatever timer timerManage is running.
                    4 -> {
                        ScanCodeLoginStatusManage.timerManage.cancelTimer()
                    }
                }
            }
        }
    }

    /**
     * 展示等待车主授权窗口
     */
    fun showAwaitOwnerAuthorization(context: Context) {
        if (isShow(AwaitOwnerAuthorizationFloatWindow::class.java.simpleName)) {
            return
        }
        dismissToAll()
        if (isCreate(AwaitOwnerAuthorizationFloatWindow::class.java.simpleName)) {
            show(AwaitOwnerAuthorizationFloatWindow::class.java.simpleName)
        } else {
            showFullWindow(
                context,
                AwaitOwnerAuthorizationFloatWindow::class.java.simpleName,
                AwaitOwnerAuthorizationFloatWindow(context)
            ) { state ->
                when (state) {
                    // Same structure as the owner-assist window, but state 1 starts the owner-scan
                    // countdown.
                    1 -> {
                        ScanCodeLoginStatusManage.timerManage.startTimer(TimeEnum.OWNER_SCAN_TIME)
                    }

                    4 -> {
                        ScanCodeLoginStatusManage.timerManage.cancelTimer()
                    }
                }
            }
        }
    }

    /**
     * Does not call dismissToAll, so the tips appear on top of whatever is still shown. closeFloat
     * relies on this after hiding its window.
     */
    fun showCloseTips(context: Context) {
        if (isShow(CloseTipsFloatWindow::class.java.simpleName)) {
            return
        }
        if (isCreate(CloseTipsFloatWindow::class.java.simpleName)) {
            show(CloseTipsFloatWindow::class.java.simpleName)
        } else {
            showFullWindow(
                context,
                CloseTipsFloatWindow::class.java.simpleName,
                CloseTipsFloatWindow(context)
            ) { }
        }
    }

    fun showCopyAccountPassword(context: Context) {
        if (isShow(CopyAccountPasswordFloatWindow::class.java.simpleName)) {
            return
        }
        dismissToAll()
        if (isCreate(CopyAccountPasswordFloatWindow::class.java.simpleName)) {
            show(CopyAccountPasswordFloatWindow::class.java.simpleName)
        } else {
            // Draggable window placed 24dp down from its anchor. It shows the account details
            // while other windows are cleared.
            showWindow(
                context,
                CopyAccountPasswordFloatWindow::class.java.simpleName,
                CopyAccountPasswordFloatWindow(context),
                0, 24.getDp()
            )
        }
    }

    /**
     * The desktop window leaves the other windows in place and opens 40dp down as a draggable
     * window.
     */
    fun showDesktop(context: Context) {
        if (isShow(DesktopFloatWindow::class.java.simpleName)) {
            return
        }
        if (isCreate(DesktopFloatWindow::class.java.simpleName)) {
            show(DesktopFloatWindow::class.java.simpleName)
        } else {
            showWindow(
                context,
                DesktopFloatWindow::class.java.simpleName,
                DesktopFloatWindow(context),
                0, 40.getDp()
            )
        }
    }

    fun showFaceTips(context: Context) {
        if (isShow(FaceTipsFloatWindow::class.java.simpleName)) {
            return
        }
        dismissToAll()
        if (isCreate(FaceTipsFloatWindow::class.java.simpleName)) {
            show(FaceTipsFloatWindow::class.java.simpleName)
        } else {
            showFullWindow(
                context, FaceTipsFloatWindow::class.java.simpleName, FaceTipsFloatWindow(context)
            ) { }
        }
    }

    /**
     * Loading uses the plain tag "Loading" instead of a class name. showTags and
     * updateVerifyStatus use the same literal.
     */
    fun showLoading(context: Context) {
        if (isShow("Loading")) {
            return
        }
        dismissToAll()
        if (isCreate("Loading")) {
            show("Loading")
        } else {
            // Set before the coroutine is launched, so any show call that runs in between
            // overwrites it and the deferred creation below gives up.
            showingFloatTag = "Loading"
            ScanCodeLoginStatusManage.scope.launch(Dispatchers.Main) {
                // Rechecks inside the Main-dispatched coroutine. Two quick showLoading calls queue
                // two coroutines, and the second one sees isCreate true and stops, so only one
                // Loading view is created.
                if (showingFloatTag != "Loading" || isCreate("Loading")) {
                    return@launch
                }
                val loadingView = LoadingFloatWindow(context)
                showFullWindow(
                    context, "Loading", loadingView
                ) { }
            }
        }
    }

    fun showLoginGameDesc(context: Context) {
        if (isShow(LoginGameDescriptionFloatWindow::class.java.simpleName)) {
            return
        }
        dismissToAll()
        if (isCreate(LoginGameDescriptionFloatWindow::class.java.simpleName)) {
            show(LoginGameDescriptionFloatWindow::class.java.simpleName)
        } else {
            showFullWindow(
                context,
                LoginGameDescriptionFloatWindow::class.java.simpleName,
                LoginGameDescriptionFloatWindow(context)
            ) { }
        }
    }

    /**
     * When userCourse status is 1, the guide is skipped. The method shows the operation panel and
     * switches it to its before-login state.
     */
    fun showLoginGuide(context: Context) {
        //如果关闭之后不再引导则进入指定挂起状态
        run lit@{
            if (ScanCodeLoginStatusManage.config.userCourse?.status == 1) {
                showOperationPanel(context)
                showOperationPanelLoginBefore(context)
                // run is inline, so this return exits showLoginGuide itself, not just the run
                // block.
                return
            }
        }
        if (isShow(LoginGuideFloatWindow::class.java.simpleName)) {
            return
        }
        dismissToAll()
        if (isCreate(LoginGuideFloatWindow::class.java.simpleName)) {
            show(LoginGuideFloatWindow::class.java.simpleName)
        } else {
            showFullWindow(
                context, LoginGuideFloatWindow::class.java.simpleName, LoginGuideFloatWindow(context)
            ) { }
        }
    }

    fun showOperationPanel(context: Context) {
        if (isShow(OperationPanelFloatWindow::class.java.simpleName)) {
            return
        }
        dismissToAll()
        if (isCreate(OperationPanelFloatWindow::class.java.simpleName)) {
            show(OperationPanelFloatWindow::class.java.simpleName)
        } else {
            showWindow(
                context,
                OperationPanelFloatWindow::class.java.simpleName,
                OperationPanelFloatWindow(context),
                0, 24.getDp()
            )
        }
    }

    /**
     * Only affects a panel that already exists. getView returning null makes this a no-op, and the
     * context parameter is not read.
     */
    fun showOperationPanelLoginAfter(context: Context) {
        FloatWindowManager.getView(OperationPanelFloatWindow::class.java.simpleName)
            ?.let { view ->
                (view as OperationPanelFloatWindow).loginAfter()
            }
    }

    /**
     * Same lookup as the after-login variant, but it calls loginBefore on the panel.
     */
    fun showOperationPanelLoginBefore(context: Context) {
        FloatWindowManager.getView(OperationPanelFloatWindow::class.java.simpleName)
            ?.let { view ->
                (view as OperationPanelFloatWindow).loginBefore()
            }
    }

    fun showOwnerAssistTimeOut(context: Context) {
        if (isShow(OwnerAssistTimeOutFloatWindow::class.java.simpleName)) {
            return
        }
        dismissToAll()
        if (isCreate(OwnerAssistTimeOutFloatWindow::class.java.simpleName)) {
            show(OwnerAssistTimeOutFloatWindow::class.java.simpleName)
        } else {
            showFullWindow(
                context,
                OwnerAssistTimeOutFloatWindow::class.java.simpleName,
                OwnerAssistTimeOutFloatWindow(context)
            ) { }
        }
    }

    fun showOwnerScanFailure(context: Context) {
        if (isShow(OwnerScanFailureFloatWindow::class.java.simpleName)) {
            return
        }
        dismissToAll()
        if (isCreate(OwnerScanFailureFloatWindow::class.java.simpleName)) {
            show(OwnerScanFailureFloatWindow::class.java.simpleName)
        } else {
            showFullWindow(
                context,
                OwnerScanFailureFloatWindow::class.java.simpleName,
                OwnerScanFailureFloatWindow(context)
            ) { }
        }
    }

    fun showRestartCapture(context: Context) {
        if (isShow(RestartToCaptureFloatWindow::class.java.simpleName)) {
            return
        }
        dismissToAll()
        if (isCreate(RestartToCaptureFloatWindow::class.java.simpleName)) {
            show(RestartToCaptureFloatWindow::class.java.simpleName)
        } else {
            showFullWindow(
                context,
                RestartToCaptureFloatWindow::class.java.simpleName,
                RestartToCaptureFloatWindow(context)
            ) { }
        }
    }

    fun showScanFailure(context: Context) {
        if (isShow(ScanQrCodeFailureFloatWindow::class.java.simpleName)) {
            return
        }
        dismissToAll()
        if (isCreate(ScanQrCodeFailureFloatWindow::class.java.simpleName)) {
            show(ScanQrCodeFailureFloatWindow::class.java.simpleName)
        } else {
            showFullWindow(
                context,
                ScanQrCodeFailureFloatWindow::class.java.simpleName,
                ScanQrCodeFailureFloatWindow(context)
            ) { }
        }
    }

    /**
     * The whole check-and-create sequence runs on the UI thread, so it can be called from a
     * background screenshot job.
     */
    fun showScreenshotProgress(context: Context) {
        ThreadUtils.runOnUiThread {
            // return@runOnUiThread leaves only the block, not showScreenshotProgress. This window also skips
            // dismissToAll and sits over the others.
            if (isShow(ScreenshotProgressFloatWindow::class.java.simpleName)) {
                return@runOnUiThread
            }
            if (isCreate(ScreenshotProgressFloatWindow::class.java.simpleName)) {
                show(ScreenshotProgressFloatWindow::class.java.simpleName)
            } else {
                // The view is built with the caller's context, while the window itself is attached
                // through the Application context.
                val progressView = ScreenshotProgressFloatWindow(context)
                // 使用 Application 作为窗口的 Context
                showFullWindow(
                    Utils.getApp(), ScreenshotProgressFloatWindow::class.java.simpleName, progressView
                ) { }
            }
        }
    }

    /**
     * dismissNoTag removes everything else, including the operation panel that dismissToAll keeps.
     */
    fun showVerifyStatus(context: Context) {
        if (isShow(VerifyStatusFloatWindow::class.java.simpleName)) {
            return
        }
        dismissNoTag(VerifyStatusFloatWindow::class.java.simpleName)
        if (isCreate(VerifyStatusFloatWindow::class.java.simpleName)) {
            show(VerifyStatusFloatWindow::class.java.simpleName)
        } else {
            showFullWindow(
                context, VerifyStatusFloatWindow::class.java.simpleName, VerifyStatusFloatWindow(context)
            ) { state ->
                when (state) {
                    // State 1 starts the face verification countdown. State 4, from the close
                    // callback, cancels it.
                    1 -> {
                        ScanCodeLoginStatusManage.timerManage.startTimer(TimeEnum.FACE_TIME)
                    }

                    4 -> {
                        ScanCodeLoginStatusManage.timerManage.cancelTimer()
                    }
                }
            }
        }
    }

    /**
     * Does nothing when no progress window exists or the stored view is another type. The text is
     * applied on the UI thread.
     */
    fun updateScreenshotProgress(text: String) {
        ThreadUtils.runOnUiThread {
            val view = FloatWindowManager.getView(ScreenshotProgressFloatWindow::class.java.simpleName)
            if (view is ScreenshotProgressFloatWindow) {
                view.updateProgress(text)
            }
        }
    }

    /**
     * Status 2 brings up the verification window first. Every status, including 2, is then passed
     * to the view if one exists, so a status sent before the window was ever created is dropped.
     */
    fun updateVerifyStatus(context: Context, status: Int) {
        if (status == 2) {
            showVerifyStatus(context)
            // Set explicitly because showVerifyStatus returns early when the window is already
            // visible and then leaves the field untouched. This stops a pending Loading coroutine
            // from creating its view over the verification window.
            showingFloatTag = VerifyStatusFloatWindow::class.java.simpleName
            // Removes Loading directly through FloatWindowManager rather than through dismiss. The
            // call happens on the current thread, not posted to the UI thread.
            if (FloatWindowManager.isShow("Loading")) {
                FloatWindowManager.dismiss("Loading")
            }
        }
        FloatWindowManager.getView(
            VerifyStatusFloatWindow::class.java.simpleName
        )?.let { view ->
            (view as VerifyStatusFloatWindow).changeStatus(status)
        }
    }
}
