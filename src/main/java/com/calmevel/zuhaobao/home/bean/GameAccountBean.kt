/*
 * Holds one rentable game account as received from the server, along with display prices derived
 * from it. getDayMoney and getHourMoney use a positive coupon price string when there is one,
 * otherwise price24 or priceHour, and pass the chosen text through toPrice. equals and hashCode
 * are written by hand, so only a chosen subset of fields decides equality. The mutable body
 * properties isCollect, iid and accountCardTag fall outside that comparison.
 */
package com.calmevel.zuhaobao.home.bean

import android.text.TextUtils
import com.calmevel.common.expand.toPrice
import com.calmevel.zuhaobao.detail.bean.Label
import com.calmevel.zuhaobao.detail.bean.PropCount

/**
 * equals does not compare collectPicUrl, itemType, route, quickLinkId, remark, collectPropCounts,
 * trace or either coupon price, so two beans differing only in those fields count as equal.
 */
data class GameAccountBean(
    var areaType: Int?,
    var areaName: String?,
    var cloud: Int?,
    var couponDiamond: Int?,
    var gameId: String?,
    var gameImg: String?,
    var collectPicUrl: String?,
    var gameName: String?,
    var hasProp: Int?,
    var id: String?,
    var labels: List<Label>?,
    var priceHour: Float?,
    var propCounts: List<PropCount>?,
    var rentStatus: Int?,
    var serverName: String?,
    var serverType: Int?,
    var title: String?,
    var worth: Float?,
    var orderNum: Int?,
    var rentNum: Int?,
    var viewDay: String?,
    var price24: Float?,
    var longPriceHour: String?,
    var showStatus: Int,
    var extraMinute: Int,
    var model: Int?,
    var downPercent: Float?,
    var downPrice: Float?,
    var showRemark: Int?,
    var remarkTitle: String?,
    var itemType: Int?,
    var route: String?,
    var quickLinkId: String?,
    var remark: String?,
    var collectPropCounts: List<PropCount>?,
    var trace:String?,
    var couponHourPrice: String?="", //优惠券券后小时价格
    var couponDayPrice: String?="", //优惠券券后日价格
) {
    /**
     * Declared in the body rather than the constructor, so the generated copy, toString and
     * componentN functions leave it out and equals ignores it.
     */
    var isCollect: Boolean = false

    /** Id of the card whose rent status is being queried, and its status tag; the server may leave both out. */
    var iid: String? = null
    var accountCardTag: com.calmevel.zuhaobao.home.AccountCardTag? = null

    /**
     * The coupon text must be non-empty and parse to a number above zero. For example, "12.5" is
     * used as is, while "0", "abc" or null falls back to price24. A missing price24 becomes 0.0,
     * so toPrice receives "0.0".
     */
    fun getDayMoney():String{
        if (!TextUtils.isEmpty(couponDayPrice)&&(couponDayPrice?.toDoubleOrNull()?:0.0)>0){
            return (couponDayPrice?:"0.0").toPrice()
        }
        return (price24?:0.0f).toString().toPrice()
    }
    /**
     * Uses the same rule as getDayMoney, applied to couponHourPrice with priceHour as the
     * fallback.
     */
    fun getHourMoney():String{
        if (!TextUtils.isEmpty(couponHourPrice)&&(couponHourPrice?.toDoubleOrNull()?:0.0)>0){
            return (couponHourPrice?:"0.0").toPrice()
        }
        return (priceHour?:0.0f).toString().toPrice()
    }
    /**
     * The Float? fields are compared with Kotlin's == on nullable floats, which follows IEEE 754:
     * 0.0 equals -0.0, and NaN never equals itself.
     */
    override fun equals(other: Any?): Boolean {
        if (other is GameAccountBean ){
            if ((other as GameAccountBean).areaType==areaType&&
                (other as GameAccountBean).areaName==areaName&&
                (other as GameAccountBean).cloud==cloud&&
                (other as GameAccountBean).couponDiamond==couponDiamond&&
                (other as GameAccountBean).gameId==gameId&&
                (other as GameAccountBean).gameImg==gameImg&&
                (other as GameAccountBean).gameName==gameName&&
                (other as GameAccountBean).hasProp==hasProp&&
                (other as GameAccountBean).id==id&&
                (other as GameAccountBean).labels==labels&&
                (other as GameAccountBean).priceHour==priceHour&&
                (other as GameAccountBean).propCounts==propCounts&&
                (other as GameAccountBean).rentStatus==rentStatus&&
                (other as GameAccountBean).serverName==serverName&&
                (other as GameAccountBean).serverType==serverType&&
                (other as GameAccountBean).title==title&&
                (other as GameAccountBean).worth==worth&&
                (other as GameAccountBean).orderNum==orderNum&&
                (other as GameAccountBean).rentNum==rentNum&&
                (other as GameAccountBean).viewDay==viewDay&&
                (other as GameAccountBean).price24==price24&&
                (other as GameAccountBean).longPriceHour==longPriceHour&&
                (other as GameAccountBean).showStatus==showStatus&&
                (other as GameAccountBean).extraMinute==extraMinute&&
                (other as GameAccountBean).model==model&&
                (other as GameAccountBean).downPercent==downPercent&&
                (other as GameAccountBean).downPrice==downPrice&&
                (other as GameAccountBean).showRemark==showRemark&&
                (other as GameAccountBean).remarkTitle==remarkTitle
            ){
                return true
            }
        }
        // Reached for null, for any other type and for any differing compared field.
        return false
    }

    /**
     * Built from the fields that equals compares. The Float fields are left out, since equals
     * treats 0.0 and -0.0 as the same while their hash codes differ.
     */
    override fun hashCode(): Int {
        // List.hashCode combines each element's hash in order, with null elements contributing 0,
        // so the result stays stable when fields are null.
        return listOf(
            areaType, areaName, cloud, couponDiamond, gameId, gameImg, gameName, hasProp, id,
            labels, propCounts, rentStatus, serverName, serverType, title, orderNum, rentNum,
            viewDay, longPriceHour, showStatus, extraMinute, model, showRemark, remarkTitle
        ).hashCode()
    }
}
