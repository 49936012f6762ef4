/*
 * Renders the confirm-order screen as a multi-type list (account with rental options, price
 * breakdown, VIP offer, diamond balance, spacer) and holds the order's selection state: chosen
 * time option, rent hours, VIP flag, coupon and coupon type. Child clicks and the nested option
 * list change that state, then call the host's refresh callbacks or re-notify rows. Binding the
 * price row computes totalPrice, hands it to rentAmountChangeCallback and posts a redraw of the
 * balance row, which reads totalPrice, so that row depends on the price row being bound first.
 * Hour-stepper changes go through a payload-only partial refresh. The state survives recreation
 * through onSaveInstanceState and onCreate.
 */
package com.calmevel.zuhaobao.order.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Paint
import android.os.Bundle
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calmevel.basemodule.RouteTo
import com.calmevel.common.expand.size
import com.calmevel.common.expand.toPrice
import com.calmevel.scan.code.login.R
import com.calmevel.tracking.v2.DataTrackingSDKV2
import com.calmevel.zuhaobao.H5Address
import com.calmevel.zuhaobao.common.ItemType
import com.calmevel.zuhaobao.common.cbean.MultiItemEntityBean
import com.calmevel.zuhaobao.common.widget.AccountTagsView
import com.calmevel.zuhaobao.common.widget.utils.ColorResolver
import com.calmevel.zuhaobao.detail.bean.AccountDetailBean
import com.calmevel.zuhaobao.detail.bean.HourDiscount
import com.calmevel.zuhaobao.order.SelectCouponActivity
import com.calmevel.zuhaobao.order.bean.ConfirmOrderBean
import com.calmevel.zuhaobao.order.bean.CouponBean
import com.calmevel.zuhaobao.order.widget.CouponUtils
import com.fondesa.recyclerviewdivider.DividerDecoration
import com.vallario.expand.getDp
import com.vallario.expand.getResColor
import com.vallario.expand.getSp
import com.vallario.expand.removeAllItemDecoration
import com.calmevel.zuhaobao.common.widget.utils.safeGet
import com.vallario.widget.image.NetworkRoundImageView
import com.vallario.widget.widget.RoundTextView
import java.math.BigDecimal

/**
 * Registers itself as the child-click listener, so one instance both binds the rows and reacts to
 * their buttons; the selection state lives in its fields, not in the list items.
 */
class ConfirmOrderAdapter : BaseMultiItemQuickAdapter<MultiItemEntityBean<*>, BaseViewHolder>(), OnItemChildClickListener {
    /**
     * Payload passed to notifyItemChanged to request only the hour-stepper update in
     * partialRefresh instead of a full rebind; payloads are matched against it by toString.
     */
    private val TAG_PARTIAL: String = "partialRefreshTag"


    //默认是不适用优惠卷的
    private var currentUseCouponType: Int = -1

    //当前的租用时长
    private var currentRentHour: Int = 0

    //总价
    private var totalPrice: String = "0"
    /**
     * Selected rental option; the setter is private, so it changes only through binding, option
     * clicks and onCreate. When null, rent-by-hour controls are hidden and the min and max hours
     * fall back to 0.
     */
    var currentTimeOption: AccountDetailBean.Tc? = null
        private set
    /**
     * Coupon applied to the price; cleared when hours, option or VIP change, and re-chosen on each
     * price bind by ConfirmOrderBean.getBestCoupon, which receives it as the current choice.
     */
    var currentCoupon: CouponBean? = null

    //是否开通会员
    var isOpenVip: Boolean = false
        /**
         * Toggled only by the tv_use_vip click or restored in onCreate; coupon lists and
         * best-coupon lookups take it as input, and the balance row adds the VIP real price when
         * it is true.
         */
        private set

    /**
     * Last tracked fingerprint of the price row, so the duration tracking event is sent only when
     * it changes; it is not saved in the bundle, so the first bind after recreation tracks again.
     */
    private var orderAmountPrice: Int? = null

    /**
     * Invoked after a VIP discount chip click, once the coupon has been chosen.
     */
    var refreshPriceCallback: (() -> Unit)? = null
    /**
     * Invoked after changes that drop the coupon (option click, hour steps, VIP toggle) and on
     * every full bind of the account row.
     */
    var refreshRawPriceCallback: (() -> Unit)? = null
    /**
     * Receives the price bean and the formatted payable amount each time the price row is bound.
     */
    var rentAmountChangeCallback: ((ConfirmOrderBean?, String) -> Unit)? = null


    init {
        // The ItemType ordinal is the view-type key, so indexOf and the convert branches match
        // rows by that ordinal.
        addItemType(ItemType.确认订单账号信息.ordinal, R.layout.layout_confirm_order_account_info)
        addItemType(ItemType.确认订单价格信息.ordinal, R.layout.layout_confirm_order_price_info)
        addItemType(ItemType.确认订单会员信息.ordinal, R.layout.layout_confirm_order_vip_info)
        addItemType(ItemType.确认订单钻石余额.ordinal, R.layout.layout_confirm_order_diamond_balance)
        addItemType(ItemType.占位20.ordinal, R.layout.layout_place_holder_h_20)

        // Only these ids deliver clicks to onItemChildClick; a new clickable view must be added
        // here too.
        addChildClickViewIds(R.id.img_minus, R.id.img_plus, R.id.tv_use_vip, R.id.tv_use_coupon_all, R.id.tv_vip_discount)
        this.setOnItemChildClickListener(this)

        // -1 means no coupon type chosen; the price branch handles type 0 as a fixed deduction and
        // type 1 as a discount.
        currentUseCouponType = -1
        totalPrice = "0"
    }

    /**
     * Full bind for each view type, chosen by itemViewType; the spacer type has no branch and gets
     * no binding. Each branch casts item.t with as?, so a mismatched bean yields null and the
     * views fall back to empty or zero values.
     */
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: MultiItemEntityBean<*>) {
        if (holder.itemViewType == ItemType.确认订单账号信息.ordinal) {
            val data: AccountDetailBean? = item.t as? AccountDetailBean
            val imgAvatar = holder.getView<NetworkRoundImageView>(R.id.img_avatar)
            imgAvatar.load(data?.collectPicUrl)

            holder.setText(R.id.tv_account_title, data?.title)
            // Joins game and server names with a hyphen when a game name is present, otherwise
            // shows the server name alone.
            holder.setText(R.id.tv_account_desc, if (!TextUtils.isEmpty(data?.gameName)) data?.gameName.toString() + "-" + data?.serverName else data?.serverName.toString())

            val tagsView = holder.getView<AccountTagsView>(R.id.cat_tags_view)
            tagsView.update((data?.labels))

            var timeOptions: List<AccountDetailBean.Tc>? = data?.tcs
            // Keeps the earlier selection when the new option list still contains it (compared
            // with equals), so a rebind does not reset the user's hours; otherwise the first
            // option is selected and the hours restart at its minHour, or 0 when that is null.
            if (currentTimeOption != null && timeOptions != null && timeOptions!!.contains(currentTimeOption)) {
                timeOptions?.forEach {
                    it.isSelected = it == currentTimeOption
                }
            } else {
                timeOptions?.safeGet(0)?.let {
                    it.isSelected = true
                    currentRentHour = it.minHour ?: 0
                    currentTimeOption = it
                }
            }

            val contentRecyclerView = holder.getView<RecyclerView>(R.id.content_recycler_view)
            // The holder and its nested RecyclerView may be rebound, so old decorations are
            // removed first; otherwise the spacing would stack up on each bind.
            contentRecyclerView.removeAllItemDecoration()
            DividerDecoration.builder(context)
                .asSpace()
                .size(8.getDp())
                .build()
                .addTo(contentRecyclerView)
            contentRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            val confirmOrderAdapter = ConfirmOrderTimeItemAdapter()
            confirmOrderAdapter.setNewInstance(data?.tcs?.toMutableList())
            // Selecting an option clears every flag, marks the tapped one, starts the hours at its
            // minHour (1 when null), and drops the coupon and coupon type before asking the host
            // for prices and redrawing the stepper.
            confirmOrderAdapter.setOnItemClickListener { adapter, _, position ->
                val d = (adapter as ConfirmOrderTimeItemAdapter)
                val itemData: AccountDetailBean.Tc? = d.data.safeGet(position)
                d.data.forEach {
                    it.isSelected = false
                }
                d.data.safeGet(position)?.let {
                    it.isSelected = true
                }
                currentTimeOption = itemData
                currentRentHour = itemData?.minHour ?: 1

                d.notifyDataSetChanged()
                currentUseCouponType = -1
                currentCoupon = null
                refreshRawPriceCallback?.invoke()
                notifyItemChanged(holder.layoutPosition, TAG_PARTIAL)
            }
            contentRecyclerView.adapter = confirmOrderAdapter


            //优惠
            recyclerView.post {
                // Posted because RecyclerView rejects notify calls made while it is binding; the
                // partial pass then sets stepper visibility and icons for the chosen option.
                notifyItemChanged(holder.layoutPosition, TAG_PARTIAL)
            }
            val discountRecyclerView = holder.getView<RecyclerView>(R.id.discount_recycler_view)
            discountRecyclerView.removeAllItemDecoration()
            DividerDecoration.builder(context)
                .asSpace()
                .size(10.getDp())
                .build()
                .addTo(discountRecyclerView)
            discountRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true)
            val discountAdapter = ConfirmOrderRentDiscountAdapter()
            // Reverses a copy of the bean's list. The layout manager above also lays out in
            // reverse.
            discountAdapter.setNewInstance(data?.hourDiscount?.toMutableList()?.apply { reverse() })
            discountRecyclerView.adapter = discountAdapter

            holder.setText(R.id.tv_rent_hours, currentRentHour.toString())
            // Every full bind of this row, including the first, asks the host for a price refresh,
            // so the price row follows the option picked above.
            refreshRawPriceCallback?.invoke()
        } else if (holder.itemViewType == ItemType.确认订单价格信息.ordinal) {
            val data: ConfirmOrderBean? = item.t as? ConfirmOrderBean
            // extendData carries the account details here, used for tracking and for the hour
            // discount list.
            val accountDetail = item.extendData as? AccountDetailBean
            //总金额
            holder.setText(R.id.tv_confirm_order_price, "¥" + (data?.totalFee?.toString() ?: "0.0"))

            // Fingerprint for the tracking dedupe: a totalFee whose hashCode is 1000 with 3 hours
            // gives 1003; rebinding with the same pair sends nothing, changing either value sends
            // one event.
            var orderAmountPrice = data?.totalFee.hashCode() + currentRentHour
            if (this.orderAmountPrice == null || this.orderAmountPrice != orderAmountPrice) {
                this.orderAmountPrice = orderAmountPrice
                DataTrackingSDKV2.trackSelectDuration(
                    "ConfirmOrderActivity",
                    accountDetail?.id,
                    null,
                    accountDetail?.hourMoney,
                    accountDetail?.dayMoney,
                    accountDetail?.gameId,
                    accountDetail?.gameType,
                    currentRentHour,
                    data?.totalFee
                ).submit()
            }

            //是否是按量计费
            val isRentByHour = currentTimeOption?.accountPriceType == 1
            //是否有租号折扣
            val hasRentDiscount = isRentByHour && !(accountDetail?.hourDiscount ?: ArrayList<HourDiscount>()).isEmpty()


            //租号优惠
            if ((data?.timeRentalFee ?: 0.0f) <= 0.0f && !hasRentDiscount) {
                // The row is hidden only when there is no time-rental fee and no hour discount for
                // a rent-by-hour option; with a discount list but a zero fee it still shows, in
                // black.
                holder.setGone(R.id.layout_rent_discount, true)
            } else {
                holder.setGone(R.id.layout_rent_discount, false)
                if ((data?.timeRentalFee ?: 0.0f) <= 0.0f)
                    holder.setTextColorRes(R.id.tv_rent_discount_price, R.color.black)
                else
                    holder.setTextColorRes(R.id.tv_rent_discount_price, R.color.color_D0473C)
                holder.setText(R.id.tv_rent_discount_price, "-¥" + data?.timeRentalFee?.toString())
            }

            // Re-picks the coupon on every bind from the VIP flag, current coupon and type; a
            // found coupon's type becomes the current type, while no result nulls the coupon and
            // leaves the type as it was.
            currentCoupon = data?.getBestCoupon(isOpenVip, currentCoupon, currentUseCouponType)?.apply { currentUseCouponType = type }

            //计算金额
            var decimal: BigDecimal = BigDecimal((data?.timeRentalFee ?: 0.0f).toString())
            // decimal sums everything taken off totalFee: it starts at the time-rental fee, then
            // adds the coupon's reduceCost for type 0 or the computed discount money for type 1.
            if (currentCoupon != null && currentCoupon?.type == 0) {//抵扣
                holder.setText(R.id.tv_use_coupon_all, "-¥" + currentCoupon?.reduceCost)
                holder.setTextColorRes(R.id.tv_use_coupon_all, R.color.color_D0473C)
                showVipDiscount(data, this, holder)
                decimal = decimal.add(BigDecimal((currentCoupon?.reduceCost ?: 0.0f).toString()))
            } else if (currentCoupon != null && currentCoupon?.type == 1) {//折扣
                // For a discount coupon, tv_vip_discount is restyled as plain red amount text,
                // while showVipDiscount styles it as a pill; each path sets size, padding, radius,
                // text size and colors because the view is reused across binds.
                holder.setGone(R.id.tv_use_coupon_result, false)
                holder.setGone(R.id.tv_no_available_diamond, false)
                val tvDiscount = holder.getView<RoundTextView>(R.id.tv_vip_discount)
                val discountMoney = CouponUtils.calculateDiscountMoney(currentCoupon!!, data)
                decimal = decimal.add(BigDecimal(discountMoney.toString()))
                tvDiscount.size(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                tvDiscount.text = "-¥$discountMoney"
                tvDiscount.gravity = Gravity.CENTER
                tvDiscount.radius = 0.0f
                tvDiscount.setPadding(0, 0, 0, 0)
                tvDiscount.setTextSize(TypedValue.COMPLEX_UNIT_PX, 14.0f.getSp())
                tvDiscount.setViewBackgroundColorRes(R.color.transparent)
                tvDiscount.setTextColor(context.getResColor(R.color.color_D0473C))
                showCouponNumber(data, this, holder)
            } else {
                //展示整个订单可用折扣数值
                showCouponNumber(data, this, holder)
                //宽泛折扣
                showVipDiscount(data, this, holder)
            }

            //是否使用优惠
            if ((data?.reduceFee ?: 0.0f) > 0.0f) {
                // Shown only when reduceFee is positive; its text is set either way.
                holder.setGone(R.id.tv_discount_money, false)
            } else {
                holder.setGone(R.id.tv_discount_money, true)
            }
            holder.setText(R.id.tv_discount_money, "共减¥" + data?.reduceFee)


            // Payable amount: totalFee 30.0 with a time-rental fee of 5.0 and a 3.0 deduction
            // coupon gives 30.0 - 8.0 = "22.00"; ROUND_DOWN at scale 2 truncates, and any result
            // at or below zero becomes "0".
            totalPrice = BigDecimal((data?.totalFee ?: 0.0f).toString())
                .subtract(decimal)
                .setScale(2, BigDecimal.ROUND_DOWN)
                .let {
                    if (it.toDouble() <= 0.0) {
                        "0"
                    } else {
                        it.toPlainString()
                    }
                }



            holder.setText(R.id.tv_price, totalPrice)
            // The host gets the amount right after it is computed, before the balance row is
            // redrawn.
            rentAmountChangeCallback?.invoke(data, totalPrice)
            recyclerView.post {
                // The balance row reads the totalPrice just written, so it is redrawn here;
                // posting keeps the notify out of the current bind.
                notifyItemChanged(ItemType.确认订单钻石余额)
            }
        } else if (holder.itemViewType == ItemType.确认订单会员信息.ordinal) {
            val data: ConfirmOrderBean? = item.t as? ConfirmOrderBean

            // The checkbox mirrors isOpenVip; the tv_use_vip click flips the flag but does not
            // notify this row itself.
            if (isOpenVip) {
                holder.setImageResource(R.id.tv_use_vip, R.drawable.shape_checkbox_checked)
            } else {
                holder.setImageResource(R.id.tv_use_vip, R.drawable.shape_checkbox_uncheck)
            }

            val tvVipDesc = holder.getView<TextView>(R.id.tv_vip_desc)
            SpanUtils.with(tvVipDesc)
                .append("享会员红包折扣，本单可减")
                .append(CouponUtils.calculateTheOrderDiscount(data).let { "$it" + "元" })
                .setForegroundColor(ColorResolver.getColor(R.color.color_D0473C))
                .create()

            // Type 1 coupons are left out of this strip, as they are left out of the coupon count
            // and the coupon picker.
            val vipCouponList = data?.memberOrderVo?.vipCouponList?.filter { it.type != 1 }?.toMutableList()


            //会员优惠卷
            val vipCouponRecyclerView = holder.getView<RecyclerView>(R.id.vip_coupon_recycler_view)
            vipCouponRecyclerView.removeAllItemDecoration()
            DividerDecoration.builder(context)
                .asSpace()
                .size(6.getDp()) //分隔线尺寸
                .showFirstDivider()
                .showLastDivider()
                .build()
                .addTo(vipCouponRecyclerView)
            vipCouponRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

            val adapter = ConfirmOrderCouponItemAdapter()
            adapter.setNewInstance(vipCouponList)
            vipCouponRecyclerView.adapter = adapter


            holder.setText(R.id.tv_real_price, data?.memberOrderVo?.realPrice.toString().toPrice())
            val tvPrice = holder.getView<TextView>(R.id.tv_vip_original_price)
            // Assigning the flags directly gives the original price its strike-through.
            tvPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            tvPrice.text = "¥" + data?.memberOrderVo?.price.toString().toPrice()


            SpanUtils.with(holder.getView<TextView>(R.id.tv_desc))
                .append("30天内有效  购买即视为同意")
                .append("《会员服务协议》")
                .run {
                    // Only the appended agreement text is clickable; updateDrawState draws it in
                    // the link color without an underline.
                    setClickSpan(object : ClickableSpan() {
                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            ds.color = ColorResolver.getColor(R.color.color_5680F0)
                            ds.isUnderlineText = false
                        }

                        override fun onClick(p0: View) {
                            RouteTo.baseAppWeb(H5Address.VIP_PROTOCOL)
                        }
                    })
                }
                .create()

        } else if (holder.itemViewType == ItemType.确认订单钻石余额.ordinal) {
            // Shows the smaller of the wanted amount (totalPrice plus the VIP real price when VIP
            // is on) and the diamond balance in RMB, or 0 when nothing is owed.
            val data: ConfirmOrderBean? = item.t as? ConfirmOrderBean


            //会员的价格+总价的钱， 不要超出钻石余额
            val vipPrice: Double? = if (isOpenVip) data?.memberOrderVo?.realPrice else null

            // Example: totalPrice "22.00" with a VIP real price of 15.0 gives 37.0; a balance of
            // 30.0 then shows "- ¥30.0", a balance of 50.0 shows "- ¥37.0". totalPrice must parse
            // as a decimal, which the price branch and its "0" default keep.
            val wantPrice = BigDecimal(totalPrice).add(BigDecimal((vipPrice ?: 0.0).toString()))
                .setScale(2, BigDecimal.ROUND_DOWN)
                .toDouble()

            // A missing balance counts as "0".
            val balancePrice = BigDecimal(data?.getBalanceRmb() ?: "0")
                .setScale(2, BigDecimal.ROUND_DOWN)
                .toDouble()


            if((wantPrice <=0.0)){
                holder.setText(R.id.tv_diamond_balance_price, "- ¥0")
            }else if(balancePrice>=wantPrice){
                holder.setText(R.id.tv_diamond_balance_price, "- ¥$wantPrice")
            }else{
                holder.setText(R.id.tv_diamond_balance_price, "- ¥$balancePrice")
            }

        }
    }

    /**
     * Binds that carry payloads land here; each payload whose string form equals TAG_PARTIAL runs
     * partialRefresh, so duplicate payloads repeat the same update.
     */
    override fun convert(holder: BaseViewHolder, item: MultiItemEntityBean<*>, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        payloads.forEach {
            if (it.toString() == TAG_PARTIAL) {
                partialRefresh(holder, item)
            }
        }
    }

    /**
     * Counts usable coupons other than type 1 for the current VIP state, showing the count in red
     * or a grey none-available label on tv_use_coupon_all.
     */
    @SuppressLint("SetTextI18n")
    private fun showCouponNumber(data: ConfirmOrderBean?, adapter: ConfirmOrderAdapter, holder: BaseViewHolder) {
        //可用优惠券
        val listUseCoupons = data?.getCoupons(adapter.isOpenVip) ?: ArrayList()
        val list = listUseCoupons.filter { it.type != 1 && it.canUse }
        if (list.isNotEmpty()) {
            holder.setText(R.id.tv_use_coupon_all, "${list.size}张可用")
            holder.setTextColorRes(R.id.tv_use_coupon_all, R.color.color_D0473C)
        } else {
            holder.setText(R.id.tv_use_coupon_all, "暂无可用")
            holder.setTextColorRes(R.id.tv_use_coupon_all, R.color.black_40)
        }
    }

    /**
     * Picks the usable type-1 coupon with the smallest discountNum (null counts as 1.0) and, if
     * one exists, shows its useTerms as a pill on tv_vip_discount; tv_use_coupon_result is hidden
     * when there is none, and tv_no_available_diamond is hidden in every case here.
     */
    private fun showVipDiscount(data: ConfirmOrderBean?, adapter: ConfirmOrderAdapter, holder: BaseViewHolder) {
        //宽泛会员折扣
        val listUseCoupons = data?.getCoupons(adapter.isOpenVip) ?: ArrayList()
        val vipDiscount = listUseCoupons.filter { it.type == 1 && it.canUse }
                .minByOrNull { it.discountNum ?: 1.0f }
        //宽泛折扣
        holder.setGone(R.id.tv_use_coupon_result, vipDiscount == null)
        holder.setGone(R.id.tv_no_available_diamond, true)
        vipDiscount?.let {
            holder.getView<RoundTextView>(R.id.tv_vip_discount).apply {
                this.text = "可选" + it.useTerms + ">"
                this.size(ViewGroup.LayoutParams.WRAP_CONTENT, 18.getDp())
                this.setPadding(6.getDp(), 0, 6.getDp(), 0)
                this.gravity = Gravity.CENTER
                this.radius = 9.0f.getDp()
                this.setTextSize(TypedValue.COMPLEX_UNIT_PX, 12.0f.getSp())
                this.setViewBackgroundColorRes(R.color.color_F9E7E5)
                this.setTextColor(adapter.context.getResColor(R.color.color_B12C26))
            }
        }
    }

    /**
     * The coupon branches read their bean from the clicked position, so those buttons must sit
     * inside the price row.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.tv_use_coupon_all -> {//优惠卷

                val data: ConfirmOrderBean? = this.data.safeGet(position)?.t as? ConfirmOrderBean

                //可用优惠券
                val listUseCoupons = data?.getCoupons(isOpenVip)?.filter { it.type != 1 } ?: ArrayList()

                // Opens the picker only when at least one non-type-1 coupon exists, passing the
                // VIP flag, current coupon, dealCouponFee and request code 100001.
                if (listUseCoupons.isEmpty()) {
                    ToastUtils.showShort("暂无可用优惠券")
                    return
                }
                // context is cast with as?, so a non-Activity context passes null to
                // startActivity.
                SelectCouponActivity.startActivity(context as? Activity
                        ?: null, isOpenVip, currentCoupon, data?.dealCouponFee ?: 0.0f, listUseCoupons, 100001)
            }
            R.id.img_minus -> {
                // A decrement is refused at or below minHour (0 when absent); a step clears the
                // coupon but keeps the coupon type, redraws the stepper at the clicked position
                // and asks the host for new prices.
                val minHour = currentTimeOption?.minHour ?: 0
                if (currentRentHour <= minHour) {
                    ToastUtils.showShort("最少租用${minHour}小时")
                    return
                }
                currentCoupon = null
                currentRentHour--
                notifyItemChanged(position, TAG_PARTIAL)
                refreshRawPriceCallback?.invoke()
            }
            R.id.img_plus -> {
                // With no maxHour the limit is 0, so with currentRentHour at 1 every increment is
                // refused.
                val maxHour = currentTimeOption?.maxHour ?: 0
                if (currentRentHour >= maxHour) {
                    ToastUtils.showShort("最长租用${maxHour}小时")
                    return
                }
                currentCoupon = null
                currentRentHour++
                notifyItemChanged(position, TAG_PARTIAL)
                refreshRawPriceCallback?.invoke()
            }
            R.id.tv_use_vip -> {//是否使用会员
                // Coupon lists depend on the VIP flag, so toggling it resets both coupon and type
                // before the host refreshes.
                isOpenVip = !isOpenVip
                currentUseCouponType = -1
                currentCoupon = null
                refreshRawPriceCallback?.invoke()
            }
            R.id.tv_vip_discount -> {
                val data: ConfirmOrderBean? = this.data.safeGet(position)?.t as? ConfirmOrderBean
                // Forces the discount type and picks the best coupon for it without passing the
                // current one; if none is found the previous coupon stays. This path calls
                // refreshPriceCallback, not the raw one.
                currentUseCouponType = 1
                data?.getBestCoupon(isOpenVip, null, currentUseCouponType)?.let {
                    currentCoupon = it
                }
                refreshPriceCallback?.invoke()
            }
        }
    }

    /**
     * Restores what onSaveInstanceState wrote; the keys must stay in sync between the two. A null
     * bundle changes nothing.
     */
    fun onCreate(savedInstanceState: Bundle?) {
        if (null != savedInstanceState) {
            currentRentHour = savedInstanceState.getInt("currentRentHour", 0)
            isOpenVip = savedInstanceState.getBoolean("isOpenVip", false)
            currentUseCouponType = savedInstanceState.getInt("currentUseCouponType", -1)
            totalPrice = savedInstanceState.getString("totalPrice", "0") ?: "0"
            currentTimeOption = savedInstanceState.getParcelable<AccountDetailBean.Tc>("currentTimeOption")
            currentCoupon = savedInstanceState.getParcelable<CouponBean>("currentCoupon")
        }
    }

    /**
     * currentTimeOption and currentCoupon are stored as Parcelables, so restored objects are new
     * instances that convert matches to list items only through equals.
     */
    fun onSaveInstanceState(outState: Bundle) {
        outState.putInt("currentRentHour", currentRentHour)
        outState.putBoolean("isOpenVip", isOpenVip)
        outState.putInt("currentUseCouponType", currentUseCouponType)
        outState.putString("totalPrice", totalPrice)
        outState.putParcelable("currentTimeOption", currentTimeOption)
        outState.putParcelable("currentCoupon", currentCoupon)
    }

    /**
     * Updates only the account row's hour stepper: stepper and hour-discount list are visible only
     * for rent-by-hour options, and each button switches to its _active drawable when the hours
     * sit at that bound.
     */
    private fun partialRefresh(holder: BaseViewHolder, item: MultiItemEntityBean<*>) {
        if (holder.itemViewType == ItemType.确认订单账号信息.ordinal) {//账号信息
            //是否是按量计费
            val isRentByHour = currentTimeOption?.accountPriceType == 1

            holder.getView<View>(R.id.ll_rent_hours).visibility = if (isRentByHour) View.VISIBLE else View.GONE
            holder.getView<View>(R.id.discount_recycler_view).visibility = if (isRentByHour) View.VISIBLE else View.GONE
            val imgPlus = holder.getView<ImageView>(R.id.img_plus)
            val imgMinus = holder.getView<ImageView>(R.id.img_minus)
            holder.setGone(R.id.img_minus, !isRentByHour)
            holder.setGone(R.id.img_plus, !isRentByHour)
            holder.setText(R.id.tv_rent_hours, currentRentHour.toString())

            val minHour: Int? = currentTimeOption?.minHour ?: 0

            // Example: minHour 2 with currentRentHour 2 shows icon_minus_active; at 3 it shows
            // icon_minus.
            if (currentRentHour <= minHour ?: 0) {
                imgMinus.setImageResource(R.drawable.icon_minus_active)
            } else {
                imgMinus.setImageResource(R.drawable.icon_minus)
            }

            val maxHour: Int? = currentTimeOption?.maxHour ?: 0

            if (currentRentHour >= maxHour ?: 0) {
                imgPlus.setImageResource(R.drawable.icon_plus_active)
            } else {
                imgPlus.setImageResource(R.drawable.icon_plus)
            }
        }
    }


    /**
     * Removes the first row of that type; does nothing when there is none.
     */
    fun removeItemData(itemType: ItemType) {
        val indexOf = indexOf(itemType)
        if (indexOf != -1) {
            removeAt(indexOf)
        }
    }

    /**
     * Same lookup as the price bind, but leaves the adapter's state unchanged.
     */
    fun getBestCoupon(data: ConfirmOrderBean?): CouponBean? {
        return data?.getBestCoupon(isOpenVip, currentCoupon, currentUseCouponType)
    }

    /**
     * Amount from the last price bind, or "0" before one unless restored from a bundle.
     */
    fun getRentAmount(): String {
        return totalPrice
    }

    fun getRentHour(): Int {
        return currentRentHour
    }

    /**
     * Fully rebinds the first row of that type, with no payload; does nothing when there is none.
     */
    fun notifyItemChanged(itemType: ItemType) {
        val indexOf = indexOf(itemType)
        if (indexOf != -1) {
            notifyItemChanged(indexOf)
        }
    }

    /**
     * Upsert by type: replaces the existing row of that type, or removes it when data is null;
     * appends only when the type is absent and data is non-null, so through this method a type
     * appears at most once.
     */
    fun addItemData(itemType: ItemType, data: MultiItemEntityBean<*>?) {
        val indexOf = indexOf(itemType)
        if (indexOf != -1) {//已经添加
            if (data == null) {
                removeAt(indexOf)
            } else {
                setData(indexOf, data)
            }
        } else {
            if (data != null) {//如果不等于空才添加
                addData(data)
            }
        }
    }

    /**
     * Returns -1 when no row has that type's ordinal.
     */
    fun indexOf(itemType: ItemType): Int {
        return this.data.indexOfFirst { it.itemType == itemType.ordinal }
    }

    /**
     * Redraws the price row, whose bind picks the best coupon for the new type.
     */
    fun setCurrentUseCouponType(type: Int) {
        currentUseCouponType = type
        notifyItemChanged(ItemType.确认订单价格信息)
    }
}
