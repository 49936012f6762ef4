/*
 * A floating overlay that shows one stage of a verification flow by making exactly one of five
 * panels visible for status codes 2 to 6 and hiding the rest. The constructor inflates the layout,
 * binds every child view and starts an image banner, so each later call can touch those views
 * directly. The host pushes state through changeStatus and updateTime. Button clicks go back to
 * ScanCodeLoginStatusManage, which closes windows, relaunches the app or reports a game launch.
 * The tip texts depend on whether the manager's config model counts as a package.
 */
package com.calmevel.scan.code.window

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.calmevel.scan.code.ScanCodeLogin
import com.calmevel.scan.code.ScanCodeLoginStatusManage
import com.calmevel.scan.code.adapter.FloatBannerNetworkResAdapter
import com.calmevel.scan.code.login.R
import com.calmevel.scan.code.utils.ResUtils
import com.to.aboomy.pager2banner.Banner
import com.to.aboomy.pager2banner.IndicatorView

class VerifyStatusFloatWindow : FrameLayout, View.OnClickListener {

    companion object {
        const val TAG = "VerifyStatusFloatWindow"
    }

    private lateinit var closeBtn1: ImageView
    private lateinit var closeBtn2: ImageView
    private lateinit var closeBtn3: ImageView
    private lateinit var closeBtn4: ImageView
    private lateinit var closeBtn5: ImageView
    private lateinit var backAppBtn1: TextView
    private lateinit var backAppBtn2: TextView
    private lateinit var succeedBtn: TextView
    private lateinit var timeView1: TextView
    private lateinit var timeView2: TextView
    private lateinit var callTips1: TextView
    private lateinit var callTips2: TextView
    private lateinit var callTimeOutTips1: TextView
    private lateinit var callTimeOutTips2: TextView
    private lateinit var callRootView: FrameLayout
    private lateinit var verifyRootView: FrameLayout
    private lateinit var callTimeOutRootView: FrameLayout
    private lateinit var verifyFailureOutRootView: FrameLayout
    private lateinit var verifySucceedOutRootView: FrameLayout
    private lateinit var bannerView: Banner

    /**
     * Stays null until initBanner creates it and fills it with the items from
     * ResUtils.getFaceRes().
     */
    private var adapter: FloatBannerNetworkResAdapter? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : super(
        context,
        attributeSet
    ) {
        // The layout has to be inflated into this view before initView runs. Otherwise every
        // findViewById call there returns null, and the !! throws a NullPointerException.
        View.inflate(context, R.layout.float_verify_status, this)
        initView()
    }

    /**
     * Used by both back-to-app buttons. It closes every float window, not just this one, and then
     * asks the manager to launch the app.
     */
    private fun backApp() {
        ScanCodeLoginStatusManage.closeAllFloatWindow()
        ScanCodeLoginStatusManage.launchSelf()
    }


    private fun initBanner() {
        val indicatorView = IndicatorView(context)
            .setIndicatorColor(ContextCompat.getColor(context, R.color.white))
            .setIndicatorSelectorColor(ContextCompat.getColor(context, R.color.sc_primaryColor))
        adapter = FloatBannerNetworkResAdapter()
        adapter?.addData(ResUtils.getFaceRes())
        bannerView.setIndicator(indicatorView)
        bannerView.setAdapter(adapter)
        bannerView.setAutoPlay(true)
        // The delay falls back to 3000 ms when the bridge, its time info or the interval is null.
        bannerView.setAutoTurningTime(ScanCodeLogin.modelBridge?.getGlobalTimeInfo()?.bannerLoopInterval ?: 3000L)
        // Turning starts only after the indicator, adapter and auto-play are set, so the first
        // page already has data.
        bannerView.startTurning()
    }

    private fun initView() {
        // Every lateinit field is set here during construction. A missing id in
        // float_verify_status makes construction fail instead of failing later in changeStatus or
        // onClick.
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
        // Must run last, after bannerView has been bound above.
        initBanner()
    }

    /**
     * For a package model, only the first tip line is used and the second views are hidden.
     * Otherwise both numbered lines are set and shown again, because an earlier call may have
     * hidden them.
     */
    private fun updateTips() {
        val setMeal = isSetMeal(ScanCodeLoginStatusManage.config.model)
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
     * 2 呼叫中
     * 3 正在验证中
     * 4 超时
     * 5 验证失败
     * 6 验证通过
     */
    fun changeStatus(status: Int? = 0) {
        // Each panel compares against its own code, so any value outside 2 to 6 hides all five.
        // The default 0 is one such value. For example, status 4 leaves only callTimeOutRootView
        // visible. A null status leaves the visibilities as they were.
        status?.let {
            callRootView.visibility = if (it == 2) VISIBLE else GONE
            //验证过程中
            verifyRootView.visibility = if (it == 3) VISIBLE else GONE
            //超时状态
            callTimeOutRootView.visibility = if (it == 4) VISIBLE else GONE
            //验证失败
            verifyFailureOutRootView.visibility =
                if (it == 5) VISIBLE else GONE
            //验证成功
            verifySucceedOutRootView.visibility =
                if (it == 6) VISIBLE else GONE
        }
        // Runs even when status is null, so the tips always follow the current config model.
        updateTips()
    }


    /**
     * 是否是套餐
     */
    fun isSetMeal(model: Int?): Boolean {
        // Only models 1, 2 and 3 count as a package. A null or any other value gives false.
        return model == 1 || model == 2 || model == 3
    }

    override fun onClick(view: View) {
        when (view.id) {
            // Closes all float windows first. The launch report is then posted 3000 ms later on a
            // Handler tied to the looper of the thread handling the click.
            succeedBtn?.id -> {
                ScanCodeLoginStatusManage.closeAllFloatWindow()
                Handler().postDelayed({
                    ScanCodeLoginStatusManage.launchGameReport()
                }, 3000)
            }
            backAppBtn1.id, backAppBtn2.id -> {
                backApp()
            }
            closeBtn1.id,
            closeBtn2.id,
            closeBtn3.id,
            closeBtn4.id,
            closeBtn5.id -> {
                // Unlike backApp above, this dismisses only the window registered under TAG and
                // then hands off to the manager's own backApp.
                ScanCodeLoginStatusManage.windowManage.dismiss(TAG)
                ScanCodeLoginStatusManage.backApp()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun updateTime(value: String?) {
        // A null value is ignored, and both time views keep their previous text. Otherwise the
        // same string goes to both views.
        value?.let {
            timeView1.text = "$it"
            timeView2.text = "$it"
        }
    }

}
