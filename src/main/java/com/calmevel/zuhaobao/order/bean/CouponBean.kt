package com.calmevel.zuhaobao.order.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Only constructor properties are parcelled, so the computed getters below are always derived
 * again after unparcelling.
 */
@Parcelize
data class CouponBean(
    var couponType: Int?,//优惠券类型 1：直减券 2 折扣券
    var couponTypeName: String?,//优惠券类型名称
    var couponName: String?,//优惠券名称
    var expireTime: String?,//过期时间  yyyy-MM-dd


    var fullCost: Float?, //达到满减的金额 Filter
    var id: String?, //优惠券id
    var reduceCost: Float?, //减免的金额_元 Filter
    var useTerms: String?,//优惠券使用条件


    /**
     * 领券条件说明
     * "领券条件：1.RMB45上新号2.急速到账类租号"
     * 用来作为优惠券说明
     * "当前可抵扣RM5"
     */
    var validDayDesc: String?,//有效期说明
    var receiveStatus: Int?,//优惠券领取状态 (1:可领取 2:已领取,待使用)
    var expireSecond: Long?,//过期时间 10位秒时间戳 为0代表不过期
    var cantUse: Boolean = false,//是否可使用 true:该优惠券不可使用 false：优惠券可以使用
    var isSelected: Boolean = false, //是否选择 true：选择 false:未选择

    var couponStatusDesc: String?,  //优惠券转态描述 已失效|已过期｜已使用 （只有优惠券领取接口才会有）
    var couponStatus: Int?,//优惠券状态 1：失效 ｜2:已使用｜3:已过期（订单页面返回来的）
    var useTime: String?, //使用时间，纯时分秒，如："12:00:00" （只有订单页面返回来的）

    var bestCoupon: Int?, //是否是最佳优惠券，1：位最佳优惠券

    var canUse: Boolean = false, //下单页：该券本单可用
    var type: Int = 0, //下单页券类型 0：直减 1：折扣
    var discountNum: Float? = null, //折扣券折扣，如0.9
    var discountMax: String = "", //折扣券最多抵扣金额_元
    var configId: String? = null, //会员券配置id
    var minimumDesc: String? = null //使用门槛说明，如“满10元可用”


) : Parcelable {

    /**
     * Converts the seconds timestamp to milliseconds, so 1700000000 becomes 1700000000000. Null
     * and 0 both give 0, which means the coupon never expires.
     */
    val expireMilliSecond: Long
        get() = (expireSecond ?: 0) * 1000

    /**
     * Multiplies the yuan amount by 100 and truncates toward zero, so 4.5 becomes 450. A null
     * reduceCost gives 0.
     */
    val reduceCostGem: Int
        get() = ((reduceCost ?: 0F) * 100).toInt()
}
