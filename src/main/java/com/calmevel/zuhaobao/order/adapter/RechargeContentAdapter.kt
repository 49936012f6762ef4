/*
 * Builds a renewal payment screen as one multi-type list with these rows: an order countdown, a
 * grid of renewal durations, a divider, the gem balance discount, the amount still to pay and the
 * payment method list. The selected duration, selected pay type and the renewal bean are fields
 * shared by all rows. Binding a row reads them, and clicks in the nested duration or pay-type
 * adapters write them back. updatePayInfo adds or removes the amount and pay-method rows depending
 * on whether the gem balance covers the chosen duration's worth. The host should call onCreate
 * before data arrives, onSaveInstanceState on save, and release to stop the countdown.
 */
package com.calmevel.zuhaobao.order.adapter

import android.app.Activity
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calmevel.common.expand.toGemMoney
import com.calmevel.common.expand.toGemMoneyBigDecimal
import com.calmevel.zhwmodule.bean.OrderDetailInfoBean
import com.calmevel.zhwmodule.extension.toMinutesTimerUnit
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.order.bean.RechargeViewType
import com.calmevel.zuhaobao.order.bean.RenewInfoBean
import com.calmevel.zuhaobao.utils.decoration.GridItemDecoration
import com.fondesa.recyclerviewdivider.DividerDecoration
import com.vallario.expand.getDp
import com.vallario.expand.removeAllItemDecoration
import com.calmevel.zuhaobao.common.widget.utils.safeGet

class RechargeContentAdapter :
    BaseMultiItemQuickAdapter<RechargeViewType, BaseViewHolder>(mutableListOf()) {

    /**
     * Only one timer is kept; each new countdown cancels the previous one before replacing it.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Null until a duration is chosen or defaulted; saved and restored through the Bundle, so a
     * restored value is a deserialized copy rather than an element of the current price list.
     */
    private var currentRenewTime: RenewInfoBean.ShortRentPricesBean? = null

    private var renewInfo: RenewInfoBean? = null

    /**
     * Stays empty while no method is picked, and is reset to empty whenever no online payment is
     * needed.
     */
    private var currentPayType: String = ""

    /**
     * Set true only in onFinish and reset to false on every tick.
     */
    var isTimeOut = false
    /**
     * Linear scan returning the first position whose item view type equals the enum ordinal, or -1
     * if absent; callers guard against -1 before removing.
     */
    private fun getViewTypeIndex(type: ViewType): Int {
        data.forEachIndexed { index, rechargeViewType ->
            if (rechargeViewType.viewType == type.ordinal) return index
        }
        return -1
    }

    /**
     * A null bean or a surplus of zero or less returns early without cancelling a running timer.
     * For example, surplusSec 300 gives a 300000 ms timer ticking each second, and the countdown
     * row appears once 180000 ms or less remain.
     */
    private fun handlerOrderCountdown(infoBean: OrderDetailInfoBean?) {
        val surplusSec = infoBean?.surplusSec ?: 0L
        if (surplusSec <= 0) return
        // Cancelling first keeps a rebind of the countdown row from leaving two timers running.
        countDownTimer?.cancel()
        countDownTimer =
            object : CountDownTimer(surplusSec.times(1000), 1000L) {
                override fun onFinish() {
                    ToastUtils.showShort("订单到时间了")

                    isTimeOut = true

                    // The adapter's context is finished only when it is an Activity; otherwise
                    // only the toast and flag take effect.
                    val context = context
                    if (context is Activity) {
                        context.finish()
                    }
                }

                override fun onTick(millisUntilFinished: Long) {
                    isTimeOut = false
                    infoBean?.let {
                        // Decrementing the bean keeps its remaining seconds current, so a later
                        // rebind restarts from the reduced value rather than the original.
                        it.surplusSec = (it.surplusSec ?: 0L) - 1
                    }
                    //剩余三分钟展示
                    if (millisUntilFinished <= 3 * 60 * 1000L) {
                        // The count check makes sure the countdown row is inserted at the top only
                        // once.
                        val count =
                            data.count { it.viewType == ViewType.订单剩余时间.ordinal }
                        if (count < 1) {
                            addData(0, RechargeViewType(ViewType.订单剩余时间))
                            recyclerView.smoothScrollToPosition(0)
                        }
                        // millisUntilFinished goes as a Long payload, so the payload overload of
                        // convert updates just the time text.
                        notifyItemChanged(
                            getViewTypeIndex(ViewType.订单剩余时间), millisUntilFinished
                        )
                    }
                }
            }.apply {
                start()
            }
    }

    /**
     * Each ViewType ordinal is mapped to its layout, and the viewType of each data item must be
     * one of these ordinals.
     */
    init {
        addItemType(ViewType.订单剩余时间.ordinal, R.layout.item_renewal_payment_time)
        addItemType(ViewType.续租时长.ordinal, R.layout.item_renewal_payment_time_type)
        addItemType(ViewType.分割线.ordinal, R.layout.item_renewal_payment_divider)
        addItemType(ViewType.宝石余额.ordinal, R.layout.item_renewal_payment_discount)
        addItemType(ViewType.待支付.ordinal, R.layout.item_renewal_payment_will_pay)
        addItemType(ViewType.支付方式.ordinal, R.layout.item_renewal_payment_type)
    }

    /**
     * Restores the selections before updatePayInfo and the first bind, which only fill defaults
     * when these are still null or empty.
     */
    fun onCreate(savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            currentRenewTime = it.getSerializable(KEY_CURRENT_RENEW_TIME) as? RenewInfoBean.ShortRentPricesBean
            currentPayType = it.getString(KEY_CURRENT_PAY_TYPE, "")
        }
    }

    fun onSaveInstanceState(outState: Bundle) {
        outState.putSerializable(KEY_CURRENT_RENEW_TIME, currentRenewTime)
        outState.putString(KEY_CURRENT_PAY_TYPE, currentPayType)
    }

    /**
     * Cancelling here stops a pending onFinish from finishing the activity after the host is gone.
     */
    fun release() {
        countDownTimer?.cancel()
    }

    private fun isAddItem(type: ViewType): Boolean {
        return data.any { it.viewType == type.ordinal }
    }

    fun setRenewInfo(data: RenewInfoBean?) {
        renewInfo = data
    }

    val selectPayType: String get() = currentPayType

    val renewTime get() = currentRenewTime

    var onSelectCallback: ((RenewInfoBean.ShortRentPricesBean?, String) -> Unit)? = null

    var onNeedPay: ((isNeedPay: Boolean) -> Unit)? = null

    /**
     * Gem amount still owed for the chosen duration. With worth 500 and balance 200 the result is
     * 300; with a balance of 600 or 500 it is 0.
     */
    val payDiamond: Long get() {
        val weight = currentRenewTime?.worth ?: 0L
        val need = if ((renewInfo?.diamondBalance ?: 0L) > weight) 0 else
            weight - (renewInfo?.diamondBalance ?: 0L)
        return need
    }
    /**
     * 页面初始化数据更新
     */
    fun updatePayInfo(data: OrderDetailInfoBean?) {
        try {
            // renewInfo is taken from the bean only if it has not been set already, so
            // setRenewInfo or an earlier call takes precedence.
            if (renewInfo == null) renewInfo = data?.extendData as? RenewInfoBean
            if (currentRenewTime == null) {
                // The default is the first price flagged isDefault, falling back to index 0.
                currentRenewTime = renewInfo?.shortRentPrices?.firstOrNull { it.isDefault == true }
                    ?: renewInfo?.shortRentPrices?.let { it.safeGet(0) }
            }
            // When the balance equals the worth, this also counts as fully covered, matching the
            // zero result of payDiamond.
            if ((renewInfo?.diamondBalance ?: 0) >= (currentRenewTime?.worth ?: 0)) {
                //宝石足够支付
                currentPayType = ""
                getViewTypeIndex(ViewType.待支付).takeIf {
                    it != -1
                }?.let {
                    removeAt(it)
                }
                getViewTypeIndex(ViewType.支付方式).takeIf {
                    it != -1
                }?.let {
                    removeAt(it)
                }
                onNeedPay?.invoke(false)
            } else {
                // With onlyPdd set, no online payment rows are shown even when the balance falls
                // short.
                if (renewInfo?.onlyPdd == true) {
                    currentPayType = ""
                    getViewTypeIndex(ViewType.待支付).takeIf {
                        it != -1
                    }?.let {
                        removeAt(it)
                    }
                    getViewTypeIndex(ViewType.支付方式).takeIf {
                        it != -1
                    }?.let {
                        removeAt(it)
                    }
                    onNeedPay?.invoke(false)
                } else {
                    // The index is read before any add and is used only in the branch where the
                    // row already exists.
                    val willPayIndex = getViewTypeIndex(ViewType.待支付)
                    if (!isAddItem(ViewType.待支付)) {
                        // New rows are appended at the end, so the amount row always lands just
                        // above the pay-method row.
                        addData(RechargeViewType(ViewType.待支付, data))
                    } else {
                        notifyItemChanged(willPayIndex)
                    }
                    val payTypeIndex = getViewTypeIndex(ViewType.支付方式)
                    if (!isAddItem(ViewType.支付方式)) {
                        addData(RechargeViewType(ViewType.支付方式, data))
                    } else {
                        notifyItemChanged(payTypeIndex)
                    }
                    onNeedPay?.invoke(true)
                }
            }
        } catch (e: Exception) {
            // Any exception is only printed, which can leave the row set partly updated.
            e.printStackTrace()
        }
    }

    override fun convert(helper: BaseViewHolder, item: RechargeViewType) {
        // Binding reads the renewal bean from each item's own data, not from the renewInfo field.
        val data = item.data?.extendData as? RenewInfoBean
        when (helper.itemViewType) {
            ViewType.订单剩余时间.ordinal -> {
                handlerOrderCountdown(item.data)
            }

            ViewType.续租时长.ordinal -> {
                helper.getView<RecyclerView>(R.id.recyclerView).apply {
                    // Every bind creates a fresh layout manager, decoration and nested adapter, so
                    // nothing carries over from a recycled holder.
                    layoutManager = GridLayoutManager(this@RechargeContentAdapter.context, 3)
                    removeAllItemDecoration()
                    addItemDecoration(GridItemDecoration(10.getDp(), 3.getDp()))
                }.apply {
                    val renewalTimeAdapter = RenewalTimeAdapter()
                    adapter = renewalTimeAdapter
                    renewalTimeAdapter.setOnItemClickListener { adapter, view, position ->
                        (adapter as RenewalTimeAdapter).data.forEach { it.isDefault = false }
                        adapter.data[position].isDefault = true
                        currentRenewTime = adapter.data.safeGet(position)
                        adapter.notifyDataSetChanged()
                        onSelectCallback?.invoke(
                            currentRenewTime, currentPayType
                        )
                        notifyItemChanged(getViewTypeIndex(ViewType.宝石余额))
                        updatePayInfo(item.data)
                    }

                    // On the first bind the default is picked here. Later binds rebuild the flags
                    // by matching hour and price, because a restored selection is a copy and not
                    // the same object.
                    if (currentRenewTime == null) {
                        currentRenewTime =
                            data?.shortRentPrices?.firstOrNull { it.isDefault == true }
                                ?: data?.shortRentPrices?.safeGet(0)
                    } else {
                        data?.shortRentPrices?.forEach {
                            it.isDefault =
                                it.hour == currentRenewTime?.hour && it.price == currentRenewTime?.price
                        }
                    }

                    renewalTimeAdapter.setNewInstance(data?.shortRentPrices ?: mutableListOf())
                }
            }

            ViewType.分割线.ordinal -> {

            }

            // The discount shown is the smaller of worth and balance. With worth 500 and balance
            // 200 it shows the money value of 200, and with balance 600 it shows the value of 500.
            ViewType.宝石余额.ordinal -> {
                helper.setText(
                    R.id.tvGemBalance, String.format(
                        "(可用¥%s)",
                        data?.diamondBalance?.toGemMoney()
                    )
                )
                if (currentRenewTime != null) {
                    if ((currentRenewTime?.worth ?: 0) > (data?.diamondBalance ?: 0)) {
                        helper.setText(
                            R.id.tvDiamondDiscount,
                            "-¥${data?.diamondBalance?.toGemMoneyBigDecimal()?.toPlainString()}"
                        )
                    } else {
                        helper.setText(
                            R.id.tvDiamondDiscount,
                            "-¥${currentRenewTime?.worth?.toGemMoneyBigDecimal()?.toPlainString()}"
                        )
                    }
                } else {
                    // An empty discount is shown until a duration exists.
                    helper.setText(R.id.tvDiamondDiscount, "")
                }
            }

            ViewType.待支付.ordinal -> {
                // Worth minus balance. updatePayInfo keeps this row only when the balance is below
                // the worth, so the value is positive.
                helper.setText(
                    R.id.tvShouldPayPrice,
                    "¥${(currentRenewTime?.worth ?: 0).minus((data?.diamondBalance ?: 0))
                        .toGemMoneyBigDecimal().toPlainString()}"
                )
            }

            ViewType.支付方式.ordinal -> {
                helper.getView<RecyclerView>(R.id.recyclerView).apply {
                    removeAllItemDecoration()
                    DividerDecoration.builder(this@RechargeContentAdapter.context).asSpace()
                        .size(20.getDp()).build().addTo(this)
                }.apply {
                    val payTypeAdapter = RenewalTimePayTypeAdapter()
                    layoutManager = LinearLayoutManager(this@RechargeContentAdapter.context)
                    adapter = payTypeAdapter
                    // When payTypeList is non-null, this is the bean's own list, so removing empty
                    // entries also changes the list read a few lines later.
                    val payTypes = data?.payTypeList ?: mutableListOf()
                    payTypes.removeAll { it.isEmpty() }
                    payTypeAdapter.setNewInstance(payTypes)
                    // The first remaining entry becomes the default only if no method was chosen
                    // or restored.
                    if (TextUtils.isEmpty(currentPayType)) {
                        currentPayType = data?.payTypeList?.safeGet(0) ?: ""
                    }
                    payTypeAdapter.setCurrentPayType(currentPayType)
                    // A click updates the selection and reports it, but leaves the other rows
                    // untouched.
                    payTypeAdapter.setOnItemClickListener { _, view, position ->
                        currentPayType = payTypeAdapter.data.safeGet(position) ?: ""
                        payTypeAdapter.setCurrentPayType(currentPayType)
                        onSelectCallback?.invoke(
                            currentRenewTime, currentPayType
                        )
                    }
                }
            }
        }
    }

    /**
     * For a Long payload, only the countdown text is rewritten, formatted as minutes.
     */
    override fun convert(holder: BaseViewHolder, item: RechargeViewType, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        payloads.forEach {
            when (it) {
                is Long -> {
                    holder.getView<TextView>(R.id.time).text = it.toMinutesTimerUnit()
                }
            }
        }
    }

    companion object {
        private const val KEY_CURRENT_RENEW_TIME = "currentRenewTime"
        private const val KEY_CURRENT_PAY_TYPE = "currentPayType"

        /**
         * Declaration order sets the ordinals used as view type ids by init, the rows and every
         * lookup.
         */
        enum class ViewType { 订单剩余时间, 续租时长, 分割线, 宝石余额, 待支付, 支付方式 }
    }
}
