/*
 * Renders the main screen's title bar: a diamond balance, either a first-charge message or an
 * available-coupon count, and an optional activity icon. config fills every part from a
 * TopDataBean and can be called again on each refresh, while setDiamondNum updates only the
 * balance. Search and diamond taps go to a listener set through setOnMainTitleClickListener.
 * Coupon and activity taps navigate directly. findButtonFrame exposes the activity icon's
 * on-screen bounds.
 */
package com.calmevel.zuhaobao.main

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.calmevel.router.RouterManage
import com.calmevel.zuhaobao.common.widget.utils.CountFormatter
import com.calmevel.zuhaobao.common.widget.utils.GlideManager
import com.calmevel.zuhaobao.databinding.ViewMainTitleLayoutBinding
import com.calmevel.zuhaobao.user.activity.UserCouponActivity
import com.calmevel.zuhaobao.user.bean.TopDataBean

class MainTitleView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
  /**
   * Inflated without attaching, so that init can add the root as a child of this FrameLayout
   * itself.
   */
  private val viewBinding: ViewMainTitleLayoutBinding by lazy {
    ViewMainTitleLayoutBinding.inflate(LayoutInflater.from(context), this, false)
  }
  /**
   * Must be set before the user can tap the search or diamond areas, because those handlers read
   * it with no check.
   */
  private lateinit var onMainTitleClickListener: OnMainTitleClickListener

  init {
    addView(viewBinding.root)

    viewBinding.llGameSearch.setOnClickListener {
      onMainTitleClickListener.onSearchClick()
    }
    viewBinding.flInitialCharge.setOnClickListener {
      onMainTitleClickListener.onDiamondClick()
    }
    viewBinding.llDiamondLayout.setOnClickListener {
      onMainTitleClickListener.onDiamondClick()
    }
    viewBinding.llCoupon.setOnClickListener {
      UserCouponActivity.startActivity(context, UserCouponActivity.CouponType.Available)
    }
  }

  /**
   * The first-charge message takes priority over the coupon count. msg "x" with couponNum "3"
   * shows only the message. A null msg with "3" shows the coupon row reading 3. Both empty hide
   * both rows.
   */
  private fun setFrcMsg(msg: String?, couponNum: String?){
    if (msg.isNullOrEmpty()) {
      viewBinding.flInitialCharge.visibility = View.GONE
      if (couponNum.isNullOrEmpty()) {
        viewBinding.llCoupon.visibility = View.GONE
      } else {
        viewBinding.llCoupon.visibility = View.VISIBLE
        viewBinding.tvCouponNumber.text = couponNum
      }
    }else{
      viewBinding.flInitialCharge.visibility = View.VISIBLE
      viewBinding.tvInitialCharge.text = msg
      viewBinding.llCoupon.visibility = View.GONE
    }
  }

  fun config(topData: TopDataBean?) {
    // With no data, only the balance and the activity entry are reset. The first-charge and coupon
    // rows keep whatever the previous call showed.
    if (topData == null) {
      setDiamondNum("0")
      viewBinding.llActivity.visibility = View.GONE
    } else {
      setDiamondNum(CountFormatter.formatCoinDiamond(topData.balance.toString()))
      setFrcMsg(topData.frcMsg, topData.countAvailableCoupon)
      // The activity entry, its water dot and its click target all depend on the icon URL. The dot
      // appears only when waterRed is exactly 1.
      val icon = topData.topIcon?.icon
      if (icon != null) {
        if (topData.orchardUser?.waterRed == 1)
          viewBinding.rtWaterCollect.visibility = View.VISIBLE
        else
          viewBinding.rtWaterCollect.visibility = View.GONE
        viewBinding.llActivity.visibility = View.VISIBLE
        GlideManager.loadImage(icon, viewBinding.imgActivity)
        viewBinding.llActivity.setOnClickListener {
          RouterManage.executeRouter(context, topData.topIcon!!.jumpPath ?: "")
        }
      } else {
        viewBinding.llActivity.visibility = View.GONE
      }
    }
  }

  /**
   * Returns null when the image or any ancestor is not VISIBLE or no part of it is on screen. Otherwise the rect
   * is in the window root's coordinates.
   */
  fun findButtonFrame(): Rect? {
    if (!viewBinding.imgActivity.isShown) {
      return null
    }
    val rect = Rect()
    if (viewBinding.imgActivity.getGlobalVisibleRect(rect)) {
      return rect
    }
    return null
  }

  fun setDiamondNum(number: String) {
    viewBinding.tvDiamondNumber.text = number
  }

  fun setOnMainTitleClickListener(onMainTitleClickListener: OnMainTitleClickListener) {
    this.onMainTitleClickListener = onMainTitleClickListener
  }

  interface OnMainTitleClickListener {
    fun onSearchClick()
    fun onDiamondClick()
  }
}
