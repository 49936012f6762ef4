/*
 * A floating overlay that shows one of five stage panels, chosen by an integer status, together
 * with an auto-playing image banner and two timer texts. The init block inflates the layout, binds
 * every child view and starts the banner, so changeStatus and updateTime can be called as soon as
 * the view is constructed. changeStatus sets which panel is visible and then rewrites the tip
 * texts, based on whether LaunchGame.config.model counts as a set meal. All clicks go through
 * onClick: the close buttons dismiss this window by TAG and return to the app, the back buttons
 * close every float window and relaunch, and the success button closes the windows and reports
 * three seconds later.
 */
package com.calmevel.zhwmodule.window

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.calmevel.basemodule.SystemConfigUtils
import com.calmevel.zhwmodule.R
import com.calmevel.scan.code.adapter.FloatBannerNetworkResAdapter
import com.calmevel.zhwmodule.game.LaunchGame
import com.calmevel.scan.code.utils.ResUtils
import com.calmevel.zhwmodule.utils.SMobaLoginUtil
import com.calmevel.zhwmodule.utils.SetMealUtils
import com.to.aboomy.pager2banner.Banner
import com.to.aboomy.pager2banner.IndicatorView

class VerifyStatusFloatWindow @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) : FrameLayout(context, attributeSet), View.OnClickListener {

    companion object {
        /**
         * Key handed to LaunchGame.windowManage.dismiss when any close button is tapped.
         */
        const val TAG = "VerifyStatusFloatWindow"
    }

    private lateinit var succeedBtn: TextView
    private lateinit var backAppBtn1: TextView
    private lateinit var backAppBtn2: TextView
    private lateinit var timeView1: TextView
    private lateinit var timeView2: TextView
    private lateinit var callRootView: FrameLayout
    private lateinit var verifyRootView: FrameLayout
    private lateinit var callTimeOutRootView: FrameLayout
    private lateinit var verifyFailureOutRootView: FrameLayout
    private lateinit var verifySucceedOutRootView: FrameLayout

    private lateinit var closeBtn1: ImageView
    private lateinit var closeBtn2: ImageView
    private lateinit var closeBtn3: ImageView
    private lateinit var closeBtn4: ImageView
    private lateinit var closeBtn5: ImageView
    private lateinit var bannerView: Banner


    private lateinit var callTips2: TextView
    private lateinit var callTips1: TextView
    private lateinit var callTimeOutTips1: TextView
    private lateinit var callTimeOutTips2: TextView


    /**
     * Nullable because it is only assigned inside initBanner, which runs during init.
     */
    private var adapter : FloatBannerNetworkResAdapter? = null

    // Runs after the property initializers so the adapter set in initBanner is kept
    init {
        inflate(context, R.layout.module_zhw_float_verify_status, this)
        initView()
    }

    /**
     * 退出当前应用，重新进入
     */
    private fun backApp() {
        // All float windows are closed before launchSelf is called, so no overlay remains on
        // screen when the app is entered again.
        LaunchGame.closeAllFloatWindow()
        SMobaLoginUtil.instance.launchSelf()
    }


    private fun initBanner() {
        val indicatorView = IndicatorView(context)
            .setIndicatorColor(ContextCompat.getColor(context, R.color.white))
            .setIndicatorSelectorColor(ContextCompat.getColor(context, R.color.main_color))
        adapter =  FloatBannerNetworkResAdapter()
        adapter?.addData(ResUtils.getFaceRes())
        bannerView.setIndicator(indicatorView)
        bannerView.setAdapter(adapter)
        bannerView.setAutoPlay(true)

        // The safe-call chain gives null when sysConfigBean, globalTime or bannerLoopInterval is
        // missing.
        val time = SystemConfigUtils.sysConfigBean?.takeIf {
            it.globalTime != null
        }?.globalTime?.bannerLoopInterval


        // If the config has no interval, the banner turns every 4000L; if the config gives 2500,
        // then 2500 is used.
        val bannerLoopInterval = time ?: 4000L

        bannerView.setAutoTurningTime(bannerLoopInterval)

        // Turning starts only after the interval is set, so the first cycle already uses the
        // configured value.
        bannerView.startTurning()
    }


    private fun initView() {
        // Each lookup depends on the inflate call in init. The !! throws at construction if the
        // layout lacks any of these ids.
        callRootView = findViewById<FrameLayout>(R.id.callRootView)!!
        verifyRootView = findViewById<FrameLayout>(R.id.verifyRootView)!!
        callTimeOutRootView = findViewById<FrameLayout>(R.id.callTimeOutRootView)!!
        verifyFailureOutRootView = findViewById<FrameLayout>(R.id.verifyFailureOutRootView)!!
        verifySucceedOutRootView = findViewById<FrameLayout>(R.id.verifySucceedOutRootView)!!
        timeView1 = findViewById<TextView>(R.id.timeView1)!!
        timeView2 = findViewById<TextView>(R.id.timeView2)!!
        backAppBtn1 = findViewById<TextView>(R.id.backAppBtn1)!!
        backAppBtn2 = findViewById<TextView>(R.id.backAppBtn2)!!
        succeedBtn = findViewById<TextView>(R.id.succeedBtn)!!

        callTips2 = findViewById<TextView>(R.id.callTips2)!!
        callTips1 = findViewById<TextView>(R.id.callTips1)!!
        callTimeOutTips1 = findViewById<TextView>(R.id.callTimeOutTips1)!!
        callTimeOutTips2 = findViewById<TextView>(R.id.callTimeOutTips2)!!



        closeBtn1 = findViewById<ImageView>(R.id.closeBtn1)!!
        closeBtn2 = findViewById<ImageView>(R.id.closeBtn2)!!
        closeBtn3 = findViewById<ImageView>(R.id.closeBtn3)!!
        closeBtn4 = findViewById<ImageView>(R.id.closeBtn4)!!
        closeBtn5 = findViewById<ImageView>(R.id.closeBtn5)!!
        bannerView = findViewById<Banner>(R.id.bannerView)!!


        closeBtn1.setOnClickListener(this)
        closeBtn2.setOnClickListener(this)
        closeBtn3.setOnClickListener(this)
        closeBtn4.setOnClickListener(this)
        closeBtn5.setOnClickListener(this)
        backAppBtn1.setOnClickListener(this)
        backAppBtn2.setOnClickListener(this)
        succeedBtn.setOnClickListener(this)
        // Called last because initBanner needs bannerView, which is bound just above.
        initBanner()
    }

    private fun updateTips() {
        // The config is read on every call, so the tips follow whatever model is current when the
        // status changes.
        val setMeal = SetMealUtils.isSetMeal(LaunchGame.config.model)
        if (setMeal) {
            callTips1.text = "请勿退出应用，以免号主无法验证"
            callTips2.visibility = View.GONE
            callTimeOutTips1.text = "您可再次上号尝试重新呼叫号主。多次呼叫仍解除失败，请联系客服退单"
            callTimeOutTips2.visibility = View.GONE
        } else {
            callTips1.text = "1.请勿退出应用，以免号主无法验证"
            callTips2.text = "2.已暂停租号计时，等待时长不计入"
            callTips2.visibility = View.VISIBLE
            callTimeOutTips1.text = "点击「启动游戏」可再次尝试上号"
            callTimeOutTips2.text = "（如需售后请保留截图凭证）"
            callTimeOutTips2.visibility = View.VISIBLE
        }

    }

    /**
     * The mapping is 2 for the call panel, 3 for verify, 4 for call timeout, 5 for failure and 6
     * for success. Any other value, including the default 0, hides all five panels. For example,
     * changeStatus(4) shows only callTimeOutRootView. A null status leaves visibility unchanged,
     * but the tips are still updated.
     */
    fun changeStatus(status: Int? = 0) {
        status?.let {
            callRootView.visibility = if (it == 2) View.VISIBLE else View.GONE
            verifyRootView.visibility = if (it == 3) View.VISIBLE else View.GONE
            callTimeOutRootView.visibility = if (it == 4) View.VISIBLE else View.GONE
            verifyFailureOutRootView.visibility =
                if (it == 5) View.VISIBLE else View.GONE
            verifySucceedOutRootView.visibility =
                if (it == 6) View.VISIBLE else View.GONE

        }
        updateTips()
    }

    override fun onClick(view: View) {
        val id = view.id
        when (id) {
            R.id.succeedBtn -> {
                LaunchGame.closeAllFloatWindow()
                // The no-argument Handler binds to the calling thread's Looper, which here is the
                // UI thread delivering the click. The report runs 3000 ms later, after the windows
                // are already closed.
                Handler().postDelayed({
                    LaunchGame.launchGameReport()
                }, 3000)

            }
            R.id.backAppBtn1 -> {
                backApp()
            }

            R.id.backAppBtn2 -> {
                backApp()
            }

            // All five close buttons act the same way, whichever panel is showing.
            R.id.closeBtn1,R.id.closeBtn2,R.id.closeBtn3,R.id.closeBtn4, R.id.closeBtn5 ->{
                LaunchGame.windowManage.dismiss(TAG)
                LaunchGame.backApp()
            }
        }
    }


    /**
     * A null value leaves both timer texts as they were; otherwise both views get the same string.
     */
    fun updateTime(value: String?) {
        value?.let {
            timeView1.text = it
            timeView2.text = it
        }
    }
}
