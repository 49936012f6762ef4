/*
 * A centered popup shown when an order fails displays an icon, optional title, content and refund
 * entry, hiding each text view whose string is empty. Through CommonRepo.userBehaviorV3, tagged
 * "orderFail", it logs an event when created and again on each button press. Both buttons close
 * the popup, push true to AppBus.refreshAccountDetailSubject and finish ConfirmOrderActivity; the
 * refund button first opens refundRoute. showDialog builds the XPopup without view mode or shadow.
 */
package com.calmevel.zuhaobao.order.widget

import android.content.Context
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.bumptech.glide.Glide
import com.calmevel.router.RouterManage
import com.calmevel.zuhaobao.AppBus
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.common.crepo.CommonRepo
import com.calmevel.zuhaobao.common.crepo.CommonRepo.BehaviorType
import com.calmevel.zuhaobao.databinding.DialogOrderFailedBinding
import com.calmevel.zuhaobao.order.ConfirmOrderActivity
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.XPopup

class OrderFailedDialog(
    context: Context,
    var icon: String,
    var title: String,
    var content: String,
    var refundTitle: String,
    var refundRoute: String,
) : CenterPopupView(context) {

    private val viewBinding by lazy { DialogOrderFailedBinding.bind(popupImplView) }
    /**
     * Created on first use, in onCreate's display log.
     */
    private val mCommonRepo by lazy { CommonRepo() }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_order_failed
    }

    override fun onCreate() {
        super.onCreate()
        // Logged in onCreate, so it fires when the popup is built.
        mCommonRepo.userBehaviorV3("orderFail", "", BehaviorType.显示退款弹窗)
        Glide.with(viewBinding.imgIcon).load(icon).into(viewBinding.imgIcon)
        // Visibility is set in both branches so the view never keeps a state it had before.
        if (title.isEmpty()) {
            viewBinding.tvTitle.visibility = View.GONE
        } else {
            viewBinding.tvTitle.visibility = View.VISIBLE
            viewBinding.tvTitle.text = title
        }
        if (content.isEmpty()) {
            viewBinding.tvContent.visibility = View.GONE
        } else {
            viewBinding.tvContent.visibility = View.VISIBLE
            viewBinding.tvContent.text = content
        }
        // With an empty refundTitle the whole refund row is hidden and no listener is attached, so
        // refundRoute is never used.
        if (refundTitle.isEmpty()) {
            viewBinding.llRefund.visibility = View.GONE
        } else {
            viewBinding.llRefund.visibility = View.VISIBLE
            viewBinding.tvRefund.text = refundTitle
            viewBinding.llRefund.setOnClickListener {
                mCommonRepo.userBehaviorV3(
                    "orderFail", "", BehaviorType.申请退款
                )
                // The route is executed before the dialog closes. Both buttons then emit the
                // refresh signal and call ActivityUtils.finishActivity with ConfirmOrderActivity.
                RouterManage.executeRouter(context, refundRoute)
                dismiss()
                AppBus.refreshAccountDetailSubject.onNext(true)
                ActivityUtils.finishActivity(ConfirmOrderActivity::class.java)
            }
        }
        // The other-account button skips routing and goes straight to closing, refresh and
        // finishing.
        viewBinding.tvCommit.setOnClickListener {
            mCommonRepo.userBehaviorV3(
                "orderFail", "", BehaviorType.租用其他账号
            )
            dismiss()
            AppBus.refreshAccountDetailSubject.onNext(true)
            ActivityUtils.finishActivity(ConfirmOrderActivity::class.java)
        }
    }

    fun showDialog() {
        XPopup.Builder(context).isViewMode(false).hasShadowBg(false).asCustom(this).show()
    }


}
