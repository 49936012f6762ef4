/*
 * Holds mutable integer codes and short text tags for the recharge platform and the payment types.
 */
package com.calmevel.zuhaobao.wallet

object PaymentInfo {
    //充值平台
    var RECHARGE_PLATFORM_ANDROID = 2

    //充值方式
    var PAY_TYPE_ALI = 2

    var PAY_TYPE_SCHEME_WECHAT = 14

    //ali:支付宝 wx:微信
    var PAY_DESC_ALI = "ali"
    var PAT_DESC_WX = "wx"
}
