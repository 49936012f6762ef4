/*
 * A download button view that shows one app's download or install state and lets a tap start or
 * pause that app's download. setData stores the URL and the app's identity, draws the current
 * state and attaches the click handler, so taps do nothing until it has run. The look is chosen in
 * two ways: setUpUi checks install state and polls DownloadManager for the task status, while the
 * listener callbacks redraw it once this view has been passed to startTask. Each look is set by a
 * small method that rewrites the label, colors, border and progress bar.
 */
package com.calmevel.safety.check.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ColorUtils
import com.calmevel.download.DownloadManager
import com.calmevel.safety.check.R
import com.calmevel.safety.check.databinding.LibSafetyCheckDownloadComponentBinding
import com.calmevel.safety.check.utils.SafetyCheckUtils

class DownloadComponent : FrameLayout, DownloadManager.SimpleDownloadListener {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : super(
        context, attributeSet
    ) {
        // The binding is inflated without attaching to this view, so its root is added here once.
        // viewBinding is lazy, so it is created on this first access.
        addView(viewBinding.root)
    }

    private val viewBinding by lazy {
        LibSafetyCheckDownloadComponentBinding.inflate(LayoutInflater.from(context), this, false)
    }
    private var downloadUrl = ""
    private var packageName = ""
    private var versionName = ""
    private var appSign = ""
    private var isLauncher=false
    private fun completedUi() {
        viewBinding.tvStatus.text = "免流量安装"
        viewBinding.tvStatus.setTextColor(ColorUtils.getColor(R.color.white))
        viewBinding.rfContent.setViewBackgroundColor(ColorUtils.getColor(R.color.main_color))
        viewBinding.rfContent.setBorder(0f, ColorUtils.getColor(R.color.transparent))
        viewBinding.horizontalProgress.visibility = GONE
    }

    private fun goDownloadUI() {
        viewBinding.tvStatus.text = "下载"
        viewBinding.tvStatus.setTextColor(ColorUtils.getColor(R.color.white))
        viewBinding.rfContent.setViewBackgroundColor(ColorUtils.getColor(R.color.main_color))
        viewBinding.rfContent.setBorder(0f, ColorUtils.getColor(R.color.transparent))
        viewBinding.horizontalProgress.visibility = GONE
    }

    private fun installedUI() {
        viewBinding.rfContent.setBorder(0f, ColorUtils.getColor(R.color.transparent))
        viewBinding.horizontalProgress.visibility = GONE
        viewBinding.tvStatus.text = "已安装"
        viewBinding.tvStatus.setTextColor(ColorUtils.getColor(R.color.white))
        viewBinding.rfContent.setViewBackgroundColor(ColorUtils.getColor(R.color.c_C3C3C3))
        // Only setUpUi enables the view again, so an installed app stays untappable until a later
        // install check fails.
        this.isEnabled = false
    }

    private fun pauseUi() {
        viewBinding.tvStatus.text = "继续"
        viewBinding.tvStatus.setTextColor(ColorUtils.getColor(R.color.white))
        viewBinding.rfContent.setViewBackgroundColor(ColorUtils.getColor(R.color.main_color))
        viewBinding.rfContent.setBorder(0f, ColorUtils.getColor(R.color.transparent))
        viewBinding.horizontalProgress.visibility = GONE
    }

    private fun progressUi(progress: Int) {
        viewBinding.tvStatus.text = "$progress%"
        viewBinding.tvStatus.setTextColor(ColorUtils.getColor(R.color.black))
        viewBinding.rfContent.setViewBackgroundColor(ColorUtils.getColor(R.color.transparent))
        // Progress gives an outlined button with a transparent fill, a 1dp main-color border and a
        // visible bar. For example, 42 gives the label 42% and a bar value of 42.
        viewBinding.rfContent.setBorder(SizeUtils.dp2px(1f).toFloat(), ColorUtils.getColor(R.color.main_color))
        viewBinding.horizontalProgress.visibility = VISIBLE
        viewBinding.horizontalProgress.progress = progress
    }

    private fun setUpListener() {
        ClickUtils.applySingleDebouncing(this) {
            // The first group of statuses starts or resumes the task with this view as listener.
            // The second group pauses it and redraws from the new status. Any other value is
            // ignored.
            val status = DownloadManager.getTaskStatus(downloadUrl).toInt()
            when (status) {
                0, -2, 5, -1, -4, -3 -> {
                    DownloadManager.startTask(downloadUrl, this, true)
                }
                1, 2, 6, 3 -> {
                    DownloadManager.pauseTask(downloadUrl)
                    setUpUi()
                }
            }
        }
        // A task that is already running when data is set is paused and restarted, so this view is
        // passed to it as listener and receives its callbacks.
        if (DownloadManager.isDownloading(downloadUrl)) {
            DownloadManager.pauseTask(downloadUrl)
            DownloadManager.startTask(downloadUrl, this, true)
        }
    }

    private fun setUpUi() {
        // The install check takes priority over task status. installedUI disables the view, and
        // it is enabled again here when the app is not installed.
        if (SafetyCheckUtils.checkIsInstallCorrect(packageName, versionName, appSign, isLauncher)) {
            installedUI()
            return
        }
        this.isEnabled = true
        // Only these four statuses change the look here. Any other status keeps whatever was drawn
        // last, such as the progress state from callbacks.
        when (DownloadManager.getTaskStatus(downloadUrl).toInt()) {
            0 -> {
                goDownloadUI()
            }
            -1, -2 -> {
                pauseUi()
            }
            -3 -> {
                completedUi()
            }
        }
    }

    private fun startUi() {
        viewBinding.tvStatus.text = "等待中"
        viewBinding.tvStatus.setTextColor(ColorUtils.getColor(R.color.white))
        viewBinding.rfContent.setViewBackgroundColor(ColorUtils.getColor(R.color.main_color))
        viewBinding.rfContent.setBorder(0f, ColorUtils.getColor(R.color.transparent))
        viewBinding.horizontalProgress.visibility = GONE
    }

    /**
     * Each call replaces the stored app identity, redraws the view and sets the click handler
     * again. If this URL's task is already downloading, it also restarts that task.
     */
    fun setData(url: String, packageName: String, versionName: String, appSign: String,isLauncher:Boolean) {
        this.downloadUrl = url
        this.packageName = packageName
        this.versionName = versionName
        this.appSign = appSign
        this.isLauncher=isLauncher
        setUpUi()
        setUpListener()
    }

    override fun onTaskComplete(filePath: String) {
        // post queues the redraw on the view's UI thread, whatever thread delivers the callback.
        post {
            completedUi()
        }
    }

    override fun onTaskError() {
        post {
            pauseUi()
        }
    }

    override fun onTaskProgress(progress: Int) {
        post {
            progressUi(progress)
        }
    }

    override fun onTaskStart() {
        post {
            startUi()
        }
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        // Regaining focus rechecks install state and task status, so changes made while the window
        // lacked focus are shown.
        if (hasWindowFocus) {
            setUpUi()
        }
    }
}
