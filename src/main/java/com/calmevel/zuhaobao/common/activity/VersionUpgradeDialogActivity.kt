/*
 * Shows a full-screen app update prompt. It is built from an AppUpdateBean that comes either as an
 * intent extra or from fields the router injects. onCreate injects the router fields, initIntent
 * picks the data source, and initView binds the texts and buttons. The update button starts a
 * download with this activity as listener. Each download callback is posted to a main-looper
 * handler, which shows, advances or dismisses the progress popup and installs the finished file.
 */
package com.calmevel.zuhaobao.common.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AdaptScreenUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.BarUtils
import com.calmevel.basemodule.AppUpdateBean
import com.calmevel.download.DownloadManager
import com.calmevel.zuhaobao.common.cbean.DoNotUpgradeBus
import com.calmevel.zuhaobao.common.crepo.CommonRepo
import com.calmevel.zuhaobao.common.widget.DownloadProgressPopup
import com.calmevel.zuhaobao.databinding.ActivityVersionUpgradeDialogBinding
import com.gyf.immersionbar.ImmersionBar
import java.io.File
import kotlin.jvm.JvmField
import org.greenrobot.eventbus.EventBus

@Route(path = "/user/common/updateActivity")
class VersionUpgradeDialogActivity : AppCompatActivity(), DownloadManager.SimpleDownloadListener {

    companion object {
        /**
         * The bean goes under the "updateBean" key that initIntent reads. The fade transition is
         * applied only when the context is an Activity.
         */
        fun startActivity(context: Context, updateBean: AppUpdateBean) {
            val intent = Intent(context, VersionUpgradeDialogActivity::class.java).apply {
                putExtra("updateBean", updateBean)
            }
            context.startActivity(intent)
            (context as? Activity)?.overridePendingTransition(
                android.R.anim.fade_in, android.R.anim.fade_out
            )
        }
    }

    private var mAppUpdateBean: AppUpdateBean? = null
    private var mContext: Context? = null
    val mCommonRepo: CommonRepo by lazy { CommonRepo() }
    /**
     * Set to true when no "updateBean" extra was found. For update type 1 it decides whether
     * closing saves through the repo or posts an EventBus event.
     */
    private var isFromRoute = false

    /**
     * These fields are filled only by ARouter.inject in onCreate, which runs before initIntent
     * copies them into a bean.
     */
    @Autowired(name = "updateType")
    @JvmField
    var mUpdateType: Int = 0

    @Autowired(name = "url")
    @JvmField
    var mUrl: String = ""

    @Autowired(name = "appVersion")
    @JvmField
    var mAppVersion: String = ""

    @Autowired(name = "title")
    @JvmField
    var mTitle: String = ""

    @Autowired(name = "content")
    @JvmField
    var mContent: String = ""

    @Autowired(name = "size")
    @JvmField
    var mSize: String = ""

    private val mProgressPopupWindow:DownloadProgressPopup by lazy {
        // Built lazily, so it reads the bean only after initIntent has run. The flag is true for
        // every update type except 2.
        DownloadProgressPopup(this, mAppUpdateBean?.updateType != 2, mAppUpdateBean?.url)
    }

    private var mHandler: Handler = Handler(Looper.getMainLooper())

    private val viewBinding by lazy {
        ActivityVersionUpgradeDialogBinding.inflate(layoutInflater)
    }

    private fun initIntent() {
        mAppUpdateBean = intent.getParcelableExtra<AppUpdateBean>("updateBean")
        if (mAppUpdateBean == null) {
            isFromRoute = true
            mAppUpdateBean = AppUpdateBean(
                mAppVersion, mContent, mSize, mTitle, mUpdateType, mUrl
            )
        }
    }

    private fun initUi() {
        ImmersionBar.with(this).fitsSystemWindows(true).init()
        BarUtils.setNavBarVisibility(this, false)
    }

    private fun initUpdateLogical() {
        mAppUpdateBean?.let {
            val activity = this@VersionUpgradeDialogActivity
            viewBinding.versionName.text = "V${it.appVersion} 版本更新"
            viewBinding.updateContent.text = it.content
            // Only type 1 shows the close button; any other type hides it.
            if (it.updateType != 1) {
                viewBinding.closeBtn.visibility = View.GONE
            } else {
                viewBinding.closeBtn.visibility = View.VISIBLE
            }
            viewBinding.closeBtn.setOnClickListener { _ ->
                when (it.updateType) {
                    1 -> {
                        // For type 1, a router launch saves through the repo, while a direct
                        // launch posts DoNotUpgradeBus; both then finish.
                        if (isFromRoute) {
                            mCommonRepo.saveApkUpdateInfo()
                        } else {
                            EventBus.getDefault().post(DoNotUpgradeBus())
                        }
                        activity.finish()
                    }

                    // Type 2 exits the whole app.
                    2 -> {
                        AppUtils.exitApp()
                    }
                }
            }
            viewBinding.updateBtn.setOnClickListener { _ ->
                DownloadManager.startTask(it.url, activity)
            }
        }
    }

    private fun initView() {
        setContentView(viewBinding.root)
        initUi()
        initUpdateLogical()
    }

    override fun getResources(): Resources {
        // The resources are scaled to a 360-unit design width in portrait and a 360-unit design
        // height in landscape.
        return if (ScreenUtils.isPortrait()) {
            AdaptScreenUtils.adaptWidth(super.getResources(), 360)
        } else {
            AdaptScreenUtils.adaptHeight(super.getResources(), 360)
        }
    }

    /**
     * Left empty so that the back key cannot dismiss the prompt.
     */
    override fun onBackPressed() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before initIntent, or a router launch would build the bean from the
        // default empty values.
        ARouter.getInstance().inject(this)
        mContext = this
        initIntent()
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops pending posts, so no queued callback touches the popup after destruction.
        mHandler.removeCallbacksAndMessages(null)
    }

    override fun onTaskComplete(filePath: String) {
        // The popup is dismissed before the installer is started with the downloaded file.
        mHandler.post {
            mProgressPopupWindow.dismiss()
            AppUtils.installApp(File(filePath))
        }
    }

    override fun onTaskError() {

        mHandler.post {
            mProgressPopupWindow.dismiss()
        }
    }

    override fun onTaskProgress(progress: Int) {
        mHandler.post {
            mProgressPopupWindow.setProgress(progress)
        }
    }

    override fun onTaskStart() {
        mHandler.post {
            // The navigation bar is hidden again before the progress popup is centred over the
            // decor view.
            BarUtils.setNavBarVisibility(this@VersionUpgradeDialogActivity, false)
            mProgressPopupWindow.showAtLocation(window.decorView, Gravity.CENTER, 0, 0)
        }
    }

}
