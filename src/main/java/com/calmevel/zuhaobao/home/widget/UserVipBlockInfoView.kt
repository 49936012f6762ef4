/*
 * Runs a self-rescheduling carousel of broadcast messages. initData stores the request parameters
 * and fetches a batch, which fills a queue and sets the timing values from the response. A
 * main-thread Handler drives the loop with three message codes: show one queued item as a marquee,
 * hide the view when the marquee ends, then show the next item after an interval. When the queue
 * runs dry another batch is requested, so the cycle continues until a response fails or carries no
 * data object. Only the first batch after initData or refreshData waits the longer opening delay.
 */
package com.calmevel.zuhaobao.home.widget

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout

import com.vallario.widget.image.transformation.BlurTransformation

import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.request.RequestOptions
import com.calmevel.router.RouterManage
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.common.widget.transformations.RoundedCornersTransformation
import com.calmevel.zuhaobao.common.widget.utils.ColorResolver
import com.calmevel.zuhaobao.common.widget.utils.SpannableBuilders
import com.calmevel.zuhaobao.common.widget.utils.nullAsFalse
import com.calmevel.zuhaobao.databinding.ViewVipBlockInfoBinding
import com.calmevel.zuhaobao.home.HomeRepo
import com.calmevel.zuhaobao.home.bean.BroadcastMessageVo
import com.vallario.expand.dp

import java.util.concurrent.ConcurrentLinkedQueue

/**
 * 轮播展示接口下发的 VIP 消息
 */
class UserVipBlockInfoView : FrameLayout {

    /**
     * Stays 0 until initData, and requestData does nothing while it is 0, so the view stays
     * hidden.
     */
    private var entrance: Int? = 0
    private var dataId = ""

    private val mHomeRepo: HomeRepo by lazy { HomeRepo() }

    // 默认首次展示延迟 页面加载后第一次展示前的等待时长
    private var  firstShowTime: Long = 10 * 1000

    /**
     * Duration in ms of one marquee pass. Each successful response overwrites this value and the
     * two timings next to it.
     */
    private var viewShowTime: Long = 5 * 1000

    // 默认轮播间隔 ms
    private var viewShowIntervalTime: Long = 5 * 1000

    // 接口返回的轮播消息
    private val behaviorData = ConcurrentLinkedQueue<BroadcastMessageVo>()

    // 当前轮播消息
    private var currentBehaviorData: BroadcastMessageVo? = null

    // 请求次数，为 0 时按首次延迟展示
    private var pageNumber = 0
    /**
     * Kept so that pauseAnimator and resumeAnimator can reach the marquee that is currently
     * running.
     */
    private var mMarqueeAnimator: ObjectAnimator? = null
    private var currentStatus: UserBehaviorInfoView.Status = UserBehaviorInfoView.Status.LOOPER

    /**
     * Inflated without attaching, because the constructor adds the root itself.
     */
    private val viewBinding: ViewVipBlockInfoBinding by lazy {
        ViewVipBlockInfoBinding.inflate(LayoutInflater.from(context), this, false)
    }

    /**
     * Contexts that are not an Activity never count as destroyed.
     */
    private fun isDestroyed(context: Context): Boolean = context is Activity &&
            (context.isFinishing || context.isDestroyed)

    /**
     * Bound to the main looper, so every scheduled step, and each view update inside it, runs on
     * the UI thread.
     */
    private val mainHandler by lazy {
        @SuppressLint("HandlerLeak")
        object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                when (msg.what) {
                    REQ_DATA -> {
                       requestData()
                    }

                    SHOW_DATA -> {
                        // With PAUSE the message is dropped, and nothing reschedules it.
                        if (currentStatus != UserBehaviorInfoView.Status.PAUSE) {
                            showNextData()
                        }
                    }

                    HIDE_VIEW -> {
                        // Hides first, then waits viewShowIntervalTime before the next item, for
                        // example 3000 ms when checkMill is null.
                        viewAnim(false)
                        sendMessageDelayed(SHOW_DATA, viewShowIntervalTime)
                    }
                }
            }
        }
    }

    private fun removeAllMessage() {
        mainHandler.removeCallbacksAndMessages(null)
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        addView(viewBinding.root)
        setViewVisibility(GONE)
        setOnClickListener {
            // Taps do nothing when there is no current item or its route is empty.
            if (currentBehaviorData?.route.orEmpty().isNotEmpty()) {
                RouterManage.executeRouter(context, currentBehaviorData?.route.orEmpty())
            }
        }
    }


    @SuppressLint("CheckResult")
    private fun requestData() {
        if (isDestroyed(context)) {
            return
        }
        // initData always sets a non-null value, so in practice this only checks that entrance is
        // not 0.
        if (entrance == null || entrance != 0) {
            mHomeRepo.getBroadcastList(dataId, entrance ?: 0)
                .subscribe {
                    // On a failed response or null data nothing is rescheduled, so the carousel
                    // stops until initData or refreshData runs again.
                    if (it.isSuccess) {
                        it.data?.apply {
                            // Items left over from the previous batch are dropped before the new
                            // ones are queued.
                            behaviorData.clear()
                            firstShowTime = openMill ?: 5 * 1000L
                            viewShowIntervalTime = checkMill ?: 3 * 1000L
                            viewShowTime = showMill ?: 3 * 1000L

                            if ((broadcastMessageVos?.size ?: 0) > 0) {
                                behaviorData.addAll(broadcastMessageVos ?: emptyList())
                                // For example, with openMill null the first batch waits 5000 ms.
                                // Later batches show at once because pageNumber is then above 0.
                                if (pageNumber == 0) {
                                    sendMessageDelayed(SHOW_DATA, firstShowTime)
                                } else {
                                    sendMessage(SHOW_DATA)
                                }
                                pageNumber++
                            } else {
                                // An empty list polls again after the interval instead of showing
                                // anything.
                                sendMessageDelayed(REQ_DATA, viewShowIntervalTime)
                            }
                        }
                    }
                }
        }
    }

    private fun requestNextData() {
        requestData()
    }

    /**
     * The hasMessages guard keeps at most one pending message per code, so repeated triggers do
     * not queue duplicate steps.
     */
    private fun sendMessage(code: Int) {
        if (!mainHandler.hasMessages(code)) mainHandler.sendEmptyMessage(code)
    }

    /**
     * A call is ignored while a message with this code is already pending, whatever delay was
     * asked for.
     */
    private fun sendMessageDelayed(code: Int, time: Long) {
        if (!mainHandler.hasMessages(code)) mainHandler.sendEmptyMessageDelayed(code, time)

    }

    private fun setViewVisibility(visibility: Int) {
        // Calls FrameLayout's setVisibility directly.
        super.setVisibility(visibility)
    }

    private fun showNextData() {
        if (isDestroyed(context)) {
            return
        }
        // Polling removes the item from the queue, so each queued message is shown once.
        currentBehaviorData = behaviorData.poll()
        if (currentBehaviorData != null) {
            setViewVisibility(VISIBLE)
            // Rounds the corners with an 11 dp radius converted to pixels, then blurs the user
            // icon with radius 10.
            val radiusTransformation = RoundedCornersTransformation(ColorResolver.dpToPx(context, 11f), 0)
            val blurTransformation = BlurTransformation(context, 10f)
            Glide.with(context)
                .load(currentBehaviorData?.icon.orEmpty())
                .apply(RequestOptions.bitmapTransform(MultiTransformation(radiusTransformation, blurTransformation)))
                .into(viewBinding.userIcon)

            if (currentBehaviorData?.vipIcon.isNullOrEmpty()) {
                viewBinding.vipIcon.visibility = GONE
            } else {
                viewBinding.vipIcon.visibility = VISIBLE
                Glide.with(context)
                    .load(currentBehaviorData?.vipIcon.orEmpty())
                    .into(viewBinding.vipIcon)
            }
            viewBinding.desc.text = SpannableBuilders.create(currentBehaviorData?.message.orEmpty())
                .append("\u53bb\u5f00\u901a\u5305\u573aVIP>")
                .foregroundColor(ColorResolver.getColor(R.color.CF0AC87))
                .build()
            // If messageColor is null or malformed the default is used.
            viewBinding.desc.setTextColor(
                runCatching { Color.parseColor(currentBehaviorData?.messageColor ?: "#FFE6B6") }
                    .getOrDefault(Color.parseColor("#FFE6B6"))
            )
            // The strip slides from 360 dp to -450 dp, 810 dp in total. With viewShowTime at 3000
            // ms that is 270 dp per second at constant speed.
            val animator =
                ObjectAnimator.ofFloat(viewBinding.llMarquee, "translationX", 360f.dp, -450f.dp).apply {
                    duration = viewShowTime
                    interpolator = LinearInterpolator()
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(p0: Animator) {

                        }

                        // 动画结束后隐藏模块，间隔后展示下一条
                        override fun onAnimationEnd(p0: Animator) {
                            // The marquee's end is the only place HIDE_VIEW is posted, so while
                            // the animation is paused the loop waits on this item.
                            sendMessage(HIDE_VIEW)
                        }


                        override fun onAnimationCancel(p0: Animator) {

                        }

                        override fun onAnimationRepeat(p0: Animator) {

                        }

                    })
                }
            animator.start()
            mMarqueeAnimator = animator
            viewAnim(true)

        } else {
            // An empty queue triggers the next fetch instead.
            requestNextData()
        }
    }

    /**
     * 显示/隐藏视图
     *
     */
    private fun viewAnim(visible: Boolean) {
        if (visible) {
            setViewVisibility(VISIBLE)
        } else {
            setViewVisibility(GONE)
        }
    }

    /**
     * 必须调用方法
     *
     */
    fun initData(dataId: String?, entrance: Int) {
        // Nothing shows until this is called. A null id is stored as an empty string.
        this.dataId = dataId.orEmpty()
        this.entrance = entrance
        requestNextData()
    }

    /**
     * 暂停动画
     *
     * @see [UserBehaviorInfoView.Status]
     * @see [pauseAnimator]
     * @see [resumeAnimator]
     */
    fun pauseAnimator() {
        // Only a running marquee is paused. Its end callback then stays pending, so the carousel
        // holds on the current item.
        if (mMarqueeAnimator?.isRunning.nullAsFalse()) {
            mMarqueeAnimator?.pause()
        }
    }

    fun refreshData() {
        // Resetting pageNumber makes the refreshed batch wait firstShowTime again. Clearing
        // messages first stops an older scheduled step from firing alongside the new one.
        pageNumber = 0
        removeAllMessage()
        viewAnim(false)
        requestData()
    }

    /**
     * 恢复动画 [pauseAnimator]
     */
    fun resumeAnimator() {
        // Resumes only a marquee that was left paused.
        if (mMarqueeAnimator?.isPaused.nullAsFalse()) {
            mMarqueeAnimator?.resume()
        }
    }

    companion object {
        /**
         * The codes only need to differ from each other, since hasMessages and the handler's when
         * match on them.
         */
        private const val REQ_DATA = 1004
        private const val SHOW_DATA = 1001
        private const val HIDE_VIEW = 1003
    }
}
