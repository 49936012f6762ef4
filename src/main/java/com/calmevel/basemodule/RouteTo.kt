/*
 * Wraps ARouter in one stateless object, so callers reach screens and shared services by path
 * without depending on the modules that register them. Most members follow one of two patterns.
 * The first builds a route, attaches extras under fixed keys and calls navigation() to open the
 * page. The second calls navigation() on a service path and uses the returned object only after an
 * is-check against ILoginService or IProviderInterface. goNativeBrowser is the exception: it skips
 * ARouter and hands a URL to the system through a VIEW intent.
 */
package com.calmevel.basemodule

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils

/**
 * Holds no fields, so calls need no order or setup beyond ARouter being usable, and each method
 * builds a fresh Postcard.
 */
object RouteTo {
    /**
     * 自定义banner
     */
    fun appAccountQuickLink(
        gameId: String,
        title: String,
        quickLinkId: String,
        fromBanner: Boolean = false
    ) {
        // The four values go out as extras under keys that match the parameter names; fromBanner
        // is always sent, as false unless the caller sets it.
        ARouter.getInstance().build("/app/account/quickLink")
            .withString("gameId", gameId)
            .withString("title", title)
            .withString("quickLinkId", quickLinkId)
            .withBoolean("fromBanner", fromBanner)
            .navigation()
    }

    /**
     * 游戏账号详情
     */
    fun appAccountDetail(accountId: String?) {
        // accountId may be null; it is passed to withString unchanged, with no check here.
        ARouter.getInstance().build("/app/account/detail")
            .withString("accountId", accountId)
            .navigation()
    }


    /**
     * 订单详情
     */
    fun appOrderDetail(orderNo: String) {
        ARouter.getInstance().build("/app/order/detail")
            .withString("orderNo", orderNo)
            .navigation()
    }

    //绑定手机号
    fun userBindPhone() {
        ARouter.getInstance().build("/user/bind/phone")
            .navigation()
    }

    //绑定微信
    fun bindWeChat() {
        // Uses the same route as userWxLogin, so one provider serves both binding and login; the
        // two differ only in the method called on it.
        val loginService =
            ARouter.getInstance().build("/user/wx/login").navigation()
        // If the lookup returns null or an object of another type, the smart cast fails and the
        // method returns silently, with no error or toast for the caller.
        if (loginService is ILoginService) {
            loginService.bindWeChat()
        }
    }

    //微信登录
    fun userWxLogin() {
        val loginService =
            ARouter.getInstance().build("/user/wx/login").navigation()
        if (loginService is ILoginService) {
            loginService.goLogin()
        }
    }

    //实名认证
    fun userAuthName() {
        ARouter.getInstance().build("/user/auth/name").navigation()
    }

    //网页
    fun baseAppWeb(url: String, showHeader: Boolean = false) {
        ARouter.getInstance().build("/base/app/web")
            .withString("url", url)
            .withBoolean("showHeader", showHeader)
            .navigation()
    }


    //果园
    fun orchard() {
        // Reuses baseAppWeb with a fixed address from H5Address and the default showHeader of
        // false.
        baseAppWeb(com.calmevel.zuhaobao.H5Address.ORCHARD)
    }

    //优惠券
    fun appUserCoupon() {
        ARouter.getInstance().build("/app/user/coupon").navigation()
    }


    //用户开通vip支付
    fun showVipPaymentDialog(context: Context, id: Long) {
        // Every action method below looks up this same "/common/service/action" path on each call,
        // and none keeps the returned instance between calls.
        val serviceAction =
            ARouter.getInstance().build("/common/service/action").navigation()
        // The Context passed in goes straight to the provider, and any dialog it shows is tied to
        // that context.
        if (serviceAction is IProviderInterface) {
            serviceAction.showVipPaymentDialog(context, id)
        }
    }

    //通用提示
    fun actionCommonNotice(
        context: Context,
        title: String,
        content: String,
        commit: String,
        cancel: String,
        commitRoute: String
    ) {

        // The six arguments are forwarded positionally, so swapping two String parameters here
        // would mix up title, content and button labels without a compile error.
        val service = ARouter.getInstance().build("/common/service/action").navigation()
        if (service is IProviderInterface) {
            service.showCommonNotice(
                context,
                title, content, commit, cancel, commitRoute
            )
        }
    }

    /**
     * Opens the order confirmation page with accountId and trace as string extras; neither is
     * checked for emptiness here.
     */
    fun actionOrderConfirm(accountId: String, trace: String) {
        ARouter.getInstance().build("/app/order/confirm")
            .withString("accountId", accountId)
            .withString("trace", trace)
            .navigation()
    }

    //余额不足
    fun actionUserNoBalance(context: Context, desc: String) {
        val service = ARouter.getInstance().build("/common/service/action").navigation()
        if (service is IProviderInterface) {
            service.showUserNoBalance(context, desc)
        }
    }

    //用户需要惩罚订单
    fun actionUserShouldPunish(context: Context) {
        val service = ARouter.getInstance().build("/common/service/action").navigation()
        if (service is IProviderInterface) {
            service.userShouldPunish(context)
        }
    }

    //取消扣款
    fun actionConfirmBlockRefund() {
        val service = ARouter.getInstance().build("/common/service/action").navigation()
        if (service is IProviderInterface) {
            service.actionConfirmBlockRefund()
        }
    }

    //展示退款介绍
    fun actionOrderFailed(
        context: Context,
        icon: String,
        title: String,
        content: String,
        refundTitle: String,
        refundRoute: String
    ) {
        // Forwards the icon, texts and refund route unchanged, so the provider decides how
        // refundRoute is used.
        val service = ARouter.getInstance().build("/common/service/action").navigation()
        if (service is IProviderInterface) {
            service.actionOrderFailed(
                context,
                icon,
                title,
                content,
                refundTitle,
                refundRoute
            )
        }
    }

    //人脸识别
    fun actionFaceIdentity(context: Context, uri: Uri) {
        val service = ARouter.getInstance().build("/common/service/action").navigation()
        if (service is IProviderInterface) {
            service.showFaceIdentityDialog(context, uri)
        }
    }

    //QIWX
    fun actionShowQIWX(context: Context) {
        val service = ARouter.getInstance().build("/common/service/action").navigation()
        if (service is IProviderInterface) {
            service.showQIWX(context)
        }
    }

    //和平引导弹窗
    fun actionPeaceGuideNotice(
        context: Context,
        gameId: String,
        title: String,
        content: String,
        commit: String,
        cancel: String,
        commitRoute: String
    ) {

        // Has the same shape as actionCommonNotice but adds gameId as the first forwarded value
        // after the context.
        val service = ARouter.getInstance().build("/common/service/action").navigation()
        if (service is IProviderInterface) {
            service.showPeaceGuide(
                context,
                gameId, title, content, commit, cancel, commitRoute
            )
        }
    }

    /**
     * desc may be null, and the provider receives it as is.
     */
    fun actionToast(desc: String?) {
        val notify = ARouter.getInstance().build("/common/service/action").navigation()
        if (notify is IProviderInterface) {
            notify.showToast(desc)
        }
    }

    //处罚订单详情
    fun appOrderPunishDetail(id: String) {
        ARouter.getInstance().build("/app/order/punish")
            .withString("id", id)
            .navigation()
    }


    //处罚订单列表
    fun appOrderPunishList() {
        // Always sends position as the constant 1; callers cannot choose another value.
        ARouter.getInstance().build("/app/order/punishList")
            .withInt("position", 1)
            .navigation()
    }

    //退出登录
    fun actionLogoutAndKillApp() {
        // Both logout actions use the same provider and differ only in the method they call.
        val service = ARouter.getInstance().build("/common/service/action").navigation()
        if (service is IProviderInterface) {
            service.logoutAndKillApp()
        }

    }

    //退出登录
    fun actionLogoutLocal() {
        val service = ARouter.getInstance().build("/common/service/action").navigation()
        if (service is IProviderInterface) {
            service.logoutLocal()
        }

    }


    fun actionUserAuthDialog(context: Context) {
        val service = ARouter.getInstance().build("/common/service/action").navigation()
        if (service is IProviderInterface) {
            service.showAuthNameDialog(context)
        }

    }

    //更新app
    fun userCommonUpdate(
        appVersion: String,
        title: String,
        content: String,
        size: String,
        url: String,
        updateType: Int,
    ) {
        // updateType is passed as a raw Int with no range check, so the receiving page interprets
        // its value.
        ARouter.getInstance()
            .build("/user/common/update")
            .withString("appVersion", appVersion)
            .withString("title", title)
            .withString("content", content)
            .withString("size", size)
            .withString("url", url)
            .withInt("updateType", updateType)
            .navigation()
    }

    //gem明细
    fun userGemDetail() {
        ARouter.getInstance().build("/user/common/gemDetail").navigation()
    }

    //gem钱包
    fun userGemWallet(desc: String = "") {
        // The desc extra is always attached, even when the caller passes no value and the default
        // is used.
        ARouter.getInstance().build("/user/common/gemWallet").withString("desc", desc).navigation()
    }

    //传送结束订单刷新列表
    fun actionRefreshZhwOrder() {
        val service = ARouter.getInstance().build("/common/service/action").navigation()
        if (service is IProviderInterface) {
            service.refreshZhwOrder()
        }

    }
    //结束订单详情
    fun  actionFinishOrderDetail() {
        val service = ARouter.getInstance().build("/common/service/action").navigation()
        if (service is IProviderInterface) {
            service.actionFinishOrderDetail()
        }

    }

    fun rechargeRecordList() {
        ARouter.getInstance().build("/app/common/rechargeRecordList").navigation()
    }
    /**
     * Unlike the ARouter methods, this one needs a Context because it starts an activity directly.
     */
    fun goNativeBrowser(context: Context, url: String) {
        try {
            val intent = Intent()
            // The literal is the standard ACTION_VIEW string, so the system picks whichever
            // installed app can handle the URI's scheme.
            intent.action = "android.intent.action.VIEW"
            val content_url: Uri = Uri.parse(url)
            intent.data = content_url
            context.startActivity(intent)
        } catch (e: Exception) {
            // Any exception thrown while building or starting the intent, such as when no app can
            // handle the URI, is caught here and replaced by a short toast, so nothing reaches the
            // caller.
            ToastUtils.showShort("数据配置错误 请联系开发人员")
        }
    }
    //云游重新下单
    fun  cloudGameRenewal(zuHaoWangOrderId: String?) {
        // The order id may be null and is forwarded unchanged; as in the other action methods,
        // nothing happens if the provider lookup fails.
        val service = ARouter.getInstance().build("/common/service/action").navigation()
        if (service is IProviderInterface) {
            service.cloudGameRenewal(zuHaoWangOrderId)
        }

    }
}
