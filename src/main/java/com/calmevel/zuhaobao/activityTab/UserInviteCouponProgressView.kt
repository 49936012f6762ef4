/*
 * Shows one bottle view per invite reward and marks where the received ones end. Each config call
 * removes the previous bottles, builds a UserInviteCouponCoverView per bean in list order, adds it
 * to clContent and passes all their ids to clFlow. Along the way it re-anchors the guideline to
 * the last received bottle.
 */
package com.calmevel.zuhaobao.activityTab

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.calmevel.zuhaobao.activityTab.bean.MyInviteRewardBean
import com.calmevel.zuhaobao.databinding.ViewInviteCouponProgressBinding

class UserInviteCouponProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated unattached so that init can add the root itself; init is where this lazy value is
     * first read.
     */
    private val viewBinding by lazy {
        ViewInviteCouponProgressBinding.inflate(LayoutInflater.from(context), this, false)
    }

    init {
        addView(viewBinding.root)
    }

    fun config(list: List<MyInviteRewardBean>) {
        //移除所有瓶子
        viewBinding.clFlow.referencedIds.forEach {
            // The ids referenced by clFlow are the bottles from the previous call, so repeated
            // calls replace them rather than stack them.
            viewBinding.clContent.removeView(viewBinding.clContent.getViewById(it))
        }
        // Clear constraints left by an earlier binding
        val guideParams = viewBinding.guideline.layoutParams as ConstraintLayout.LayoutParams
        // If nothing below anchors it again, for example when every reward is unreceived, the
        // guideline keeps no anchor to any bottle.
        guideParams.startToStart = ConstraintLayout.LayoutParams.UNSET
        guideParams.endToEnd = ConstraintLayout.LayoutParams.UNSET
        var lastCoverView: UserInviteCouponCoverView? = null
        val references = list.map {
            val layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
            val nowCoverView = UserInviteCouponCoverView(context)
            nowCoverView.layoutParams = layoutParams
            // A fresh id is needed because clFlow and the guideline constraints refer to bottles
            // only by id.
            nowCoverView.id = View.generateViewId()
            nowCoverView.config(it)

            // A single received reward centres the guideline on its bottle
            if (lastCoverView == null && it.receive == 1 && list.size == 1) {
                guideParams.startToStart = nowCoverView.id
                guideParams.endToEnd = nowCoverView.id
            }
            // Place the guideline at the boundary between received and unreceived rewards
            lastCoverView?.let { lastView ->
                if (lastView.mBean?.receive == 1) {
                    // Example [1,1,0]: at index 2 the guideline spans bottle 1 to bottle 2. With
                    // [1,1,1] it is centred on bottle 2. A later received-to-unreceived pair
                    // overwrites an earlier one.
                    when (it.receive) {
                        1 -> {
                            if (list.last() == it) {
                                val gLayoutParams =
                                    viewBinding.guideline.layoutParams as ConstraintLayout.LayoutParams
                                gLayoutParams.startToStart = nowCoverView.id
                                gLayoutParams.endToEnd = nowCoverView.id
                            }
                        }

                        else -> {
                            val gLayoutParams =
                                viewBinding.guideline.layoutParams as ConstraintLayout.LayoutParams
                            gLayoutParams.startToStart = lastView.id
                            gLayoutParams.endToEnd = nowCoverView.id
                        }
                    }
                }
            }

            viewBinding.clContent.addView(nowCoverView)
            lastCoverView = nowCoverView

            nowCoverView.id
        }
        // This is set only after every bottle is in clContent, so each referenced id resolves to a
        // child view.
        viewBinding.clFlow.referencedIds = references.toIntArray()
    }

}
