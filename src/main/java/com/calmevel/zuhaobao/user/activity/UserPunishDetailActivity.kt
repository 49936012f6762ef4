/*
 * Shows one punishment record, loaded by id, as a list of up to four card types plus an optional
 * pay bar. initData fills mId, attaches the adapter over the shared dataList and then asks the
 * view model to load. The LiveData observer hands each result to updateUI, which rebuilds dataList
 * and notifies the adapter. The card type numbers 0 to 3 must agree across updateUI, the adapter's
 * addItemType calls and the click handler. onResume reloads only once a first result exists.
 */
package com.calmevel.zuhaobao.user.activity

import android.content.Context
import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calmevel.common.utils.ClipboardHelper
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.common.cbean.MultiItemEntityBean
import com.calmevel.zuhaobao.databinding.ActivityUserPunishDetailBinding
import com.calmevel.zuhaobao.home.widget.AccountBaseInfoView
import com.calmevel.zuhaobao.order.OrderDetailActivity
import com.calmevel.zuhaobao.user.bean.PunishBean
import com.calmevel.zuhaobao.user.viewModel.UserPunishDetailViewModel
import com.calmevel.zuhaobao.user.widget.PriceRmbGemView
import com.calmevel.zuhaobao.wallet.GemRechargeActivity
import com.vallario.base.activity.BaseActivity

import java.util.ArrayList

import kotlin.jvm.JvmField

@Route(path = "/app/order/punish")
class UserPunishDetailActivity : BaseActivity<UserPunishDetailViewModel, ActivityUserPunishDetailBinding>() {
    /**
     * Stays empty until ARouter injection or the fallback in initData fills it; refreshData and
     * the pay button send it to the view model unchanged.
     */
    @JvmField
    @Autowired(name = "id")
    var mId = ""

    companion object {
        /**
         * Uses the same "id" key that injection and initData read, so direct and routed launches
         * load the same way.
         */
        fun startActivity(context: Context, id: String) {
            val intent = Intent(context, UserPunishDetailActivity::class.java)
            intent.putExtra("id", id)
            context.startActivity(intent)
        }
    }

    private fun configUI() {
        val recycleView = viewBinding.recycleView
        val adapter = PunishDetailAdapter(dataList)
        // The view type picks the action, not the position, because positions shift when the
        // price, order or quota card is skipped. Type 2 opens the linked order only when it has an
        // order number.
        adapter.setOnItemClickListener { baseQuickAdapter, view, i ->
            when (baseQuickAdapter.getItemViewType(i)) {
                2 -> {
                    dataList[i].t.orderInfo?.orderNo?.let {
                        OrderDetailActivity.jump(
                            recycleView.context,
                            "订单处罚详情页", it
                        )
                    }
                }

                3 -> {
                    GemRechargeActivity.startActivity(recycleView.context, "订单处罚详情页")
                }

                else -> {}
            }
        }
        recycleView.adapter = adapter
        recycleView.layoutManager = LinearLayoutManager(recycleView.context)
    }


    private fun refreshData() {
        viewModel.getPunishRecordDetail(mId)
    }

    /**
     * Every card binds the same PunishBean, and the item type alone decides which of its fields
     * are shown.
     */
    @Suppress("UNCHECKED_CAST")
    class PunishDetailAdapter(list: MutableList<MultiItemEntityBean<PunishBean>>) :
        BaseMultiItemQuickAdapter<MultiItemEntityBean<PunishBean>, BaseViewHolder>(list) {

        init {
            addItemType(0, R.layout.item_user_punish_record_detail_head)
            addItemType(1, R.layout.item_user_punish_record_detail_price)
            addItemType(2, R.layout.item_user_punish_record_detail_order_info)
            addItemType(3, R.layout.item_user_punish_record_detail_quota)
        }

        override fun convert(helper: BaseViewHolder, item: MultiItemEntityBean<PunishBean>) {
            val bean  = item.t
            when (item.itemType) {
                0 -> {
                    helper.setText(R.id.tv_no, "处罚单号：${bean?.punishNo}")
                    helper.setText(R.id.tv_create_time, "${bean?.createTime}")
                    helper.setText(R.id.tv_content, "${bean?.message}")
                    // The head card always hides both of its divider lines.
                    helper.setGone(R.id.view_line1,true)
                    helper.setGone(R.id.view_line2,true)
                    // The listener is set again on each bind, so it copies the number of the bean
                    // bound last.
                    helper.getView<View>(R.id.ivCopyNo)?.setOnClickListener{
                        val clipboardHelper = ClipboardHelper()
                        clipboardHelper.copyText(bean?.punishNo)
                        ToastUtils.showShort("单号复制成功")
                    }
                }
                1 -> {
                    helper.getView<PriceRmbGemView>(R.id.view_price1).config(bean?.punishPrice)
                    helper.getView<PriceRmbGemView>(R.id.view_price).config(bean?.punishPrice)
                    helper.setText(R.id.tv_status, bean?.statusDesc)
                    // A null refundPrice counts as 0. For example, 0 or null hides the refund row
                    // and its divider, while 12.5 shows both.
                    if ((bean?.refundPrice ?: 0f) > 0f) {
                        helper.setGone(R.id.llRefundPrice,false)
                        helper.setGone(R.id.view_line3,false)
                    } else {
                        helper.setGone(R.id.llRefundPrice,true)
                        helper.setGone(R.id.view_line3,true)
                    }
                }

                2 -> {
                    helper.setText(R.id.tv_order_no, "关联单号：${bean?.orderInfo?.orderNo}")
                    // accountId falls back to an empty string and labels to an empty list, and the
                    // fee and cloud fields are passed as null.
                    helper.getView<AccountBaseInfoView>(R.id.account_info)?.setBaseInfo(
                        accountId = bean?.orderInfo?.accountId ?: "",
                        previousPage = "罚款详情页",
                        title = bean?.orderInfo?.accountTitle,
                        serverName = bean?.orderInfo?.accountServerName(),
                        gameImg = bean?.orderInfo?.collectPicUrl,
                        labels = bean?.orderInfo?.labels ?: mutableListOf(),
                        wholeRealFee = null,
                        cloud = null,
                    )
                    helper.getView<View>(R.id.ivCopy)?.setOnClickListener {
                        ClipboardHelper().copyText(bean?.orderInfo?.orderNo)
                        ToastUtils.showShort("内容复制成功")
                    }
                }

                3 -> {
                    helper.setText(R.id.tv_balance, bean?.balance)
                }

                else -> {}
            }
        }

    }

    override fun initData() {
        configBar(isPadding = true)
        ARouter.getInstance().inject(this)
        // Injection keeps mId when the extras lack "id"; reading the extra again turns a missing
        // value into an empty string rather than null.
        if (mId.isEmpty()) {
            mId = intent.getStringExtra("id") ?: ""
        }
        // configUI runs first so that recycleView.adapter is already set when updateUI calls
        // notifyDataSetChanged on it.
        configUI()
        refreshData()
    }

    override fun createdObserve() {
        // Loading is dismissed even for a null result, and a null result leaves the current list
        // unchanged.
        viewModel.mPunishRecordDetailLD.observe(this){
            loadingView?.dismiss()
            it?.let { updateUI(it) }
        }
    }

    /**
     * The adapter holds this same list object, so updateUI edits it in place and only needs to
     * notify.
     */
    private val dataList = ArrayList<MultiItemEntityBean<PunishBean>>()


    private fun updateUI(bean: PunishBean) {
        // The pay bar shows only for status 0 with a non-null price. Paying sends mId, not a field
        // of the bean.
        if (bean.punishPrice != null && bean.status == 0) {
            viewBinding.clBottomBar.visibility = View.VISIBLE
            viewBinding.viewPaymentPrice.config(bean.punishPrice)
            viewBinding.tvPayment.setOnClickListener {
                viewModel.payPunishRecordBill(mId)
            }
        } else {
            viewBinding.clBottomBar.visibility = View.GONE
        }

        dataList.clear()
        dataList.add(MultiItemEntityBean(0, bean))

        // The price card needs a price above 0. For example, status 0, price 5 and no order info
        // give the types 0, 1 and 3.
        if (bean.punishPrice != null && bean.punishPrice!! > 0) {
            dataList.add(MultiItemEntityBean(1, bean))
        }
        if (bean.orderInfo != null) {
            dataList.add(MultiItemEntityBean(2, bean))
        }
        if (bean.status == 0) {
            dataList.add(MultiItemEntityBean(3, bean))
        }
        // A full refresh is used because the whole list was rebuilt.
        viewBinding.recycleView.adapter?.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
        // The null check skips the first onResume after initData, which already sent a request.
        // Later resumes, such as returning from recharge or the order page, reload the record.
        if (viewModel.mPunishRecordDetailLD.value!=null){
            refreshData()
        }
    }

}
