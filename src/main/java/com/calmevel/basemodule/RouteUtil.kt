/*
 * Turns a route string into an in-app action. operateRoute parses the string as a Uri and
 * dispatches on its path alone, so the scheme and host do not affect which branch runs. Each
 * branch pulls its own query parameters and hands them to a RouteTo helper, posts an EventBus
 * event, or calls a utility. Any path not listed is forwarded, as the full original string, to a
 * provider looked up through ARouter.
 */
package com.calmevel.basemodule

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.calmevel.basemodule.bus.BottomTabSelectEvent
import org.greenrobot.eventbus.EventBus
import java.net.URLDecoder

/**
 * Holds no state, and all work happens in the companion, so callers use RouteUtil.operateRoute
 * without creating an instance.
 */
class RouteUtil {

    companion object {

        /**
         * Runs on the caller's thread and returns nothing. Failures show up only as a toast, a
         * silent return or a thrown exception from a numeric conversion.
         */
        fun operateRoute(context: Context, route: String) {
            // A blank route, or the literal text "null", is dropped before parsing, so no branch
            // and no fallback provider ever sees it.
            if (route.isNullOrEmpty() || route == "null") {
                return
            }
            val uri = Uri.parse(route)
            Log.i("Router:租号宝app", "router:" + route)
            when (uri.path) {
                "/login" -> {
                    RouteTo.userWxLogin()
                }
                "/launchOtherApp" -> {
                    val packageName = uri.getQueryParameter("packageName")
                    val appName = uri.getQueryParameter("appName")
                    // Both packageName and appName are required. appName is used only in the toast
                    // text when the package is not installed.
                    if (TextUtils.isEmpty(packageName)) {
                        return
                    }
                    if (TextUtils.isEmpty(appName)) {
                        return
                    }
                    if (AppUtils.isAppInstalled(packageName)) {
                        AppUtils.launchApp(packageName)
                    } else {
                        ToastUtils.showShort("请先安装最新版的" + appName)
                    }
                }
                "/action/launch/game" -> {
                    val packageName = uri.getQueryParameter("packageName")
                    if (packageName.isNullOrEmpty()) {
                    } else {
                        // Unlike "/launchOtherApp", this branch does not check that the app is
                        // installed, and a missing packageName does nothing.
                        AppUtils.launchApp(packageName)
                    }
                }
                "/close" -> {
                    // Only the topmost activity is finished. If there is none, the safe call makes
                    // this a no-op.
                    ActivityUtils.getTopActivity()?.finish()
                }
                "/user/wx/login" -> {
                    //微信授权登录
                    RouteTo.userWxLogin()
                }
                "/app/order/punishList" -> {
                    //售后
                    RouteTo.appOrderPunishList()
                }
                "/app/order/punish" -> {
                    //投诉详情
                    val id = uri.getQueryParameter("id") ?: ""
                    // A missing id is passed on as an empty string rather than skipping
                    // navigation.
                    RouteTo.appOrderPunishDetail(id)
                }
                "/app/user/faceIdentity" -> {
                    //防封实名认证/人脸认证
                    val count = uri.getQueryParameter("count") ?: ""
                    val counts = if (count.isNullOrEmpty()) 0L else count.toLong()
                    // The helper receives the whole Uri, so it reads its own parameters.
                    RouteTo.actionFaceIdentity(context, uri)
                }
                "/app/common/killApp" -> {
                    //杀死app
                    AppUtils.exitApp()
                }
                "/app/account/detail" -> {
                    val id = uri.getQueryParameter("id")
                    // Here id is not defaulted, so null reaches appAccountDetail when the
                    // parameter is absent.
                    RouteTo.appAccountDetail(id)
                }
                "/user/auth/name" -> {
                    RouteTo.userAuthName()
                }
                "/base/app/web" -> {
                    val url = uri.getQueryParameter("url")
                    if (url.isNullOrEmpty()) {
                    } else {
                        //解码操作
                        val decodeParam = Uri.decode(url)
                        // getQueryParameter has already decoded the value once. Uri.decode runs a
                        // second pass, so the embedded url is expected to be encoded twice inside
                        // the route.
                        RouteTo.baseAppWeb(decodeParam)
                    }
                }
                "/app/order/confirm" -> {
                    //去确认订单
                    val accountId = uri.getQueryParameter("accountId") ?: ""
                    // The trace is read from TraceConfig at the moment the route runs, not when
                    // the route string was built.
                    RouteTo.actionOrderConfirm(accountId, TraceConfig.currentTrace)
                }
                "/app/user/qiwe" -> {
                    //显示七维微信
                    RouteTo.actionShowQIWX(context)
                }
                "/user/auth/name/dialog" -> {
                    //游戏内-实名制的弹窗
                    RouteTo.actionUserAuthDialog(context)
                }
                "/app/order/orderFailed" -> {
                    //平台确认支付前订单失败的对话框
                    val icon = uri.getQueryParameter("icon") ?: ""
                    val title = uri.getQueryParameter("title") ?: ""
                    val content = uri.getQueryParameter("content") ?: ""
                    val refundTitle = uri.getQueryParameter("refundTitle") ?: ""
                    val refundRoute = uri.getQueryParameter("refundRoute") ?: ""
                    RouteTo.actionOrderFailed(
                        context, icon, title, content, refundTitle, refundRoute
                    )
                }
                "/app/common/notice/peaceGuide" -> {
                    //和平指南弹窗
                    val title = uri.getQueryParameter("title") ?: ""
                    val content = uri.getQueryParameter("content") ?: ""
                    val commit = uri.getQueryParameter("commit") ?: ""
                    val cancel = uri.getQueryParameter("cancel") ?: ""
                    val gameId = uri.getQueryParameter("gameId") ?: ""
                    // commitRoute is itself a route, and it goes through a second UTF-8 decoding
                    // after getQueryParameter's own. A nested route with its own query string
                    // therefore keeps its separators only if it was encoded twice.
                    val commitRoute = URLDecoder.decode(
                        uri.getQueryParameter("commitRoute") ?: "", "UTF-8"
                    )
                    RouteTo.actionPeaceGuideNotice(
                        context, gameId, title, content, commit, cancel, commitRoute
                    )
                }
                "/user/common/notice" -> {
                    //通用弹窗显示
                    val title = uri.getQueryParameter("title") ?: ""
                    val content = uri.getQueryParameter("content") ?: ""
                    val commit = uri.getQueryParameter("commit") ?: ""
                    val cancel = uri.getQueryParameter("cancel") ?: ""
                    // This uses the same double decoding as the peace-guide notice, so the
                    // commitRoute handed to the dialog is a plain route string.
                    val commitRoute = URLDecoder.decode(
                        uri.getQueryParameter("commitRoute") ?: "", "UTF-8"
                    )
                    RouteTo.actionCommonNotice(
                        context, title, content, commit, cancel, commitRoute
                    )
                }
                "/app/common/logoutAndKillApp" -> {
                    //清空登录数据，并且杀app
                    RouteTo.actionLogoutAndKillApp()
                }
                "/app/common/rechargeRecordList" -> {
                    //充值记录
                    RouteTo.rechargeRecordList()
                }
                "/app/common/toast" -> {
                    //吐司
                    val desc = uri.getQueryParameter("desc")
                    // desc may be null here, and it is passed on as is.
                    RouteTo.actionToast(desc)
                }
                "/action/native/browser" -> {
                    //打开本地的外部车测浏览器
                    val url = uri.getQueryParameter("url") ?: return
                    val decode = URLDecoder.decode(url, "UTF-8")
                    RouteTo.goNativeBrowser(context, decode)
                }
                "/app/user/coupon" -> {
                    //我的优惠券
                    RouteTo.appUserCoupon()
                }
                "/app/order/detail" -> {
                    //订单详情
                    val orderNo = uri.getQueryParameter("orderNo") ?: ""
                    RouteTo.appOrderDetail(orderNo)
                }
                "/user/bind/phone" -> {
                    //绑定手机
                    RouteTo.userBindPhone()
                }
                "/user/dialog/login" -> {
                    //登陆弹窗
                    RouteTo.userWxLogin()
                }
                "/app/order/confirmBlockRefund" -> {
                    //跳转误封购买成功页
                    RouteTo.actionConfirmBlockRefund()
                }
                "/user/common/update" -> {
                    //升级弹窗
                    val appVersion = uri.getQueryParameter("appVersion") ?: ""
                    val title = uri.getQueryParameter("title") ?: ""
                    val content = uri.getQueryParameter("content") ?: ""
                    val size = uri.getQueryParameter("size") ?: ""
                    val url = URLDecoder.decode(uri.getQueryParameter("url") ?: "", "UTF-8")
                    // A missing updateType defaults to 0. A present but non-numeric value throws
                    // NumberFormatException out of operateRoute.
                    val updateType = (uri.getQueryParameter("updateType") ?: "0").toInt()
                    LogUtils.i("下载链接" + url)
                    RouteTo.userCommonUpdate(
                        appVersion, title, content, size, url, updateType
                    )
                }
                "/app/account/quickLink" -> {
                    //快速链接
                    val gameId = uri.getQueryParameter("gameId") ?: ""
                    val title = uri.getQueryParameter("title") ?: ""
                    val quickLinkId = uri.getQueryParameter("quickLinkId") ?: ""
                    val fromBanner = uri.getQueryParameter("fromBanner") ?: "0"
                    // All three of gameId, title and quickLinkId must be non-empty, or nothing
                    // happens.
                    if (gameId.isNullOrEmpty() || title.isNullOrEmpty() || quickLinkId.isNullOrEmpty()) {

                    } else {
                        // Only the exact value "1" counts as coming from a banner. For example,
                        // "true" or a missing fromBanner yields false.
                        RouteTo.appAccountQuickLink(gameId, title, quickLinkId, fromBanner == "1")
                    }

                }
                "/user/common/gemWallet" -> {
                    //宝石钱包
                    RouteTo.userGemWallet()
                }
                "/user/common/gemDetail" -> {
                    //宝石收支明细
                    RouteTo.userGemDetail()
                }
                "/home/navigation" -> {
                    //切换首页底部tab
                    val index = uri.getQueryParameter("index") ?: "0"
                    // The tab index is delivered to whatever subscriber is registered for
                    // BottomTabSelectEvent. A missing index selects tab 0, and a non-numeric one
                    // throws.
                    EventBus.getDefault().post(BottomTabSelectEvent(index.toInt()))
                }
                "/openVipPayDialog" -> {
                    //会员支付弹窗
                    try {
                        val memberId = uri.getQueryParameter("memberConfigId") ?: ""
                        // The return exits operateRoute entirely, not just this branch.
                        if (TextUtils.isEmpty(memberId)) {
                            return
                        }
                        // A non-numeric memberConfigId makes toLong throw, and the surrounding
                        // catch swallows it, so no dialog appears.
                        RouteTo.showVipPaymentDialog(context, memberId.toLong())
                    } catch (e: Exception) {
                    }
                }
                else -> {
                    // The unmatched route goes to whatever provider is registered at
                    // "/module/zhw/action". The safe cast yields null if that lookup returns
                    // nothing or an object of another type.
                    val provider =
                        ARouter.getInstance().build("/module/zhw/action")
                            .navigation() as? ZhwProviderInterface
                    // The original route string is passed, not just the path, so the provider can
                    // parse the scheme, host and query itself. With no provider, the route is
                    // ignored.
                    provider?.executeRoute(context, route)
                }
            }
        }
    }
}
