/*
 * Settings screen that wires each settings row to another screen, a web page, a dialog or the
 * system settings, and fills row contents from system config and a view model. initialize
 * registers with EventBus, reads the cache size off the main thread, sets up the static rows and
 * click handlers, attaches observers, then requests bind info and user info. User info drives an
 * invitation-code countdown kept in a single CountDownTimer field. When that countdown finishes it
 * fetches user info again, which either restarts it or hides the row. onDestroy cancels the timer
 * and unregisters from EventBus.
 */
package com.calmevel.zuhaobao.user.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.CountDownTimer
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.calmevel.basemodule.SystemConfigUtils
import com.calmevel.basemodule.RouteTo
import com.calmevel.basemodule.UserDao
import com.calmevel.zhwmodule.extension.toFormatDate1
import com.calmevel.zuhaobao.H5Address
import com.calmevel.zuhaobao.MainApplication
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.base.BaseActivity
import com.calmevel.zuhaobao.common.activity.VersionUpgradeDialogActivity
import com.calmevel.zuhaobao.common.widget.utils.CacheUtils
import com.calmevel.zuhaobao.databinding.ActivitySettingBinding
import com.calmevel.zuhaobao.login.activity.LoginManager
import com.calmevel.zuhaobao.user.bean.UserAuthBus
import com.calmevel.zuhaobao.user.dialog.InputInvitationCodeDialog
import com.calmevel.zuhaobao.user.viewModel.UserCenterViewModel
import com.calmevel.zuhaobao.user.widget.TextItemView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SettingActivity : BaseActivity() {

    /**
     * Inflated once on first access and returned by getViewBinding, so every handler and observer
     * updates the same view tree.
     */
    private val binding by lazy { ActivitySettingBinding.inflate(layoutInflater) }

    /**
     * Request code passed to startActivityForResult for every notification-settings intent;
     * nothing in this class reads the result.
     */
    private val notifyMsgCode = 1001
    /**
     * Holds at most one countdown: startCountDownTimer cancels the previous one before replacing
     * it, and stopTimer cancels and nulls it.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun getLayoutId(): Int = R.layout.activity_setting
    private val mUserCenterModel by lazy { ViewModelProvider(this)[UserCenterViewModel::class.java] }
    override fun initialize() {
        // Paired with the unregister in onDestroy; refresh is the subscriber method that receives
        // events.
        EventBus.getDefault().register(this)
        getCacheSize()
        initUi()
        initListener()
        initVm()

        // Observers are attached in initVm before these two requests are issued.
        mUserCenterModel.getBindInfo()
        mUserCenterModel.getUserInfo()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here stops onTick and onFinish from touching the binding or refetching user
        // info after the activity is destroyed.
        stopTimer()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(bus: UserAuthBus) {
        // The result reaches the real-name row through the mBindInfoLD observer, not through this
        // method.
        mUserCenterModel.getBindInfo()
    }

    private fun initListener() {
        binding.tiAuthRealName.setOnClickListener {
            ActivityUtils.startActivity(RealNameAuthActivity::class.java)
        }
        binding.tiInvitationCode.setOnClickListener {
            // The dialog callback fetches user info again, so the countdown row is restarted or
            // hidden according to the new data.
            InputInvitationCodeDialog(this) { mUserCenterModel.getUserInfo() }.showDialog()
        }
        binding.tiCommonProblem.setOnClickListener {
            RouteTo.baseAppWeb(H5Address.RENT_AGREEMENT_URL)
        }
        binding.tiPushInfo.setOnClickListener { messageNotice() }
        // A missing config or field counts as 0, so the row is hidden unless the config holds
        // exactly 1.
        val isShowRecommend = SystemConfigUtils.sysConfigBean?.showPersonalizedRecommend ?: 0
        if (isShowRecommend == 1) {
            binding.tiPersonalizedRecommendations.setVisibility(View.VISIBLE)
            binding.tiPersonalizedRecommendations.setOnClickListener {
                RouteTo.baseAppWeb(
                    H5Address.PERSONALIZED_RECOMMENDATIONS_URL
                )
            }
        } else {
            binding.tiPersonalizedRecommendations.setVisibility(View.GONE)
        }
        binding.tiClearCache.setOnClickListener { clearCache() }
        binding.tiAccountSave.setOnClickListener {

            ActivityUtils.startActivity(AccountSecurityActivity::class.java)
        }
        binding.tiPunishRecord.setOnClickListener {
            ActivityUtils.startActivity(UserPunishActivity::class.java)
        }
        binding.tiEditInfo.setOnClickListener {
            // A logged-in user goes to the avatar editor; anyone else is sent to the login route
            // instead.
            if (UserDao.isLogin()) {
                ActivityUtils.startActivity(EditUserIconActivity::class.java)
            } else {
                RouteTo.userWxLogin()
            }
        }
        binding.tiCurrentVersion.setOnClickListener {
            LogUtils.v(GsonUtils.toJson(SystemConfigUtils.sysConfigBean?.update).toString())
            val updateBean = SystemConfigUtils.sysConfigBean?.update
            // A missing config or an updateType of 0 means no update and shows a toast; any other
            // value opens the upgrade dialog with the whole update bean.
            val updateType = updateBean?.updateType ?: 0
            if (updateType != 0) {
                updateBean?.let {
                    VersionUpgradeDialogActivity.startActivity(
                        this,
                        it
                    )
                }
            } else {
                ToastUtils.showShort("当前已是最新版本")
            }
        }
        binding.tiCustomerService.setOnClickListener {
            RouteTo.baseAppWeb(H5Address.feedback(UserDao.userId))
        }
        binding.tiAboutUs.setOnClickListener {
            RouteTo.baseAppWeb(H5Address.ABOUT_US)
        }

        binding.tiPdd.setOnClickListener {
            RouteTo.baseAppWeb(H5Address.PDD_ACCOUNT_LIST)
        }

        binding.tiUserInfoCollectList.setOnClickListener {
            RouteTo.baseAppWeb(H5Address.USER_INFO_COLLECT_LIST)
        }
        binding.tiThirdPartyCollectList.setOnClickListener {
            RouteTo.baseAppWeb(H5Address.THIRD_PARTY_COLLECT_LIST)
        }

        // 退出登录
        binding.tvLogout.setOnClickListener {
            LoginManager.logout {
                finish()
            }
        }

        binding.tiDebug.setVisibility(View.GONE)
        binding.buildTime.setVisibility(View.GONE)
    }

    @SuppressLint("SetTextI18n")
    private fun initUi() {
        // The version text is the installed version name plus a fixed suffix, and it is shown with
        // a leading V as the row content.
        val version = AppUtils.getAppVersionName() + "-88"

        binding.tiCurrentVersion.setTip("当前版本" + AppUtils.getAppVersionName() + "-88")
        binding.tiCurrentVersion.setTip("检查更新")
        binding.tiCurrentVersion.setContent("V$version")
        binding.tiCurrentVersion.setContentStyle(TextItemView.ContentColorType.C_171B1F)
        // For type 0 the update hint is switched off; any other value makes takeIf return null, so
        // the elvis branch switches it on.
        val updateType =
            SystemConfigUtils.sysConfigBean?.update?.updateType ?: 0
        updateType.takeIf { it == 0 }?.run {
            binding.tiCurrentVersion.updateTips(false)
        } ?: binding.tiCurrentVersion.updateTips(true)
        binding.tiCurrentVersion.setRightArrowVisibility(false)
        //退出登录按钮
        binding.tvLogout.setVisibility(if (UserDao.isVisitor()) View.GONE else View.VISIBLE)
    }


    private fun initVm() {
        // A null response or null data leaves the row as it is. A non-empty name shows the
        // verified label in a muted color; a null or empty name shows the prompt in orange.
        mUserCenterModel.mBindInfoLD.observe(
            this
        ) { bindInfo ->
            bindInfo?.data?.let {
                if (it.name != null && it.name.isNotEmpty()) {
                    binding.tiAuthRealName.setContent("已认证:" + it.name)
                    binding.tiAuthRealName.setContentStyle(TextItemView.ContentColorType.C_171B1F_50)
                } else {
                    binding.tiAuthRealName.setContent("去认证")
                    binding.tiAuthRealName.setContentStyle(TextItemView.ContentColorType.C_F5832F)
                }
            }
        }

        mUserCenterModel.mUserInfoLD.observe(this) {
            // The pdd row is shown only when pdd equals 1; a null response or null data hides it.
            binding.tiPdd.setVisibility(if (it?.data?.pdd == 1) View.VISIBLE else View.GONE)
            val countDownSecond = it?.data?.countDownSecond

            // A positive value, for example 90, shows the invitation row and restarts a 90-second
            // timer. Null, zero or a negative value hides the row and stops any running timer.
            // Either way the edit row's divider type switches between 0 and 2.
            if (countDownSecond != null && countDownSecond > 0) {
                binding.tiInvitationCode.setVisibility(View.VISIBLE)
                binding.tiEditInfo.setLineType(0)
                startCountDownTimer(countDownSecond)
            } else {
                binding.tiInvitationCode.setVisibility(View.GONE)
                binding.tiEditInfo.setLineType(2)
                stopTimer()
            }

        }
    }

    private fun clearCache() {
        // Clearing and measuring run on the shared cached pool so that disk work stays off the
        // main thread. The result is posted back with runOnUiThread, and an exception is only
        // printed, so no toast appears.
        MainApplication.mCachedThreadPool.execute {
            try {
                CacheUtils.clearAppCache(this)
                val totalCacheSize = CacheUtils.getTotalCacheSize(this)
                runOnUiThread {
                    binding.tiClearCache.setContent(totalCacheSize!!)
                    ToastUtils.showShort("缓存清理成功")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }


    private fun getCacheSize() {
        // Same background pattern as clearCache, but it only measures; this sets the initial cache
        // size text and its color.
        MainApplication.mCachedThreadPool.execute {
            try {
                val totalCacheSize = CacheUtils.getTotalCacheSize(this)
                runOnUiThread {
                    binding.tiClearCache.setContent(totalCacheSize!!)
                    binding.tiClearCache.setContentStyle(TextItemView.ContentColorType.C_171B1F)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    private fun messageNotice() {
        try {
            val intent: Intent

            // On API 26 and above this opens the app's notification settings, identified by the
            // package extra; older versions open the app details screen.
            if (Build.VERSION.SDK_INT >= 26) {
                intent = Intent("android.settings.APP_NOTIFICATION_SETTINGS")
                intent.putExtra("android.provider.extra.APP_PACKAGE", packageName)
                intent.putExtra("android.provider.extra.CHANNEL_ID", applicationInfo.uid)
            } else {
                intent = Intent()
                intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                intent.data = Uri.fromParts("package", packageName, null)
            }
            startActivityForResult(intent, notifyMsgCode)
        } catch (e: Exception) {
            // Any exception while building or starting the first intent, such as no activity able
            // to handle it, falls back to the app details screen.
            val intent = Intent()
            intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
            intent.data = Uri.fromParts("package", packageName, null)
            startActivityForResult(intent, notifyMsgCode)
        }
    }


    override fun getViewBinding(): ViewBinding = binding

    private fun startCountDownTimer(time: Long) {
        countDownTimer?.cancel()
        // The argument is in seconds, so it is multiplied by 1000 ms, with a tick every second.
        // For example, 5 gives ticks near 5000, 4000 … ms remaining.
        countDownTimer = object : CountDownTimer(time * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, so 4999 ms left is shown as 4 before it is formatted
                // by toFormatDate1.
                val second: Long = millisUntilFinished / 1000
                binding.tiInvitationCode.setContent(
                    second.toFormatDate1(),
                    TextItemView.ContentColorType.C_F5832F
                )

            }

            // Clears the text and drops the timer, then fetches user info again. The observer then
            // either starts a new countdown from a fresh positive value or hides the row.
            override fun onFinish() {
                binding.tiInvitationCode.setContent("")
                stopTimer()
                mUserCenterModel.getUserInfo()
            }
        }
        countDownTimer?.start()
    }

    /**
     * Calling this with no timer only sets the field to null again, so onDestroy and the observer
     * can call it at any time.
     */
    private fun stopTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
    }
}
