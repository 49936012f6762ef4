/*
 * Renders an order-detail screen as a list of typed rows, where each row wraps the same
 * OrderDetailBean in a MultiItemEntityBean whose extendData flag changes how some rows look. The
 * init block maps each ItemType ordinal to a layout, and convert branches on the holder's view
 * type, binds that one row and returns. Action buttons and the registered child view ids all
 * report to the adapter's item-child-click listener, so the host screen tells actions apart by
 * view id. Two pieces of state live outside the items: the email code set through
 * updateEmailVerifyCode, and a per-view Timer kept in the status text's tag. That Timer is started
 * in convert and cancelled on rebind or on recycle.
 */
package com.calmevel.zuhaobao.order.adapter

import android.os.CountDownTimer
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import cn.jzvd.JZUtils
import cn.jzvd.Jzvd
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calmevel.common.game.GameEnum
import com.calmevel.zhwmodule.utils.ResUtils
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.common.ItemType
import com.calmevel.zuhaobao.common.cbean.MultiItemEntityBean
import com.calmevel.zuhaobao.common.widget.utils.ColorResolver
import com.calmevel.zuhaobao.common.widget.utils.GlideManager
import com.calmevel.zuhaobao.extension.getFormatDate3
import com.calmevel.zuhaobao.extension.isFloatEmpty
import com.calmevel.zuhaobao.order.bean.OrderDetailBean
import com.calmevel.zuhaobao.order.view.HireOrderWeekRentFaceTipsView
import com.calmevel.zuhaobao.order.widget.JZMediaExo
import com.calmevel.zuhaobao.order.widget.JZVDStdVolume
import com.vallario.expand.dp
import com.vallario.expand.getResColor
import com.vallario.widget.button.AppButton
import com.vallario.widget.image.NetworkRoundImageView
import com.vallario.widget.widget.RoundTextView
import com.to.aboomy.pager2banner.Banner
import com.to.aboomy.pager2banner.IndicatorView
import java.util.Timer
import java.util.TimerTask

/**
 * Passing null to the base adapter means it starts with no rows; the host supplies the list of
 * MultiItemEntityBean items later.
 */
class OrderDetailAdapter :
    BaseMultiItemQuickAdapter<MultiItemEntityBean<OrderDetailBean>, BaseViewHolder>(null) {

    /**
     * Invoked only from the countdown's onFinish in startCountDownTime, so the host can reload the
     * order once the countdown reaches zero.
     */
    var onRefreshDataCallback: (() -> Unit)? = null

    /** 邮箱验证码，为空时提示“请点击右侧获取验证码” */
    private var emailVerifyCode: String? = null

    init {
        /**
         * 绑定条目类型
         */
        addItemType(ItemType.订单详情订单状态.ordinal, R.layout.hire_rent_order_status_layout)
        addItemType(ItemType.订单详情时间信息.ordinal, R.layout.hire_rent_order_timestamp_layout)
        addItemType(ItemType.订单详情上号指引.ordinal, R.layout.hire_rent_order_start_guide_layout)
        addItemType(ItemType.订单详情价格信息.ordinal, R.layout.hire_rent_order_price_layout)
        addItemType(ItemType.订单详情订单信息.ordinal, R.layout.hire_rent_order_info_layout)
        addItemType(ItemType.订单详情退款信息.ordinal, R.layout.hire_rent_order_back_money_layout)
        addItemType(ItemType.订单详情上号方式.ordinal, R.layout.hire_rent_order_start_type_layout)
        addItemType(ItemType.订单详情帐号密码.ordinal, R.layout.hire_rent_order_account_layout)
        addItemType(ItemType.订单详情人脸状态.ordinal, R.layout.hire_rent_order_face_status_layout)
        addItemType(ItemType.订单详情邮箱验证码.ordinal, R.layout.hire_rent_order_email_code_layout)
        // The 占位10 and 占位20 types have no branch in convert, so their rows show their layouts
        // exactly as inflated.
        addItemType(ItemType.占位10.ordinal, R.layout.hire_rent_order_bottom_holder)
        addItemType(ItemType.占位20.ordinal, R.layout.hire_rent_order_bottom_2_holder)
        // Registers the viewId of every OrderDetailChildClickId value as a child-click id, so taps
        // on those views in any row reach the item-child-click listener together with the row
        // position.
        addChildClickViewIds(*OrderDetailChildClickId.values().map { it.viewId }.toIntArray())
    }

    /**
     * Builds a pill button at runtime, 72×26 dp with a 12 dp right and bottom margin, and appends
     * it to vgOperate. When isBk is true the button is filled with global_bg and has white text;
     * otherwise it is white with a btn_stroke border and main-colour text.
     */
    private fun addOperateButton(
        vgOperate: ViewGroup,
        baseOrderStatus: Int,
        position: Int,
        buttonText: String,
        isBk: Boolean
    ) {
        AppButton(context).apply {
            text = buttonText
            layoutParams = ViewGroup.MarginLayoutParams(72.dp, 26.dp).apply {
                setMargins(0, 0, 12.dp, 12.dp)
            }
            // Callers pass an R.id constant here, not a status, so the click handler can identify
            // the action from the button's view id.
            id = baseOrderStatus
            radius = 14f.dp
            borderWidth = 1f.dp
            if (isBk) {
                borderColor = context.getResColor(R.color.global_bg)
                setTextColor(context.getResColor(R.color.white))
                viewBackgroundColorRes = R.color.global_bg
            } else {
                borderColor = context.getResColor(R.color.btn_stroke)
                setTextColor(context.getResColor(R.color.global_text_color_main))
                viewBackgroundColorRes = R.color.white
            }
            // Sends the tap to the same item-child-click listener that receives the registered
            // ids, with the position captured when the row was bound.
            setOnClickListener {
                getOnItemChildClickListener()?.onItemChildClick(this@OrderDetailAdapter, it, position)
            }
            vgOperate.addView(this)
        }
    }

    /** 更新邮箱验证码并刷新对应条目 */
    fun updateEmailVerifyCode(code: String?) {
        this.emailVerifyCode = code
        // 仅刷新该类型位置
        data.forEachIndexed { index, item ->
            if (item.itemType == ItemType.订单详情邮箱验证码.ordinal) {
                notifyItemChanged(index)
            }
        }
    }

    /** 邮箱验证码条目绑定 */
    private fun bindEmailVerifyItem(holder: BaseViewHolder) {
        val tvVerify = holder.getView<TextView>(R.id.tv_verify_code)
        val tvVerifyBg = holder.getView<View>(R.id.tv_verify_code_bg)
        val tvTip = holder.getView<TextView>(R.id.tv_show_email_verify_code_tips)
        val code = emailVerifyCode
        // With no code, the prompt is shown in grey and the code background is hidden. With a
        // code, the code is shown in black and the background is made visible.
        if (code.isNullOrEmpty()) {
            tvVerify.text = "请点击右侧获取验证码"
            tvVerify.setTextColor(context.getResColor(R.color.black_50))
            tvVerifyBg.visibility = View.GONE
        } else {
            tvVerify.text = code
            tvVerify.setTextColor(context.getResColor(R.color.black))
            tvVerifyBg.visibility = View.VISIBLE
        }
        // 文本分段设置颜色，关键步骤加粗
        val grayColor = context.getResColor(R.color.black_50)
        val brandColor = context.getResColor(R.color.global_text_color_main)
        // In SpanUtils each setForegroundColor or setBold styles the segment appended just before
        // it, so each colour call follows its text. As a result, the step keywords are bold in the
        // brand colour and the rest is grey.
        SpanUtils.with(tvTip)
            .append("若在登录账号过程中遇到登录验证（如下图），请按以下步骤操作：")
            .setForegroundColor(grayColor).append("\n1. 请先在 ")
            .setForegroundColor(grayColor).append("游戏内").setForegroundColor(brandColor).setBold().append(" 点击").setForegroundColor(grayColor).append("「获取验证码」").setForegroundColor(brandColor).setBold().append("。")
            .setForegroundColor(grayColor).append("\n2. 再 ").setForegroundColor(grayColor).append("回到本页面").setForegroundColor(brandColor).setBold().append("，点击下方的").setForegroundColor(grayColor)
            .append("「显示验证码」").setForegroundColor(brandColor).setBold().append("按钮。获取对应的邮箱验证码。").setForegroundColor(grayColor)
            .append("\n3. 复制邮箱验证码，再回到游戏内粘贴即可。").setForegroundColor(grayColor).create()
    }

    override fun convert(holder: BaseViewHolder, item: MultiItemEntityBean<OrderDetailBean>) {
        // This local data is the row's bean (item.t) and hides the adapter's data list for the
        // rest of convert.
        val data = item.t
        if (holder.itemViewType == ItemType.订单详情订单状态.ordinal) {
            holder.setGone(R.id.order_detail_status_layout, true)
            // Holders are reused, so any Timer left in this view's tag is cancelled before
            // rebinding; otherwise an old timer would keep writing into the reused view.
            holder.getView<TextView>(R.id.hire_rent_order_detail_desc1_view).stopTiming()
            // 下单成功时的展示
            if (item.extendData == 1) {
                holder.setText(R.id.hire_rent_order_status_view, "下单成功")
                holder.setText(R.id.hire_rent_order_detail_desc1_view, "请参考上号指引尽快上号")
                holder.setGone(R.id.call_phone_layout, false)
                holder.setText(R.id.hire_rent_order_query_detail_view, "订单详情")
                holder.setGone(R.id.order_detail_status_layout, true)
                holder.setTextColor(
                    R.id.hire_rent_order_detail_desc1_view,
                    context.getResColor(R.color.white_90)
                )
                holder.getView<TextView>(R.id.hire_rent_order_status_view)
                    .setTextColor(context.getResColor(R.color.white))
                return
            }
            holder.setGone(R.id.call_phone_layout, true)
            // Only orderStatus 1 keeps the status layout hidden, shows the description and starts
            // the ticking timer. For example, status 3 shows the status layout, hides the
            // description and sets the text to "已撤单". Status 2 and every other value show "租号结束".
            when (data.orderStatus) {
                1 -> {
                    holder.setGone(R.id.hire_rent_order_detail_desc1_view, false)
                    holder.getView<TextView>(R.id.hire_rent_order_detail_desc1_view).startTiming(data)
                    holder.setGone(R.id.order_detail_status_layout, true)
                    holder.setTextColor(
                        R.id.hire_rent_order_detail_desc1_view,
                        context.getResColor(R.color.white_90)
                    )
                    holder.getView<TextView>(R.id.hire_rent_order_status_view).apply {
                        text = "租号中"
                        setTextColor(context.getResColor(R.color.white))
                        setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
                    }
                }

                2 -> {
                    holder.setGone(R.id.order_detail_status_layout, false)
                    holder.setGone(R.id.hire_rent_order_detail_desc1_view, true)
                    holder.getView<TextView>(R.id.hire_rent_order_status_view).apply {
                        text = "租号结束"
                        setTextColor(context.getResColor(R.color.global_text_color_main))
                        setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
                    }
                }
                3 -> {
                    holder.setGone(R.id.order_detail_status_layout, false)
                    holder.setGone(R.id.hire_rent_order_detail_desc1_view, true)
                    holder.getView<TextView>(R.id.hire_rent_order_status_view).apply {
                        text = "已撤单"
                        setTextColor(context.getResColor(R.color.global_text_color_main))
                        setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
                    }
                }
                else -> {
                    holder.setGone(R.id.order_detail_status_layout, false)
                    holder.setGone(R.id.hire_rent_order_detail_desc1_view, true)
                    holder.getView<TextView>(R.id.hire_rent_order_status_view).apply {
                        text = "租号结束"
                        setTextColor(context.getResColor(R.color.global_text_color_main))
                        setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
                    }
                }
            }
            return
        }
        if (holder.itemViewType == ItemType.订单详情时间信息.ordinal) {
            holder.setText(R.id.order_start_hour_view, data.orderStartHour)
            holder.setText(R.id.order_start_date_view, data.orderStartDate)
            holder.setText(R.id.order_end_hour_view, data.orderEndHour)
            holder.setText(R.id.order_end_date_view, data.orderEndDate)
            holder.setText(R.id.order_hour_view, "${data.wholeRentHour}小时")
            // The in-use block is visible only while orderStatus is 1.
            holder.setGone(R.id.hire_rent_order_in_use_layout, data.orderStatus != 1)
            val oprateLayout = holder.getView<LinearLayout>(R.id.oprate_layout)
            // The buttons are rebuilt on every bind, so the container is cleared first to keep
            // reused holders from stacking duplicate buttons.
            oprateLayout.removeAllViews()
            val position = holder.layoutPosition
            // Buttons appear only when extendData is not 1 and orderStatus is 1, and they are
            // added in the order contact, after-sales, renew.
            if (item.extendData != 1) {
                if (data.orderStatus == 1) {
                    if (data.reletOption != 1) {
                        addOperateButton(
                            oprateLayout,
                            R.id.hire_rent_order_custom_contact_btn,
                            position,
                            "咨询客服",
                            false,
                        )
                    }
                    // The elvis operator binds tighter than ==, so a null orderDownType counts as
                    // 0. For example, reletOption 1 with a null orderDownType gives "申请售后"
                    // followed by "续租账号", with no contact button.
                    if (data.orderDownType ?: 0 == 0) {
                        addOperateButton(
                            oprateLayout,
                            R.id.hire_rent_order_service_apply_btn,
                            position,
                            "申请售后",
                            false
                        )
                    }
                    if (data.reletOption == 1) {
                        addOperateButton(
                            oprateLayout,
                            R.id.hire_rent_order_renew_btn,
                            position,
                            "续租账号",
                            true
                        )
                    }
                }
            }
            return
        }
        if (holder.itemViewType == ItemType.订单详情上号指引.ordinal) {
            val ivStartGuideExpand = holder.getView<View>(R.id.iv_start_guide_expand)
            val tabStartGuideExpand = holder.getView<View>(R.id.tab_start_guide_expand)
            // extendData doubles as the guide's expanded flag: 1 means expanded, with the arrow at
            // -90°; anything else means collapsed, with the arrow at 90°.
            tabStartGuideExpand.visibility =  if (item.extendData == 1) View.VISIBLE else View.GONE
            // The tag keeps the current state as "1" or "0" so the click listener can toggle
            // without rebinding. The click does not change item.extendData, so the next bind of
            // this row goes back to the extendData state.
            tabStartGuideExpand.tag = "${item.extendData}"
            if (item.extendData == 1) {
                ivStartGuideExpand.rotation = -90f
            } else {
                ivStartGuideExpand.rotation = 90f
            }
            holder.getView<View>(R.id.hire_rent_order_start_guide_outlayer).setOnClickListener {
                if (tabStartGuideExpand.tag?.toString() == "1") {
                    tabStartGuideExpand.visibility = View.GONE
                    tabStartGuideExpand.tag = "0"
                    ivStartGuideExpand.rotation = 90f
                    // Collapsing pauses the current Jzvd player and expanding resumes it, so the
                    // guide video does not keep playing while it is hidden.
                    Jzvd.goOnPlayOnPause()
                } else {
                    tabStartGuideExpand.visibility = View.VISIBLE
                    tabStartGuideExpand.tag = "1"
                    ivStartGuideExpand.rotation = -90f
                    Jzvd.goOnPlayOnResume()
                }
            }
            // Type 20 is the one labelled "本机上号" in the start-type row. Every other type hides the
            // video, the guide banner and the face section, and shows text tips instead.
            if (data.accountStartType != 20) {
                holder.setGone(R.id.tv_user_tips_video, true)
                holder.setGone(R.id.hire_rent_start_guide_banner_view, true)
                holder.setGone(R.id.layout_face_indentify, true)
                val tvUserTips = holder.getView<TextView>(R.id.tv_user_tips)
                SpanUtils.with(tvUserTips).apply {
                    // Only the first tip depends on the type: 1 asks the user to copy the account
                    // and password, 10 describes the quick start, 9 describes cloud play with
                    // "WiFi" highlighted, and any other value gets the generic tip.
                    if (data.accountStartType == 1) {
                        append("1. 请复制本页面的“账号”和“密码”，前往游戏内登录；")
                    } else if (data.accountStartType == 10) {
                        append("1. 该游戏为「快速上号」方式，启动游戏自动上号，无需输入账号密码；")
                    } else if (data.accountStartType == 9) {
                        append("1. 云游戏对网络要求较高，请在")
                            .append(" WiFi ").setForegroundColor(ColorResolver.getColor(R.color.text_highlight))
                            .append("稳定环境下体验。若游戏中出现卡顿现象，可尝试调整网络或降低游戏配置；")
                    } else {
                        append("1. 启动游戏后请先退出之前登录的游戏账号")
                    }
                    appendLine()
                    append("2. 禁止使用外挂及第三方插件，违规将面临罚款、限制租号等处罚，平台保留使用法律途径解决相关争议的权利。")
                }.create()
            } else {
                // The video label and the player are hidden when jcVideo is null or empty. In that
                // case the player is not set up, but the poster image is still loaded.
                holder.setGone(R.id.tv_user_tips_video, TextUtils.isEmpty(data.jcVideo))
                // Clears Jzvd's saved playback progress before setup, so the guide video does not
                // resume from a stored position.
                JZUtils.clearSavedProgress(context, null)
                holder.setGone(R.id.user_tips_video_player, TextUtils.isEmpty(data.jcVideo))
                val jzVideoPlayer = holder.getView<JZVDStdVolume>(R.id.user_tips_video_player)
                if (!TextUtils.isEmpty(data.jcVideo)) {
                    // Sets up the player with the ExoPlayer-based JZMediaExo engine; jcVideo is
                    // non-empty here, so the "" fallback only satisfies the type.
                    jzVideoPlayer.setUp(
                        data.jcVideo ?: "",
                        "",
                        0,
                        JZMediaExo::class.java
                    )
                    jzVideoPlayer.setClipToOutline(true)
                }
                GlideManager.loadRoundImage(data.jcImage ?: "", jzVideoPlayer.posterImageView, 6)
                SpanUtils.with(holder.getView<TextView>(R.id.tv_user_tips))
                    .append("1. 启动游戏后请先退出之前登录的游戏账号")
                    .appendLine().append("2. 禁止使用外挂及第三方插件，违规将面临罚款、限制租号等处罚，平台保留使用法律途径解决相关争议的权利。")
                    .appendLine().append("3. 若出现验证弹窗，请参照下方图示：点击「开始验证」，打开方式选「${AppUtils.getAppName()}-仅此一次」")
                    .create()
                holder.setGone(R.id.hire_rent_start_guide_banner_view, false)
                val mBannerView = holder.getView<Banner>(R.id.hire_rent_start_guide_banner_view)
                mBannerView.setIndicator(
                    IndicatorView(context)
                        .setIndicatorColor(ContextCompat.getColor(context, R.color.white))
                        .setIndicatorSelectorColor(context.getResColor(R.color.global_bg))
                )
                // A new BannerImageAdapter holding the two local guide images is attached on every
                // bind, replacing the previous one. Auto-turning is then set to 3000 ms and
                // restarted.
                mBannerView.setAdapter(BannerImageAdapter().apply {
                    addData(
                        arrayListOf(
                            R.mipmap.hire_rent_start_guide_line_1,
                            R.mipmap.hire_rent_start_guide_line_2,
                        )
                    )
                })
                mBannerView.setRoundCorners(4f.dp)
                mBannerView.setAutoPlay(true)
                mBannerView.setAutoTurningTime(3000)
                mBannerView.startTurning()
                // The face-verification banner is shown only for GameEnum.和平精英. For other games it
                // is stopped, so the hidden banner does not keep turning.
                holder.setGone(R.id.layout_face_indentify, data.gameId != GameEnum.和平精英.id)
                if (data.gameId == GameEnum.和平精英.id) {
                    val mFaceBannerView = holder.getView<Banner>(R.id.hire_rent_start_guide_banner_view_face)
                    mFaceBannerView.setIndicator(
                        IndicatorView(context)
                            .setIndicatorColor(ContextCompat.getColor(context, R.color.white))
                            .setIndicatorSelectorColor(context.getResColor(R.color.global_bg))
                    )
                    mFaceBannerView.setAdapter(BannerImageAdapter().apply {
                        // These images come from ResUtils.getDeviceFaceTipsUrl(), unlike the fixed
                        // local drawables used in the first banner.
                        addData(ResUtils.getDeviceFaceTipsUrl())
                    })
                    mFaceBannerView.setRoundCorners(4f.dp)
                    mFaceBannerView.setAutoPlay(true)
                    mFaceBannerView.setAutoTurningTime(3000)
                    mFaceBannerView.startTurning()
                } else {
                    holder.getView<Banner>(R.id.hire_rent_start_guide_banner_view_face).stopTurning()
                }
            }
            return
        }
        if (holder.itemViewType == ItemType.订单详情价格信息.ordinal) {
            holder.getView<NetworkRoundImageView>(R.id.hire_rent_game_icon_view).load(data.collectPicUrl)
            holder.setText(R.id.hire_rent_game_name_view, data.accountTitle ?: "")
            holder.setText(R.id.hire_rent_server_name_view, "${data.gameName}-${data.serverName}")
            holder.setText(R.id.rent_time_price_text_view, "租${data.wholeRentHour}小时 ¥${data.wholeTotalFee ?: ""}")
            holder.setText(
                R.id.rent_desc_time_text_view,
                "${data.wholeRentHour}小时"
            )
            // Each optional fee row is hidden when its value, with null treated as "", is empty by
            // isFloatEmpty. The price text is still written either way.
            holder.setGone(R.id.hire_rent_goods_price_layout, (data.firstRentalFee ?: "").isFloatEmpty())
            holder.setText(R.id.hire_rent_first_rent_price, "¥${data.firstRentalFee}")
            holder.setGone(R.id.hire_rent_continue_rent_layout, (data.relRentalFee ?: "").isFloatEmpty())
            holder.setText(R.id.hire_rent_continue_rent_price_view, "¥${data.relRentalFee}")
            // The extra-rent row is always hidden; only the part-rent variant below depends on the
            // data.
            holder.setGone(R.id.extra_rent_layout, true)
            holder.setGone(R.id.part_rent_extra_rent_layout, data.isWholeTimeRentalFeeEmpty())
            // Discount-type amounts are shown with a leading minus, for example a coupon fee of 5
            // displays as "-¥5".
            holder.setText(R.id.part_rent_extra_rent_price, "-¥${data.wholeTimeRentalFee}")
            holder.setGone(R.id.hire_rent_coupon_layout, data.isWholeCouponFeeEmpty())
            holder.setText(R.id.hire_rent_coupon_price_view, "-¥${data.wholeCouponFee}")
            holder.setText(R.id.order_total_price_text_view, data.wholeRealFee.toString())
            return
        }
        if (holder.itemViewType == ItemType.订单详情订单信息.ordinal) {
            holder.setText(R.id.order_no_text_view, data?.orderNo ?: "")
            holder.setText(R.id.hire_rent_order_create_time_view, data.createTime ?: "")
            // The settlement row, which holds its time, is hidden when settlementTime is null or not
            // positive.
            holder.setGone(R.id.hire_rent_end_time_layout, (data.settlementTime ?: 0L) <= 0L)
            // Formats the epoch-millis value with TimeUtils' default date pattern. When the row is
            // hidden, the 0L fallback is still formatted but not seen.
            holder.setText(R.id.hire_rent_end_time_view, TimeUtils.millis2String(data.settlementTime ?: 0L))
            return
        }
        if (holder.itemViewType == ItemType.订单详情退款信息.ordinal) {
            val tvTitle = holder.getView<TextView>(R.id.title)
            val tvBtn = holder.getView<TextView>(R.id.tv_refund_reason)
            // A null refund amount counts as 0, which sends the row to the complaint-status
            // branch.
            val wholeRefundText = data?.wholeRefundFee ?: 0f
            if (wholeRefundText > 0f) {
                // With a positive refund, only the amount part is highlighted, and the reason and
                // button text are not changed.
                SpanUtils.with(tvTitle).append("订单退款").append("¥${data?.wholeRefundFee}").setForegroundColor(ColorResolver.getColor(R.color.text_highlight)).append(" 退回至钱包余额").create()
            } else {
                tvBtn.text = data?.refundReason ?: ""
                // complaintHandleStatus 1 means pending and 3 means rejected. Status 2 shows the
                // refund title and changes the button to "退款详情"; with a refund of 0f the title
                // reads "订单退款¥0.0 退回至钱包余额". Other values set no title.
                when (data.complaintHandleStatus) {
                    1 -> tvTitle.text = "退款待处理"
                    2 -> {
                        SpanUtils.with(tvTitle).append("订单退款").append("¥${data.wholeRefundFee}").setForegroundColor(ColorResolver.getColor(R.color.text_highlight)).append(" 退回至钱包余额").create()
                        tvBtn.text = "退款详情"
                    }
                    3 -> tvTitle.text = "退款已驳回"
                }
            }
            // The expand arrow shows only when a refund reason exists.
            holder.setGone(R.id.iv_start_guide_expand, TextUtils.isEmpty(data?.refundReason ?: ""))
            return
        }
        if (holder.itemViewType == ItemType.订单详情上号方式.ordinal) {
            // The tips line is hidden by default and shown again only for type 9. Types other than
            // 1, 10, 9 and 20 leave the label and description untouched.
            holder.setGone(R.id.tv_auto_start_type_tips, true)
            when(data?.accountStartType) {
                1 -> {
                    holder.getView<RoundTextView>(R.id.tv_auto_start_type).apply {
                        text = "账密登录"
                        viewBackgroundColorRes = R.color.global_bg
                    }
                    holder.setText(R.id.tv_auto_start_type_desc, "启动游戏后使用明文账号密码上号")
                }
                10 -> {
                    holder.getView<RoundTextView>(R.id.tv_auto_start_type).apply {
                        text = "快速上号"
                        viewBackgroundColorRes = R.color.blue_desc
                    }
                    holder.setText(R.id.tv_auto_start_type_desc, "上号器启动游戏自动上号")
                }
                9 -> {
                    holder.getView<RoundTextView>(R.id.tv_auto_start_type).apply {
                        text = "云游戏"
                        viewBackgroundColorRes = R.color.blue_desc
                    }
                    holder.setText(R.id.tv_auto_start_type_desc, "无需安装游戏·一键上号·即点即玩")
                    holder.setGone(R.id.tv_auto_start_type_tips, false)
                    SpanUtils.with(holder.getView<TextView>(R.id.tv_auto_start_type_tips))
                        .append("1. 若游戏中出现卡顿现象，建议调整网络环境或切换画质").appendLine()
                        .append("2. 若上号失败可返回APP点击「启动游戏」重试").create()
                }
                20 -> {
                    holder.getView<RoundTextView>(R.id.tv_auto_start_type).apply {
                        text = "本机上号"
                        viewBackgroundColorRes = R.color.global_bg
                    }
                    holder.setText(R.id.tv_auto_start_type_desc, "自己手机扫码上号，超清画质不卡顿、体验佳")
                }
                else -> {}
            }
            return
        }
        if (holder.itemViewType == ItemType.订单详情帐号密码.ordinal) {
            // Either link in the chain can be null, in which case both fields get null text.
            val passInfo = data?.zhwOrderInfo?.passInfo
            holder.setText(R.id.hire_rent_account_number_view, passInfo?.accountNo)
            holder.setText(R.id.hire_rent_account_password_view, passInfo?.pass)
            return
        }
        if (holder.itemViewType == ItemType.订单详情人脸状态.ordinal) {
            // Passes the face info, which may be null, straight to the custom tips view, which
            // handles its own display.
            holder.getView<HireOrderWeekRentFaceTipsView>(R.id.hire_order_week_rent_face_tips_view).setData(data.zhwOrderInfo?.faceInfo)
            return
        }
        if (holder.itemViewType == ItemType.订单详情邮箱验证码.ordinal) {
            bindEmailVerifyItem(holder)
        }
    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        // Only status rows contain this view, so getViewOrNull skips other holders. Stopping the
        // timer here keeps a recycled view from being updated by a Timer it no longer belongs to.
        holder.getViewOrNull<TextView>(R.id.hire_rent_order_detail_desc1_view)?.stopTiming()
    }

    /**
     * The Timer is found through the view tag; a tag that is not a Timer is left as it is.
     */
    private fun TextView.stopTiming() {
        (tag as? Timer)?.let {
            it.cancel()
            tag = null
        }
    }

    /**
     * One adapter-wide value in milliseconds, not one per view. startTiming resets it, each tick
     * adds 1000 to it, and the paused branch of startCountDownTime reads it.
     */
    private var startTime: Long = 0L

    private fun TextView.startTiming(data: OrderDetailBean) {
        // playTime is in seconds. For example, playTime 3600 gives 3,600,000 ms.
        startTime = (data.playTime ?: 0L) * 1000L
        (tag as? Timer)?.cancel()
        // 计时暂停时只展示已用时长，否则每秒累加
        if (data.zhwOrderInfo?.faceInfo?.timeStop == true) {
            text = "已使用 ${(startTime / 1000).getFormatDate3()}"
        } else {
            // Ticks start with no delay and repeat every 1000 ms. Each tick adds a second before
            // showing the text, so with playTime 3600 the first text shows 3601 seconds as
            // formatted by getFormatDate3.
            Timer().apply {
                schedule(object : TimerTask() {
                    override fun run() {
                        // TimerTask runs on a background thread, so the view update is posted to
                        // the UI thread.
                        ThreadUtils.runOnUiThread {
                            // Once the screen is gone the timer ends, so it no longer holds the view.
                            if (!ActivityUtils.isActivityAlive(context)) {
                                stopTiming()
                                return@runOnUiThread
                            }
                            // If formatting fails, the text falls back to zero elapsed time
                            // instead of stopping the timer.
                            try {
                                startTime += 1000
                                text = "已使用 ${(startTime / 1000).getFormatDate3()}"
                            } catch (e: Exception) {
                                e.printStackTrace()
                                text = "已使用 00时00分00秒"
                            }
                        }
                    }
                }, 0, 1000)
            }.also {
                // Storing the Timer in the tag is what lets stopTiming and onViewRecycled find it
                // and cancel it later.
                tag = it
            }
        }
    }

    /**
     * Counts down from expireMilliSecond in 1-second steps and shows the remaining whole seconds
     * through getFormatDate3. At zero it calls onRefreshDataCallback.
     */
    private fun TextView.startCountDownTime(data: OrderDetailBean) {
        (tag as? CountDownTimer)?.cancel()
        if (data.zhwOrderInfo?.faceInfo?.timeStop == true) {
            // This paused branch shows the shared startTime that startTiming last set, not a value
            // taken from this bean.
            text = "已使用 ${(startTime / 1000).getFormatDate3()}"
        } else {
            object : CountDownTimer(data.expireMilliSecond, 1000L) {
                override fun onTick(millisUntilFinished: Long) {
                    text = (millisUntilFinished / 1000).getFormatDate3()
                }

                override fun onFinish() {
                    onRefreshDataCallback?.invoke()
                }
            }.apply {
                start()
            }.also {
                // The CountDownTimer is kept in the tag so the next call to this method can cancel
                // it before starting another.
                tag = it
            }
        }
    }

}
