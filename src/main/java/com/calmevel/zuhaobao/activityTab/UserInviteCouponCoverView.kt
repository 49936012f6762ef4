/*
 * Shows one invite reward coupon with its fee text, in a full or faded state depending on whether
 * receive equals 1. The binding is inflated lazily and attached once in init. Because of this,
 * config can be called again on the same view to rebind it to another bean.
 */
package com.calmevel.zuhaobao.activityTab

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.activityTab.bean.MyInviteRewardBean
import com.calmevel.zuhaobao.databinding.ViewInviteCouponCoverBinding
import kotlin.jvm.JvmOverloads

class UserInviteCouponCoverView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Holds the last bean passed to config; it is null until config is first called.
     */
    var mBean: MyInviteRewardBean? = null
    private val viewBinding: ViewInviteCouponCoverBinding by lazy {
        // Inflated without attaching to the parent, because init adds the root explicitly.
        ViewInviteCouponCoverBinding.inflate(LayoutInflater.from(context), this, false)
    }

    init {
        addView(
            viewBinding.root
        )
    }

    fun config(bean: MyInviteRewardBean) {
        mBean = bean
        viewBinding.tvCouponNumber.text = bean.couponFee

        // receive == 1: reward already received
        if (bean.receive == 1) {
            viewBinding.clCoupon.alpha = 1f
            viewBinding.tvTips.visibility = View.VISIBLE

            viewBinding.imgObtain.setImageResource(R.drawable.invitation_draw_already)
        } else {
            // An unreceived reward is shown at 30% opacity. The tips are made INVISIBLE rather
            // than GONE, so they still take up space and the layout does not shift between states.
            viewBinding.clCoupon.alpha = 0.3f
            viewBinding.tvTips.visibility = View.INVISIBLE

            viewBinding.imgObtain.setImageResource(R.drawable.invitation_draw)
        }
    }
}
