/*
 * AccountDetailBean is a Parcelable, mutable holder for one account's detail data. Its constructor
 * properties are the parceled state. Read-only properties in the body are recomputed on each
 * access from those fields: `extendAttribute` is parsed as JSON for two specific games, and the
 * prices shown prefer the coupon values when they are positive. `replaceData` merges a
 * `ServerPropsInfoBean` into the same instance, so any derived property read after it reflects the
 * merged values.
 */
package com.calmevel.zuhaobao.detail.bean

import android.os.Parcelable
import android.text.TextUtils
import androidx.annotation.Keep
import com.blankj.utilcode.util.GsonUtils
import com.calmevel.basemodule.bean.LauncherGameInfo
import com.calmevel.common.expand.toPrice
import com.calmevel.common.game.GameEnum
import com.calmevel.zuhaobao.order.bean.CouponBean
import com.google.gson.reflect.TypeToken
import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class AccountDetailBean(val areaName: String?, val areaType: Int?, val cloud: Int?, val collect: Int?, val couponDiamond: Int?,
                             val couponNum: Int?, val coupons: List<CouponBean>?, var describe: String?, val gameId: String?, val gameName: String?,
    val gameImg:String?,val hasProp: Int?,val hourDiscount: List<HourDiscount>?,val id: String,
                             var images: List<String>?, val labels: List<Label>?, val longPrice: List<LongPrice>?,
                             val model: Int?, val orderNum: Int?,val priceHour: String?,
                             var propCounts: List<PropCount>?, var propCountDesc: String?,
                             var propCountList: List<PropCount>?,
                             val price24: String?, var propList: List<PropCountBean>?, val rentStatus: Int?,
                             var serverName: String?,
                             val showStatus: Int?, val tcs: List<Tc>?, var title: String?, val serverType: Int?,
                             var extraMinute: Int?,
                             var accountReal: Int?, //账号是否实名
                             var worth: Float?,
                             var rentEndTime: Long?,
                             var rentingOrderNo:String?,
                             var coolTime: Long?,
                             var longPriceHour: String,
                             var startType: Int,//9-云游戏,10-多开矩阵
                             var hot: Int?,    //是否热卖
                             var hotTips: String?, //热卖标签文字
                             var countdown: Int?,
                             var rule: String?,  //规则描述
                             var collectPicUrl: String?, //收藏动效图
                             var collectNum: String?, //收藏数量
                             var userCouponPrice: String?, //使用红包数额
                             var directPay:Int?,// 是否可以使用微信支付
                             var payTypeList: List<String>?,  //支付方式列表
                             var currentWxPayType: Int?, //当前微信支付方式
                             var idCardAuth:Int?,  // 是否实名认证
                             var extendAttribute:String?, //扩展属性，和平精英与王者荣耀解析使用
                             var template:Int?,  //模板类型
                             var detailImages:ArrayList<String>?,  //详情图片
                             var launcherGameInfo:LauncherGameInfo?,
                             var launcherInfoVo:LauncherGameInfo?,
                             var wzNationalHeroes: List<WzNationalHeroes>?, //王者全国英雄数据
                             var propDesc: String?,  //道具描述
                             val propUrl: String?, //道具图片查看地址
                             var checkUrl: String?, //检测官网地址
                             var confirmPop: ConfirmPoBean? = null, //确认弹框标题和内容
                             var propEachRowNum: Int? = 0, //道具每行显示的个数
                             var gameType: Int? = 0,
                             var downPageOpen: Int?,
                             var couponHourPrice: String?,   //体验卡小时单价
                             var couponDayPrice: String?)  //体验卡24小时单价
    : Parcelable {

        // This getter parses `extendAttribute` again on every read, with no caching. It yields a
        // list only when `gameId` matches the 和平精英 id, and returns null for other games or when
        // Gson throws.
        val peaceHonour: List<PeaceHonourVo>?
            get() {
                return if (gameId == GameEnum.和平精英.id) {
                    try {
                        GsonUtils.fromJson<List<PeaceHonourVo>>(extendAttribute, object : TypeToken<List<PeaceHonourVo>>() {}.type)
                    } catch (e: Exception) {
                        null
                    }
                } else {
                    null
                }
            }

        @IgnoredOnParcel
        val isCollect
            get() = collect == 1

    // A null or empty list counts as absent, and so does a null or zero-length `describe`, since
    // `TextUtils.isEmpty` treats both the same. Any one non-empty source makes this true.
    fun isExistCustomAccountInfo(): Boolean {
        if ((propCountList?.size ?: 0) > 0) {
            return true
        }
        if (!TextUtils.isEmpty(describe)) {
            return true
        }
        if ((detailImages?.size ?: 0) > 0) {
            return true
        }
        return false
    }

    // The checks short-circuit in order. If `propCounts` is non-empty, no JSON parsing happens.
    // Otherwise `peaceHonour` and `skinTypeCounts` each parse `extendAttribute`, and at most one
    // of them can match `gameId`.
    fun isExistSpiderPropsInfo(): Boolean {
        if ((propCounts?.size ?: 0) > 0) {
            return true
        }

        if ((peaceHonour?.size ?: 0) > 0) {
            return true
        }

        if ((propList?.size ?: 0) > 0) {
            return true
        }

        if ((skinTypeCounts?.size ?: 0) > 0) {
            return true
        }
        return false
    }

    @IgnoredOnParcel
    val propSpanCount: Int
        get() {
            // A null, zero or negative `propEachRowNum` gives 4 columns. For example, 3 gives 3,
            // and -1 or null gives 4.
            if ((propEachRowNum ?: 0) <= 0) {
                return 4
            } else {
                return propEachRowNum ?: 4
            }
        }

    // Only non-null values from `data` overwrite this instance, so a missing field keeps its
    // current value. An empty list still replaces the existing one, and a null `data` changes
    // nothing.
    fun replaceData(data: ServerPropsInfoBean?) {
        data?.propList?.let {
            // Each item takes its group's `picWidth`, `picHeight` and `titleWidth` before the list
            // is stored. This mutates the objects inside `data.propList`, which `this.propList`
            // then refers to.
            it.forEach { group ->
                group.items?.forEach { item ->
                    item.picWidth = group.picWidth
                    item.picHeight = group.picHeight
                    item.titleWidth = group.titleWidth
                }
            }
            propList = data.propList
        }
        data?.title?.let {
            this.title = it
        }
        data?.images?.let {
            this.images = it
        }
        data?.detailImages?.let {
            this.detailImages = it
        }
        data?.propCountList?.let {
            this.propCountList = it
        }

        data?.propDesc?.let {
            this.propDesc = it
        }

        data?.checkUrl?.let {
            this.checkUrl = it
        }
        data?.serverName?.let {
            this.serverName = it
        }

        data?.worth?.let {
            this.worth = it
        }
        data?.describe?.let {
            this.describe = it
        }
        data?.wzNationalHeroes?.let {
            this.wzNationalHeroes = it
        }
        // A new `extendAttribute` changes what `peaceHonour` and `skinTypeCounts` return on their
        // next read.
        data?.extendAttribute?.let {
            this.extendAttribute = it
        }
        data?.propCounts?.let {
            this.propCounts = it
        }
        // The source field here is `monkeyGameType`, not a field named `gameType`.
        data?.monkeyGameType?.let {
            this.gameType = it
        }
        data?.propCountDesc?.let {
            this.propCountDesc = it
        }
        data?.confirmPop?.let {
            this.confirmPop = it
        }
    }

    // A null `countdown` counts as 0, so only a positive countdown shows the rebate.
    @IgnoredOnParcel
    val showRebate
        get() = (countdown ?: 0) > 0

    //wz全国皮肤信息
    val skinTypeCounts: List<WzSkinTypeCountVo>?
        get() {
            // This uses the same parse-or-null pattern as `peaceHonour`, keyed on the 王者荣耀 id. The
            // two getters read the same `extendAttribute` string as different list types.
            return if (gameId == GameEnum.王者荣耀.id) {
                try {
                    GsonUtils.fromJson<List<WzSkinTypeCountVo>>(extendAttribute, object : TypeToken<List<WzSkinTypeCountVo>>() {}.type)
                } catch (e: Exception) {
                    null
                }
            } else {
                null
            }
        }


    @IgnoredOnParcel
    val isCloudGame get() = (startType == 9)

    @IgnoredOnParcel
    val isMultiGame get() = (startType == 10)

    // Both null and 0 give false. Any other count, including a negative one, gives true.
    @IgnoredOnParcel
    val hasCoupon
        get() = (couponNum != null) && (0 != couponNum)

    // The coupon day price is used only when it parses to a number above zero. For example, "12.5"
    // is used, while "0", "abc" or null fall back to `price24`. A null `price24` becomes 0F, so
    // "0.0" is passed to `toPrice`.
    @IgnoredOnParcel
    val dayMoney
        get() = if (
        TextUtils.isEmpty(couponDayPrice).not() && (couponDayPrice?.toDoubleOrNull() ?: 0.0) > 0.0
                ) {
            (couponDayPrice ?: "0.0").toPrice()
        } else {
            (price24 ?: 0F).toString().toPrice()
        }

    // This mirrors `dayMoney`: a positive `couponHourPrice` wins, otherwise `priceHour` is used,
    // with "0.0" when it is null.
    @IgnoredOnParcel
    val hourMoney
        get() = if (
        TextUtils.isEmpty(couponHourPrice).not() && (couponHourPrice?.toDoubleOrNull() ?: 0.0) > 0.0
                ) {
            (couponHourPrice ?: "0.0").toPrice()
        } else {
            (priceHour ?: 0F).toString().toPrice()
        }

    // `isSelected` is a mutable constructor property with default false, so a selection made on an
    // instance is kept through parceling.
    @Keep
    @Parcelize
    data class Tc(val accountPriceType: Int?,
                  val maxHour: Int?,
                  val minHour: Int?,
                  val recHour: Int?,
                  val backColor: String?,
                  val lineColor: String?,
                  val name: String?,
                  val outPrice: String?,
                  val price: String?,
                  val time: String?,
                  var isSelected: Boolean = false,
                  var hourPrice: String?,
                  var countdown: Int?)
        : Parcelable {

        /**
         * Unlike the outer `showRebate`, this returns an Int: 1 when `countdown` is positive, and
         * 0 for null, zero or negative.
         */
        @IgnoredOnParcel
        val showRebate
            get() = if ((countdown ?: 0) > 0) 1 else 0
    }
}
