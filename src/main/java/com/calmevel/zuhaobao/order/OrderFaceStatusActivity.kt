/*
 * Shows the outcome of an order's face-verification step and waits for it to finish. On start it
 * reads the order id and verification bean from the intent. If verification is in progress it runs
 * a countdown, and it polls the face result every two seconds. A result of 1, or a
 * RefreshMoneyOrderEvent from the event bus, fetches the order detail. Its callbacks switch the
 * layout to a success or timeout state.
 */
package com.calmevel.zuhaobao.order

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ThreadUtils
import com.calmevel.basemodule.SystemConfigUtils
import com.calmevel.zhwmodule.ZuHaoWangBridge
import com.calmevel.zhwmodule.bean.GameOrderFaceVo
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.base.BaseActivity
import com.calmevel.zuhaobao.databinding.ActivityOrderFaceStatusBinding
import com.calmevel.zuhaobao.order.bean.RefreshMoneyOrderEvent
import com.calmevel.zuhaobao.order.widget.OrderFaceStatusView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OrderFaceStatusActivity : BaseActivity(){
    private val binding: ActivityOrderFaceStatusBinding by lazy {
        ActivityOrderFaceStatusBinding.inflate(layoutInflater)
    }

    var mId: String? = null
    var gameOrderFaceVo: GameOrderFaceVo? = null
    /**
     * Guards polling. It is cleared when the result is 1 or on destroy, and each poll checks it
     * first, so a callback already scheduled then stops.
     */
    var isRunning = true

    override fun getLayoutId(): Int {
        return R.layout.activity_order_face_status
    }

    override fun getViewBinding(): ViewBinding {
        return binding
    }

    private fun initIntent() {
        mId = intent.getStringExtra("id")
        gameOrderFaceVo = intent.getSerializableExtra("bean") as? GameOrderFaceVo
        if (gameOrderFaceVo != null) {
            if (gameOrderFaceVo?.faceStatus == OrderFaceStatusView.FaceStatus.Facing.status) {
                //倒计时
                val long = (gameOrderFaceVo!!.countdownSecond + 120) * 1000L
                // Progress is the remaining time as a percentage of the total. With 75000 of
                // 150000 ms left, the bar shows 50.
                binding.cvLastTime.setOnCountdownIntervalListener(
                    10
                ) { cv, l ->
                    binding.faceCountDownTimerView.setProgress((l * 100.0f / long).toInt())
                }
                binding.cvLastTime.setOnCountdownEndListener {
                    onFaceTimeOutUi()
                }
                binding.cvLastTime.start(long)
            }
        }
    }

    /**
     * Registers with the event bus before polling starts, so an event posted during setup still
     * reaches onRefreshMoneyOrder.
     */
    override fun initialize() {
        EventBus.getDefault().register(this)
        initIntent()
        initUi()
        loopFaceResult()

    }

    private fun loopFaceResult() {
        if (!isRunning){
            return
        }
        // A missing id is sent as an empty string rather than null.
        ZuHaoWangBridge.getOrderFaceResult(mId ?: "") {
            if (it == 1) {
                isRunning = false
                // Runs the detail fetch directly instead of posting an event. The reschedule below
                // still happens, but the next call returns at the isRunning check.
                onRefreshMoneyOrder(RefreshMoneyOrderEvent())
            }
            ThreadUtils.runOnUiThreadDelayed({
                loopFaceResult()
            }, 2000)
        }
    }

    private fun initUi() {
        binding.tvTips.text = SystemConfigUtils.sysConfigBean?.facePageTips ?: ""
        binding.faceCountDownTimerView.setProgress(100)
        binding.btnBackOrder.setOnClickListener {
            finish()
        }
    }

    fun onFaceSuccess(){
        binding.tvTitle.text = "号主验证完成"
        binding.tvDesc.text = "请点击下方按钮，返回订单页重新上号"
        binding.faceCountDownTimerView.visibility = View.GONE
        binding.cvLastTime.visibility = View.GONE
        binding.tvTips.visibility = View.GONE
        binding.imgFaceSuccess.visibility = View.VISIBLE
        binding.imgFaceTimeout.visibility = View.GONE
        binding.llSmallTips.visibility = View.GONE
        binding.btnBackOrder.visibility = View.VISIBLE
        // Stops the countdown so its end listener cannot switch the screen to the timeout state
        // afterwards.
        binding.cvLastTime.stop()
    }

    fun onFaceTimeOutUi(){
        binding.tvTitle.text = "号主验证超时"
        binding.tvDesc.text = "请点击【返回订单】回订单页操作"
        binding.faceCountDownTimerView.visibility = View.GONE
        binding.cvLastTime.visibility = View.GONE
        binding.tvTips.visibility = View.GONE
        binding.imgFaceTimeout.visibility = View.VISIBLE
        binding.imgFaceSuccess.visibility = View.GONE
        binding.llSmallTips.visibility = View.GONE
        binding.btnBackOrder.visibility = View.VISIBLE
        binding.cvLastTime.stop()
        // Closes the screen ten seconds after a timeout is shown.
        ThreadUtils.runOnUiThreadDelayed({
            finish()
        }, 10000)
    }


    override fun onDestroy() {
        super.onDestroy()
        // Prevents any pending delayed poll from sending another request.
        isRunning = false
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshMoneyOrder(event: RefreshMoneyOrderEvent) {
        // Both the timeout outcome and the no-face outcome show the same timeout layout.
        val repo = OrderRepo()
        repo.getMoneyOrderDetail(mId ?: "") {
            this.onFaceTimeOut {
              onFaceTimeOutUi()
            }
            this.onFaceDismiss {
                onFaceSuccess()
            }
            this.onNoFace {
                onFaceTimeOutUi()
            }
        }
    }

    /**
     * Ignores the back key; the screen closes through the back-to-order button or the timeout.
     */
    override fun onBackPressed() {}

    companion object {
        /**
         * The extra keys must match those read in initIntent.
         */
        fun startActivity(activity: Activity,id:String,gameFaceVo: GameOrderFaceVo) {
            val intent = Intent(activity, OrderFaceStatusActivity::class.java)
            intent.putExtra("bean",gameFaceVo)
            intent.putExtra("id",id)
            activity.startActivity(intent)
        }
    }
}
