package com.calmevel.zuhaobao.order.bean

import androidx.annotation.Keep
import com.calmevel.basemodule.bean.LauncherGameInfo
import com.calmevel.zhwmodule.bean.OrderDetailInfoBean
import com.calmevel.zuhaobao.detail.bean.Label
import com.calmevel.zuhaobao.extension.isFloatEmpty
import java.io.Serializable

/**
 * An order as the order list, order card and order detail read it. orderStatus: 1 renting,
 * 2 ended, 3 cancelled; fees in yuan; expireSecond is the time left in seconds.
 */
@Keep
class OrderDetailBean : Serializable {
    var orderId: String? = null
    var outOrderId: String? = null //出租方订单号
    var orderNo: String? = null //系统订单号
    var orderData: String? = null
    var accountId: String? = null
    var accountGameId: String? = null
    var accountTitle: String? = null
    var accountStartType: Int? = null //上号方式 1账密 9云游戏 10快速上号 20本机上号
    var accountChannel: Int = 0 //1 走租号玩启动
    var accountCloud: Int? = null
    var unlockcode: String? = null
    var zh: String? = null //账号
    var mm: String? = null //密码
    var gameId: String? = null
    var gameName: String? = null
    var gameImg: String? = null
    var serverName: String? = null
    var collectPicUrl: String? = null
    var labels: MutableList<Label>? = null
    var orderStatus: Int? = null
    var orderStatusName: String? = null
    var rentStatus: Int? = null
    var createTime: String? = null
    var createTimestamp: Long? = null
    var settlementTime: Long? = null
    var expireSecond: Long? = null
    var playTime: Long? = null
    var timingStop: Boolean? = null
    var overHealth: Int? = null //1 触发健康系统
    var timeLengthenMsg: String? = null
    var orderStartHour: String? = null
    var orderStartDate: String? = null
    var orderEndHour: String? = null
    var orderEndDate: String? = null
    var wholeRentHour: Int? = null
    var wholeTotalFee: String? = null
    var wholeRealFee: Float? = null
    var wholeRefundFee: Float? = null
    var wholeCouponFee: String? = null
    var wholeTimeRentalFee: String? = null
    var firstRentalFee: String? = null
    var relRentalFee: String? = null
    var accountRealPriceHour: String? = null //时租价
    var reletOption: Int? = null //1 可续租
    var orderDownType: Int? = null
    var complaintStatus: Int? = null
    var complaintStatusName: String? = null
    var complaintHandleStatus: Int? = null //1 待处理 2 已退款 3 已驳回
    var refundReason: String? = null
    var jcVideo: String? = null
    var jcImage: String? = null
    var showVerifyCodeBtn: Int? = null
    var launcherInfoVo: LauncherGameInfo? = null
    var launcherGameInfo: LauncherGameInfo? = null
    var monkeyToken: String? = null
    var monkeyUserId: String? = null
    var zhwOrderInfo: OrderDetailInfoBean? = null

    val mOrderStatus: OrderStatus?
        get() = OrderStatus.init(orderStatus)

    val expireMilliSecond: Long
        get() = (expireSecond ?: 0) * 1000

    fun isWholeCouponFeeEmpty() = (wholeCouponFee ?: "").isFloatEmpty()

    fun isWholeTimeRentalFeeEmpty() = (wholeTimeRentalFee ?: "").isFloatEmpty()
}
