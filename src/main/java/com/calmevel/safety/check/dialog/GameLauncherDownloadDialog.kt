/*
 * Shows a bottom popup saying the environment is not ready, listing the game package and, in
 * launcher mode, the launcher package. The confirm button is enabled only when SafetyCheckUtils
 * reports every required package installed correctly. updateUI runs on creation and again each
 * time the app returns to the foreground while the popup is shown, so installing a package
 * elsewhere and coming back refreshes the state. The close and confirm clicks both go through
 * downloadingCheckStep. On the main scope it checks DownloadManager off the main thread, may ask
 * the user through a second dialog, may pause active tasks, and then dismisses.
 */
package com.calmevel.safety.check.dialog

import android.app.Activity
import android.content.Context
import android.view.View
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.LogUtils
import com.calmevel.basemodule.bean.LauncherGameInfo
import com.calmevel.common.dialog.AppCenterDialog
import com.calmevel.download.DownloadManager
import com.calmevel.safety.check.R
import com.calmevel.safety.check.databinding.LibSafetyCheckDialogGameLauncherDownloadBinding
import com.calmevel.safety.check.utils.SafetyCheckUtils
import com.lxj.xpopup.core.BottomPopupView
import com.vallario.expand.safeResume
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * @property launcherInfo [goLauncher]=true 时有效
 * @property launcherGameInfo [goLauncher]=true 时是游戏信息，为false时是要下单的游戏信息
 * @property goLauncher 当前是去哪里，true为去上号器，false为去商城下单
 * 游戏下载弹窗
 */
internal class GameLauncherDownloadDialog(
    context: Context,
    private val launcherInfo: LauncherGameInfo?,
    private val launcherGameInfo: LauncherGameInfo?,
    private val goLauncher: Boolean,
    val nextStep: (() -> Unit)? = null // 此下载弹窗确定后调用的下一步
) : BottomPopupView(context) {
    /**
     * Bound on first use, which is in onCreate through updateUI, after the popup has its content
     * view.
     */
    private val viewBinding: LibSafetyCheckDialogGameLauncherDownloadBinding by lazy {
        LibSafetyCheckDialogGameLauncherDownloadBinding.bind(
            popupImplView
        )
    }

    /**
     * Main-thread scope for the download check; DownloadManager calls move to Dispatchers.IO
     * inside it.
     */
    var scope: CoroutineScope = MainScope()

    /**
     * Registered in onCreate and removed in onDismiss. Each return to the foreground rebuilds the
     * UI and rechecks install status, and any exception is printed instead of thrown.
     */
    private val appStatus = object : Utils.OnAppStatusChangedListener {
        override fun onForeground(activity: Activity?) {
            try {
                updateUI()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onBackground(activity: Activity?) {}
    }

    override fun getImplLayoutId(): Int {
        return R.layout.lib_safety_check_dialog_game_launcher_download
    }

    override fun onCreate() {
        super.onCreate()
        AppUtils.registerAppStatusChangedListener(appStatus)
        updateUI()
    }

    override fun onDismiss() {
        super.onDismiss()
        AppUtils.unregisterAppStatusChangedListener(appStatus)
    }

    private fun downloadingCheckStep() {
        // Both branches end in dismiss. With no active download it dismisses at once; otherwise it
        // waits for the user's answer, pauses tasks only when the answer is true, then dismisses.
        scope.launch {
            if (hasTaskDownloading()) {
                if (shouldPassDownloading()) {
                    passAllDownloading()
                }
            }else {
                LogUtils.i("3")
                dismiss()
                return@launch
            }
            // 成功执行到这里
            LogUtils.i("3")
            dismiss()
        }
    }

    private suspend fun shouldPassDownloading(): Boolean {
        // Suspends until the prompt is answered. cancelBtnClick resumes true, which leads to
        // pausing the tasks, and okBtnClick resumes false, which leaves them running.
        return suspendCancellableCoroutine { continuation ->
            AppCenterDialog(
                context,
                "温馨提示",
                "当前有正在进行中的下载任务,是否要进行后台下载?",
                "后台下载",
                "取消下载",
                cancelBtnClick = {
                    continuation.safeResume(true)
                    dismiss()
                },
                okBtnClick = {
                    dismiss()
                    continuation.safeResume(false)
                }).showDialog()
        }
    }

    private suspend fun hasTaskDownloading(): Boolean {
        // In launcher mode the result is true if either the launcher URL or the game URL is
        // downloading; in order mode only the game URL counts. A null URL is passed as an empty
        // string.
        return withContext(Dispatchers.IO) {
            if (goLauncher) {
                DownloadManager.isDownloading(launcherInfo?.downloadUrl?:"") || DownloadManager.isDownloading(launcherGameInfo?.downloadUrl?:"")
            } else {
                DownloadManager.isDownloading(launcherGameInfo?.downloadUrl?:"")
            }
        }
    }

    private suspend fun passAllDownloading() {
        withContext(Dispatchers.IO) {
            if (goLauncher) {
                launcherInfo?.downloadUrl?.let {
                    if (DownloadManager.isDownloading(it)) {
                        DownloadManager.pauseTask(it)
                    }
                }
            }
            // The game package is paused in both modes, but the launcher package is only looked at
            // when goLauncher is true.
            launcherGameInfo?.downloadUrl?.let {
                if (DownloadManager.isDownloading(it)) {
                    DownloadManager.pauseTask(it)
                }
            }
        }
    }

    /**
     * Launcher mode requires both the launcher and the game packages to pass the package name,
     * version and signature check; order mode checks only the game. Missing info fields fall back
     * to empty strings and false.
     */
    private fun isInstallStatusPass(): Boolean {
        if (goLauncher) {
            if (!SafetyCheckUtils.checkIsInstallCorrect(
                    launcherInfo?.packageName ?: "",
                    launcherInfo?.version ?: "",
                    launcherInfo?.appSign ?: "",
                    launcherInfo?.isLauncher() ?: false
                )
            ) {
                return false
            }
        }
        if (!SafetyCheckUtils.checkIsInstallCorrect(
                launcherGameInfo?.packageName ?: "",
                launcherGameInfo?.version ?: "",
                launcherGameInfo?.appSign ?: "",
                launcherGameInfo?.isLauncher() ?: false
            )
        ) {
            return false
        }
        return true
    }

    private fun updateConfirmBtnStatus() {
        // Recomputed on every updateUI call, so the button state follows installs made while the
        // app was in the background.
        if (isInstallStatusPass()) {
            viewBinding.rtNext.setDisable(false)
        } else {
            viewBinding.rtNext.setDisable(true)
        }
    }

    /**
     * 页面内容为游戏或商品的更新，都走这里
     */
    private fun updateUI() {
        // The two texts differ only in the goal: starting the game in launcher mode, placing an
        // order otherwise.
        if (goLauncher) {
            viewBinding.rtNext.setText("已准备好上号环境，去启动游戏")
            viewBinding.tvContent.text =
                "当前上号环境未准备好，请按照下方引导，完成上号前准备，再启动游戏。"
        } else {
            viewBinding.rtNext.setText("已准备好上号环境，去下单")
            viewBinding.tvContent.text =
                "当前上号环境未准备好，请按照下方引导，完成上号前准备再下单，以免浪费您的租用时间。"
        }
        // 上号器作为游戏时上号器的下载包时：不展示，作为上号器存在时：展示
        if (goLauncher) {
            viewBinding.launcherItem.setVisibility(View.VISIBLE)
            viewBinding.launcherItem.setData(launcherInfo,true)
            viewBinding.launcherGameItem.setData(launcherGameInfo,false)
            viewBinding.launcherGameItemNotGame.setData(launcherGameInfo,false)
        } else {
            viewBinding.launcherItem.setVisibility(View.GONE)
            viewBinding.launcherGameItem.setData(launcherGameInfo, false)
            viewBinding.launcherGameItemNotGame.setData(launcherGameInfo, false)
        }
        // In either mode the game item is hidden and launcherGameItemNotGame is shown; both still
        // receive the game info above.
        viewBinding.launcherGameItem.setVisibility(View.GONE)
        viewBinding.launcherGameItemNotGame.setVisibility(View.VISIBLE)
        // Listeners are reassigned on every refresh, replacing the previous ones, so repeated
        // foreground events do not stack handlers.
        viewBinding.imgDismiss.setOnClickListener {
            downloadingCheckStep()
        }
        viewBinding.rtNext.setOnClickListener {
            downloadingCheckStep()
        }
        updateConfirmBtnStatus()
        // nextStep is optional; when it is null, nothing runs here.
        viewBinding.rtNext.setOnEnableClickEvent {
            nextStep?.invoke()
        }
    }

    fun showDialog() {
        // Touch-outside and back-press dismissal are turned off, so the popup closes through its
        // own buttons and the download check.
        XPopup.Builder(context)
            .hasShadowBg(false)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asCustom(this).show()
    }
}
