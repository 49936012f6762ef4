/*
 * Shows the complaint records of one order, taken from the "bean" extra, in a list with a
 * follow-up link under it. initialize reads the extra first, because initRv picks the link's
 * visibility and text from the order's statuses. It then binds the list, attaches the observer on
 * mComplaintListLD, and finally requests the records by orderNo. The same orderStatus check drives
 * both the link text and its click: status 1 opens ComplaintOrderActivity, and any other value,
 * null included, starts customer service through QiYuUtil.
 */
package com.calmevel.zuhaobao.order

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.base.BaseActivity
import com.calmevel.zuhaobao.common.widget.utils.ColorResolver
import com.calmevel.zuhaobao.common.widget.utils.SpannableBuilders
import com.calmevel.zuhaobao.databinding.ActivityComplaintResultBinding
import com.calmevel.zuhaobao.order.adapter.ComplaintRecordAdapter
import com.calmevel.zuhaobao.order.bean.ComplaintRecordBean
import com.calmevel.zuhaobao.order.bean.OrderDetailBean
import com.calmevel.zuhaobao.utils.QiYuUtil

@Deprecated("该页面替换为 H5 25.12.9")
class ComplaintResultActivity : BaseActivity() {

    private var orderDetail: OrderDetailBean? = null

    private val binding: ActivityComplaintResultBinding by lazy {
        ActivityComplaintResultBinding.inflate(layoutInflater)
    }

    /**
     * Backing rows handed to the adapter when it is first created.
     */
    private val mData: ArrayList<ComplaintRecordBean> = arrayListOf()
    private val mComplaintRecordAdapter by lazy {
        ComplaintRecordAdapter(mData)
    }

    private val mOrderViewModel by lazy {
        ViewModelProvider(this)[OrderViewModel::class.java]
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_complaint_result
    }

    override fun initialize() {
        initIntent()
        initRv()
        initVm()
        initListener()

        // With no order, or an order without orderNo, return leaves initialize and no records are
        // requested.
        orderDetail?.run {
            mOrderViewModel.getComplaintList(orderNo ?: return)
        }
    }

    private fun initIntent() {
        // A missing extra, or one that is not an OrderDetailBean, leaves orderDetail null; the
        // page still shows, with the link visible and routed to customer service.
        orderDetail = intent?.getSerializableExtra("bean") as? OrderDetailBean
    }

    private fun initListener() {
        binding.tvConnectService.setOnClickListener {
            if (orderDetail?.orderStatus != 1) {
                QiYuUtil.start("投诉处理结果")
            } else {
                orderDetail?.run {
                    ComplaintOrderActivity.startActivity(this@ComplaintResultActivity, this)
                }
            }
        }
    }

    private fun initRv() {
        // A complaintStatus of 1 hides the whole link bar, so its click handler cannot then be
        // reached.
        if (orderDetail?.complaintStatus == 1) {
            binding.slConnectService.visibility = View.GONE
        } else {
            binding.slConnectService.visibility = View.VISIBLE

            if (orderDetail?.orderStatus != 1) {
                binding.tvConnectService.text = SpannableBuilders.create("如对本次处理结果有疑义，请")
                    .append(" 联系客服").setForegroundColor(ColorResolver.getColor(R.color.colorBlue)).build()
            } else {
                binding.tvConnectService.text = SpannableBuilders.create("如对本次处理结果有疑义，订单结束前可")
                    .append(" 继续投诉").setForegroundColor(ColorResolver.getColor(R.color.colorBlue)).build()
            }
        }

        binding.rvRecord.run {
            layoutManager = LinearLayoutManager(context)
            adapter = mComplaintRecordAdapter
        }
    }

    private fun initVm() {
        mOrderViewModel.mComplaintListLD.observe(this) {
            // A null response or null data clears the list instead of keeping the old rows.
            mComplaintRecordAdapter.replaceData(it?.data ?: arrayListOf())
        }
    }

    override fun getViewBinding(): ViewBinding {
        return binding
    }

    companion object {

        fun startActivity(context: Context, orderDetail: OrderDetailBean) {
            val intent = Intent(context, ComplaintResultActivity::class.java)
            // The key must match the one read in initIntent.
            intent.putExtra("bean", orderDetail)
            context.startActivity(intent)
        }
    }
}
