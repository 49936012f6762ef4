/*
 * Shows a status card for the login-verification step of a weekly rental order, driven by
 * faceStatus from GameOrderFaceVo. setData cancels any running timer and records the status. It
 * then hides the view for status 1 or unknown codes, shows a waiting or timed-out message for
 * status 2, and shows a completed message for status 3. For status 2 with a positive
 * countdownSecond, a one-second CountDownTimer refreshes the waiting text while the status stays
 * 2. When the timer finishes, it calls onTimerFinish if assigned and switches to the timeout text.
 */
package com.calmevel.zuhaobao.order.view

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.SpanUtils
import com.calmevel.zhwmodule.bean.GameOrderFaceVo
import com.calmevel.zuhaobao.R

class HireOrderWeekRentFaceTipsView : FrameLayout {

    /**
     * onTick reads this value, so a timer only redraws the waiting text while the latest status
     * from setData is still 2.
     */
    private var currentStatus = 0

    private val titleText : TextView
    private val faceInfoText : TextView
    private val statusImage: ImageView
    /**
     * onFinish checks isInitialized before invoking this callback, so leaving it unassigned does
     * not throw.
     */
    lateinit var onTimerFinish:()->Unit

    var countDownTimer: CountDownTimer? = null
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        inflate(context, R.layout.layout_order_week_rent_face_tips_view, this)
        faceInfoText  = findViewById(R.id.faceInfoText)
        titleText = findViewById(androidx.work.R.id.title)
        statusImage= findViewById(R.id.statusImage)
    }


    private fun getDescText(time: Long){
        statusImage.setImageResource(R.drawable.ic_face_ing_icon)
        titleText.text = "触发登录验证"
        SpanUtils.with(faceInfoText)
            .append("正在等待号主协助，如号主超时未解除，您可尝试重新呼叫号主、或是直接申请退款")
            .create()
    }


    private fun getFaceDesc(){
        statusImage.setImageResource(R.drawable.ic_face_finish_icon)
        titleText.text = "已解除登录验证"
        SpanUtils.with(faceInfoText)
            .append("号主已完成登录验证，请点击「启动游戏」按钮重新上号")
            .create()
    }

    private fun getTimeOutDesc(){
        statusImage.setImageResource(R.drawable.ic_face_timeout_icon)
        titleText.text = "解除登录验证超时"
        SpanUtils.with(faceInfoText)
            .append("号主超时未解除登录验证，您可尝试重新呼叫号主、或是直接申请退款")
            .create()
    }

    fun setData(data: GameOrderFaceVo?){
        // A null data argument changes nothing: the timer, the status and the visibility all stay
        // as they were.
        data?.run {
            countDownTimer?.cancel()
            currentStatus = faceStatus
            when (faceStatus) {
                1 -> {  //无需解除状态
                    visibility = View.GONE
                }
                2 -> {  //待解除上号登录
                    visibility = View.VISIBLE
                    // A countdown of zero or less skips the timer and shows the timeout text
                    // immediately.
                    if(countdownSecond > 0){
                        startTimer(countdownSecond)
                    }else{
                        getTimeOutDesc()
                    }
                }
                3 -> { //已解除登录
                    visibility = View.VISIBLE
                    countDownTimer?.cancel()
                    getFaceDesc()
                }
                else -> { //出现未知状态码，直接关闭
                    visibility = View.GONE
                }
            }
        }
    }

    private fun startTimer(time: Int) {
        countDownTimer?.cancel()
        // Seconds are converted to milliseconds. For example, 90 gives a 90000 ms timer that ticks
        // every 1000 ms.
        countDownTimer = object : CountDownTimer(time * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                if(currentStatus == 2){
                    getDescText(millisUntilFinished)
                }
            }

            // Reached only if setData has not cancelled this timer first, because each setData
            // call cancels the current timer.
            override fun onFinish() {
                if (this@HireOrderWeekRentFaceTipsView::onTimerFinish.isInitialized) {
                    onTimerFinish.invoke()
                }
                getTimeOutDesc()
            }
        }.start()
    }

}
