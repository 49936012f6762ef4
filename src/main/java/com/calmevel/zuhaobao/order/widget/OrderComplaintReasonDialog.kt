/*
 * A bottom popup lists complaint reasons, each group holding its own complaintTypeList, and lets
 * the user pick one sub-reason by setting selected flags directly on the ComplaintBean objects.
 * The adapter gets a new outer list but the same bean objects, so the caller reads the pick back
 * from its own list. callBack runs on every way out: after a pick, or once closing finishes via
 * either background view or the close icon.
 */
package com.calmevel.zuhaobao.order.widget

import android.annotation.SuppressLint
import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.common.widget.utils.safeGet
import com.calmevel.zuhaobao.databinding.DialogOrderComplaintReasonBinding
import com.calmevel.zuhaobao.order.adapter.ComplaintReasonAdapter
import com.calmevel.zuhaobao.order.bean.ComplaintBean
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.XPopup

class OrderComplaintReasonDialog(
    context: Context,
    var mReasonTypes: List<ComplaintBean>,
    var callBack: () -> Unit,
) : BottomPopupView(context) {

    /**
     * Bound lazily to popupImplView, first touched in onCreate.
     */
    private val viewBinding by lazy { DialogOrderComplaintReasonBinding.bind(popupImplView) }

    // Selecting a reason clears every other selection, then notifies and closes the dialog
    private val mComplaintReasonAdapter = ComplaintReasonAdapter(mReasonTypes.toMutableList()) { index, subIndex ->
        mReasonTypes.forEach {
            it.complaintTypeList?.forEach { complaintType ->
                complaintType.selected = false
            }
        }
        // Clearing runs before this lookup, so at most one sub-reason stays selected.
        mReasonTypes.safeGet(index)?.complaintTypeList.safeGet(subIndex)?.selected =
            true
        // The whole list is refreshed because clearing may have changed rows in any group.
        notifyRv()
        callBack()
        // Plain dismiss, so callBack here runs before closing, unlike the dismissWith paths.
        dismiss()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_order_complaint_reason
    }

    @SuppressLint("NotifyDataSetChanged")
    fun notifyRv() {
        mComplaintReasonAdapter.notifyDataSetChanged()
    }

    override fun onCreate() {
        super.onCreate()
        viewBinding.viewDismiss2.setOnClickListener {
            dismissWith {
                callBack()
            }
        }
        viewBinding.viewDismiss.setOnClickListener {
            dismissWith {
                callBack()
            }
        }
        viewBinding.imgDismiss.setOnClickListener {
            dismissWith {
                callBack()
            }
        }
        viewBinding.rvReason.layoutManager = LinearLayoutManager(viewBinding.rvReason.context)
        viewBinding.rvReason.adapter = mComplaintReasonAdapter
    }

    fun showDialog() {
        XPopup.Builder(context).hasShadowBg(true).isViewMode(true).hasStatusBar(true).asCustom(this).show()
    }
}
