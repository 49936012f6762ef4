/*
 * A rounded banner, hidden at first, that loops through broadcast messages fetched from HomeRepo:
 * it fades each item in, holds it, fades it out and waits before the next. A main-thread Handler
 * drives the loop. CODE_NEXT_DATA takes one item from the queue and schedules CODE_HIDE_VIEW,
 * which fades the item out and schedules the next CODE_NEXT_DATA. When the queue is empty, the
 * view requests more data, and the server response sets every delay. initData starts the loop
 * once, pauseLooper and continueLooper gate it, and refreshData restarts it from the first page.
 */
package com.calmevel.zuhaobao.home.widget

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.bumptech.glide.Glide
import com.calmevel.router.RouterManage
import com.calmevel.zuhaobao.common.widget.transformations.RoundedCornersTransformation
import com.calmevel.zuhaobao.common.widget.utils.ColorResolver
import com.calmevel.zuhaobao.databinding.ViewUserBehaviorInfoBinding
import com.calmevel.zuhaobao.home.HomeRepo
import com.calmevel.zuhaobao.home.bean.BroadcastMessageVo
import com.vallario.widget.layout.RoundFrameLayout
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.request.RequestOptions
import com.vallario.widget.image.transformation.BlurTransformation
import java.util.concurrent.ConcurrentLinkedQueue

class UserBehaviorInfoView : RoundFrameLayout {
  companion object {
    /**
     * 下一条数据
     */
    const val CODE_NEXT_DATA = 1001

    /**
     * 停止展示
     */
    const val CODE_HIDE_VIEW = 1003

    /**
     * 请求数据
     */
    const val CODE_REQUEST_DATA = 1004
  }
  /**
   * Set by the first initData call; until then pauseLooper and continueLooper do nothing, and
   * after it later initData calls only update dataId and entrance.
   */
  private var isInit = false

  constructor(context: Context) : this(context, null)
  constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
    addView(viewBinding.root)
    setRadius(ColorResolver.dpToPx(context, 16f))
    setViewBackgroundColor(ColorResolver.getColor(context, com.calmevel.zuhaobao.common.R.color.yuyue_color_01))
    setViewVisibility(View.GONE)
    // Clicking routes to the item currently shown, and only when its route is non-empty.
    setOnClickListener {
      currentBehaviorData?.route?.let {
        if (it.isNotEmpty()) {
          RouterManage.executeRouter(context, it)
        }
      }
    }
  }

  private val viewBinding: ViewUserBehaviorInfoBinding by lazy {
    ViewUserBehaviorInfoBinding.inflate(LayoutInflater.from(context), this, false)
  }

  /**
   * Items waiting to be shown; each successful response with data clears it before adding the new
   * list.
   */
  private val behaviorData = ConcurrentLinkedQueue<BroadcastMessageVo>()
  private var currentBehaviorData: BroadcastMessageVo? = null
  /**
   * Counts non-empty responses: at zero the first item waits firstShowTime, otherwise it shows at
   * once.
   */
  private var pageNumber = 0

  enum class  Status{
    LOOPER,
    PAUSE
  }
  /**
   * Only read when CODE_NEXT_DATA fires; while PAUSE, that message is dropped and not rescheduled.
   */
  private var currentStatus = Status.LOOPER


  /**
   * True only for an Activity context that is finishing or destroyed; any other context never
   * counts as destroyed.
   */
  private fun View.isDestroyed(): Boolean {
    if (context is Activity) {
      if ((context as Activity).isFinishing || (context as Activity).isDestroyed) {
        return true
      }
    }
    return false
  }

  /**
   * Delays in milliseconds; each successful response replaces them, with fallbacks of 5000, 3000
   * and 3000 when its fields are null.
   */
  private var firstShowTime: Long = 10000
  private var viewShowTime: Long = 5000
  private var viewShowIntervalTime: Long = 5000
  private val mHomeRepo: HomeRepo by lazy { HomeRepo() }
  private var dataId: String? = ""
  private var entrance: Int? = 0

  private fun removeAllMessage() {
    mainHandler.removeCallbacksAndMessages(null)
  }

  private val mainHandler = object : Handler(Looper.getMainLooper()) {
    override fun handleMessage(msg: Message) {
      super.handleMessage(msg)
      when (msg.what) {
        CODE_NEXT_DATA -> {
          if(currentStatus != Status.PAUSE) {
            showNextData()
          }
        }
        CODE_HIDE_VIEW -> {
          viewAnim(false)
          // With showMill 3000 and checkMill 3000, an item stays up about 3000 ms, fades out over
          // 300 ms and the next one shows 3000 ms after the hide step.
          sendMessageDelayed(CODE_NEXT_DATA, viewShowIntervalTime)
        }
        CODE_REQUEST_DATA->{
          requestData()
        }
      }
    }
  }

  /**
   * Leaves any pending CODE_HIDE_VIEW in place, so an item already on screen still fades out while
   * paused.
   */
  private fun removeMessage() {
    mainHandler.removeMessages(CODE_NEXT_DATA)
    mainHandler.removeMessages(CODE_REQUEST_DATA)
  }

  private fun requestData() {
    if (isDestroyed()) return
    // With entrance 0 nothing is requested or scheduled, so the loop stays idle.
    if (entrance == 0)return
    mHomeRepo.getBroadcastList(dataId ?: "", entrance ?: 0)
      .subscribe {
        if (it.isSuccess) {
          it.data?.let { data ->
            behaviorData.clear()
            firstShowTime = data.openMill ?: 5000
            viewShowIntervalTime = data.checkMill ?: 3000
            viewShowTime = data.showMill ?: 3000
            if ((data.broadcastMessageVos?.size ?: 0) > 0) {
              behaviorData.addAll(data.broadcastMessageVos ?: listOf())
              if (pageNumber == 0) {
                sendMessageDelayed(CODE_NEXT_DATA, firstShowTime)
              } else {
                sendMessage(CODE_NEXT_DATA)
              }
              pageNumber++
            } else {
              // An empty list retries the request after viewShowIntervalTime instead of showing
              // anything.
              sendMessageDelayed(CODE_REQUEST_DATA, viewShowIntervalTime)
            }
          }
        }
      }
  }

  private fun requestNextData() {
    requestData()
  }

  private fun sendMessage(code: Int) {
    // Skips posting when the same code is already queued, so repeated triggers never run two loops
    // side by side; sendMessageDelayed follows the same rule.
    if (!mainHandler.hasMessages(code)) {
      mainHandler.sendEmptyMessage(code)
    }
  }

  private fun sendMessageDelayed(code: Int, delayMillis: Long) {
    if (!mainHandler.hasMessages(code)) {
      mainHandler.sendEmptyMessageDelayed(code, delayMillis)
    }
  }

  // Visibility is driven only by the carousel through setViewVisibility
  override fun setVisibility(visibility: Int) {
  }

  /**
   * Calls the base setVisibility directly, because the public override does nothing.
   */
  private fun setViewVisibility(visibility: Int) {
    super.setVisibility(visibility)
  }

  private fun showNextData() {
    if (isDestroyed()) return
    // poll removes the head item; null means the queue is drained, and a new request follows.
    currentBehaviorData = behaviorData.poll()
    if (currentBehaviorData != null) {
      viewBinding.desc.text = currentBehaviorData?.message ?: ""
      // The icon is drawn blurred and rounded; a null icon becomes an empty string.
      Glide.with(context).load(currentBehaviorData?.icon ?: "")
        .apply(
          RequestOptions.bitmapTransform(
            MultiTransformation(
              RoundedCornersTransformation(
                ColorResolver.dpToPxInt(context, 11f),
                0
              ),
              BlurTransformation(context, 11f)
            )
          )
        )
        .into(viewBinding.userIcon)
      if (currentBehaviorData?.vipIcon.isNullOrEmpty()) {
        viewBinding.vipIcon.visibility = View.GONE
      } else {
        viewBinding.vipIcon.visibility = View.VISIBLE
        Glide.with(context).load(currentBehaviorData?.vipIcon ?: "").into(viewBinding.vipIcon)
      }
      setViewVisibility(View.VISIBLE)
      viewAnim(true)
      sendMessageDelayed(CODE_HIDE_VIEW, viewShowTime)
    } else {
      requestNextData()
    }
  }

  private fun viewAnim(
    isShow: Boolean,
    end: (() -> Unit)? = null
  ) {
    if (isShow) {
      // The view starts at alpha 1 while GONE, so the first show just becomes visible with no
      // fade; after a fade-out leaves alpha at 0, later shows fade from 0 to 1.
      if (this.alpha == 1f) return
    } else {
      if (this.alpha == 0f) return
    }
    val alpha = ObjectAnimator.ofFloat(
      this,
      "alpha",
      if (isShow) 0f else 1f,
      if (isShow) 1f else 0f
    )
    alpha.duration = 300
    alpha.addListener(object : Animator.AnimatorListener {
      override fun onAnimationStart(animation: Animator) {

      }

      override fun onAnimationEnd(animation: Animator) {
        end?.invoke()
        // The view is set to GONE only after a fade-out ends, and after the end callback runs.
        if (!isShow) setViewVisibility(View.GONE)
      }

      override fun onAnimationCancel(animation: Animator) {

      }

      override fun onAnimationRepeat(animation: Animator) {

      }
    })
    alpha.start()
  }

  /**
   * 初始化轮播数据
   */
  fun initData(dataId: String?,entrance: Int){
    this.dataId = dataId ?: ""
    this.entrance = entrance
    if(isInit)return
    requestNextData()
    isInit = true
    // Arrows are shown only for entrance 1 or 3, and only on the first initData call.
    setArrowsIsShow(entrance == 1 || entrance == 3)
  }

  /**
   * 设置箭头是否可见
   */
  fun setArrowsIsShow(isShow: Boolean){
    viewBinding.arrows.visibility = if(isShow)View.VISIBLE else View.GONE
  }

  /**
   * 更新
   */
  fun refreshData() {
    // Resetting pageNumber makes the first new item wait firstShowTime; all pending messages,
    // including a hide, are cleared before the fade-out.
    pageNumber = 0
    removeAllMessage()
    viewAnim(false)
    requestData()
  }

  /**
   * 暂停轮播
   */
  fun pauseLooper(){
    if(isInit)
      pause()
  }

  /**
   * 继续轮播
   */
  fun continueLooper(){
    if(isInit)
      start()
  }

  private fun pause(){
    currentStatus = Status.PAUSE
    removeMessage()
  }
  private fun start(){
    // Without an earlier pause this returns at once; otherwise the next item waits
    // viewShowIntervalTime.
    if(currentStatus == Status.LOOPER)return
    currentStatus = Status.LOOPER
    removeAllMessage()
    sendMessageDelayed(CODE_NEXT_DATA, viewShowIntervalTime)
  }

  fun release(){
    mainHandler.removeCallbacksAndMessages(null)
  }

  fun setTextColor(color: Int){
    viewBinding.desc.setTextColor(color)
  }

}
