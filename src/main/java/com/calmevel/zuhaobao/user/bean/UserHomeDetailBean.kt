/*
 * Holds the user's personal-page data; only bannerList, blockVip, isRefreshRecommendList and
 * memberBaseVo are var and can be reassigned after construction, and every field except the
 * non-null refresh flag, which defaults to false, may be null.
 */
package com.calmevel.zuhaobao.user.bean

import androidx.annotation.Keep
import com.calmevel.zuhaobao.order.bean.OrderDetailBean

/**
 * Keep stops code shrinking from removing or renaming this class and its members.
 */
@Keep
data class UserHomeDetailBean(
    val balance: Int?,//余额 单位分
    val countAvailableCoupon: Int?,//可用优惠券数量
    val countDoingOrder: Int?,//显示正在进行的订单数量，个人信息页
    val countUserCollect: Int?,//用户全部收藏数量
    val countUserView: Int?,//用户全部历史浏览数量
    val gender: Int?, // 1 男 2女
    val nickname: String?,
    val orderCardList: List<OrderDetailBean>?, //我的租号首页订单列表
    val phone: String?,
    val rentGames: List<RentGame>?,
    val unReadMsgNum: Int?,//未读消息数量
    val userIcon: String?,
    val userId: Int?,
    val registerCouponFee: String?,//注册成功赠送金额卡券(分)
    var bannerList: List<BannerListBean>?,
    var blockVip: BlockVipInfo?,
    var isRefreshRecommendList: Boolean = false,//是否需要刷新热门推荐列表
    var memberBaseVo: UserMemberInfoBean?,
)
