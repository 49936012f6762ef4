/*
 * Collects ARouter path strings as compile-time constants, so pages, dialogs, actions and
 * providers are addressed by path rather than by class.
 */
package com.calmevel.basemodule

object RoutePath {
    const val LOGIN = "/login"
    const val BASE_APP_WEB = "/base/app/web"

    /**
     * ARouter takes the first segment after the leading slash as the default group, so every /user
     * path here shares one group and /app paths share another.
     */
    const val USER_WX_LOGIN = "/user/wx/login"

    // 用户实名认证
    const val USER_AUTH_NAME = "/user/auth/name"
    const val USER_AUTH_NAME_DIALOG = "/user/auth/name/dialog"

    // 用户绑定手机号
    const val USER_BIND_PHONE = "/user/bind/phone"

    //聊天
    const val APP_USER_QIWE = "/app/user/qiwe"
    const val APP_USER_COUPON = "/app/user/coupon"      //用户优惠券
    // 在服务端处理的 Action
    const val COMMON_SERVICE_ACTION = "/common/service/action"


    const val ACTION_NATIVE_BROWSER = "/action/native/browser"
    const val ACTION_LAUNCH_GAME = "/action/launch/game"    // 启动游戏接口

    // 弹出框的登录
    const val USER_DIALOG_LOGIN = "/user/dialog/login"

    // 通用更新弹窗
    const val USER_COMMON_UPDATE = "/user/common/update"

    const val USER_COMMON_UPDATE_ACTIVITY = "/user/common/updateActivity"

    const val USER_COMMON_NOTICE = "/user/common/notice"

    /**
     * Lives under the /app group even though its constant name begins with USER.
     */
    const val USER_PEACE_GUIDE_NOTICE = "/app/common/notice/peaceGuide"

    const val APP_USER_FACE_IDENTITY = "/app/user/faceIdentity"

    /**
     * This route and APP_COMMON_LOGOUT_KILL are separate paths; the latter's path mirrors
     * IProviderInterface.logoutAndKillApp.
     */
    const val APP_COMMON_KILL_APP = "/app/common/killApp"

    const val APP_COMMON_LOGOUT_KILL = "/app/common/logoutAndKillApp"

    /**
     * 获取订单详情，作为通用展示
     */
    const val APP_ORDER_DETAIL = "/app/order/detail"

    /**
     * 打开通用的订单确认中页面
     */
    const val APP_ORDER_CONFIRM = "/app/order/confirm"

    const val APP_COMMON_TOAST = "/app/common/toast"

    /**
     * 下单失败的逻辑
     */
    const val APP_ORDER_ORDER_FAILED = "/app/order/orderFailed"

    /**
     * 直接触发对订单拦截的退款
     */
    const val APP_ORDER_CONFIRM_BLOCK_REFUND = "/app/order/confirmBlockRefund"

    /**
     * 主页底部带icon的navigation
     */
    const val HOME_NAVIGATION = "/home/navigation"

    /**
     * Punishment detail and list routes both sit under /app/order.
     */
    const val APP_ORDER_PUNISH_DETAIL = "/app/order/punish"

    /**
     * 启动服务对外统一访问，交给子模块单独处理
     */
    const val MODULE_ZHW_ACTION = "/module/zhw/action"

    /**
     * 充值账单list
     */
    const val APP_RECHARGE_RECORD_LIST = "/app/common/rechargeRecordList"

    /**
     * 用户钻石钱包
     */
    const val USER_GEM_WALLET = "/user/common/gemWallet"

    /**
     * 用户钻石钱包明细
     */
    const val USER_GEM_DETAIL = "/user/common/gemDetail"

    /**
     * 快速登录
     */
    const val APP_ACCOUNT_QUICK_LINK = "/app/account/quickLink"

    const val APP_ORDER_PUNISH_LIST = "/app/order/punishList"

    /**
     * Account detail joins the /app/account group with APP_ACCOUNT_QUICK_LINK.
     */
    const val APP_ACCOUNT_DETAIL = "/app/account/detail"
}
