/*
 * Dispatches in-app route URIs. The URI path picks a branch, whose query parameters are read with
 * empty or "0" defaults and forwarded to a RouteTo action, the default EventBus or AppUtils. A
 * null URI or an unmatched path does nothing. Parameters carrying a nested route or link are
 * decoded a second time, because getQueryParameter already removes one layer of encoding.
 */
package com.calmevel.basemodule.router

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.calmevel.basemodule.RouteTo
import com.calmevel.basemodule.TraceConfig
import com.calmevel.basemodule.bus.BottomTabSelectEvent
import com.calmevel.router.base.BaseImRouter
import java.net.URLDecoder
import org.greenrobot.eventbus.EventBus

class ImRouter : BaseImRouter {
    override fun executeRouter(context: Context, mUri: Uri?) {
        mUri?.let {
            when (mUri.path) {
                "/user/common/update" -> {
                    // Every field defaults to an empty string except updateType, whose "0" default
                    // makes toInt() yield 0 when the parameter is absent.
                    val appVersion: String = mUri.getQueryParameter("appVersion") ?: ""
                    val title: String = mUri.getQueryParameter("title") ?: ""
                    val content: String = mUri.getQueryParameter("content") ?: ""
                    val size: String = mUri.getQueryParameter("size") ?: ""
                    val downloadUrl: String =
                        URLDecoder.decode(mUri.getQueryParameter("url") ?: "", "UTF-8")
                    val updateType: String = mUri.getQueryParameter("updateType") ?: "0"
                    LogUtils.i("下载链接$downloadUrl")
                    RouteTo.userCommonUpdate(
                        appVersion,
                        title,
                        content,
                        size,
                        downloadUrl,
                        updateType.toInt()
                    )
                }

                "/user/wx/login", "/login" -> {
                    // Two paths share this action, and "/user/dialog/login" below reaches it as
                    // well.
                    RouteTo.userWxLogin()
                }

                "/user/common/notice" -> {
                    val title: String = mUri.getQueryParameter("title") ?: ""
                    val content: String = mUri.getQueryParameter("content") ?: ""
                    val commit: String = mUri.getQueryParameter("commit") ?: ""
                    val cancel: String = mUri.getQueryParameter("cancel") ?: ""
                    val commitRoute: String =
                        URLDecoder.decode(mUri.getQueryParameter("commitRoute") ?: "", "UTF-8")
                    RouteTo.actionCommonNotice(context, title, content, commit, cancel, commitRoute)
                }

                "/user/auth/name" -> RouteTo.userAuthName()
                "/app/user/qiwe" -> RouteTo.actionShowQIWX(context)
                "/user/auth/name/dialog" -> RouteTo.actionUserAuthDialog(context)
                "/app/account/detail" -> RouteTo.appAccountDetail(mUri.getQueryParameter("id"))
                "/app/user/coupon" -> RouteTo.appUserCoupon()
                "/user/common/gemWallet" -> RouteTo.userGemWallet()
                "/user/common/gemDetail" -> RouteTo.userGemDetail()
                "/app/order/detail" -> RouteTo.appOrderDetail(
                    mUri.getQueryParameter("orderNo") ?: "",
                )

                "/user/dialog/login" -> RouteTo.userWxLogin()
                "/app/order/punish" -> {
                    RouteTo.appOrderPunishDetail(mUri.getQueryParameter("id") ?: "")
                }

                "/app/order/confirm" -> {
                    val accountId: String = mUri.getQueryParameter("accountId") ?: ""
                    // The account id is sent together with the trace value current at dispatch
                    // time.
                    RouteTo.actionOrderConfirm(accountId, TraceConfig.currentTrace)
                }

                "/action/launch/game" -> {
                    val packageName: String? = mUri.getQueryParameter("packageName")
                    // Another installed app is launched only when a package name is given.
                    if (!packageName.isNullOrEmpty()) {
                        AppUtils.launchApp(packageName)
                    }
                }

                "/base/app/web" -> {
                    var url: String? = mUri.getQueryParameter("url")
                    if (!url.isNullOrEmpty()) {
                        // Uri.decode keeps "+" as it is, whereas URLDecoder would turn it into a
                        // space.
                        url = Uri.decode(url)
                        RouteTo.baseAppWeb(url)
                    }
                }

                "/app/common/logoutAndKillApp" -> {
                    RouteTo.actionLogoutAndKillApp()
                }

                "/bindWeChat" -> {
                    // Exceptions from the bind action are caught and printed, so dispatch returns
                    // normally.
                    try {
                        RouteTo.bindWeChat()
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }

                "/home/navigation" -> {
                    mUri.encodedQuery
                    // A missing index selects tab 0, and the index reaches listeners as a
                    // BottomTabSelectEvent on the default EventBus.
                    val index: String = mUri.getQueryParameter("index") ?: "0"
                    EventBus.getDefault().post(BottomTabSelectEvent(index.toInt()))
                }

                "/app/order/orderFailed" -> {
                    val icon: String = mUri.getQueryParameter("icon") ?: ""
                    val title: String = mUri.getQueryParameter("title") ?: ""
                    val desc: String = mUri.getQueryParameter("content") ?: ""
                    val cancel: String = mUri.getQueryParameter("refundTitle") ?: ""
                    // refundTitle becomes the cancel label and refundRoute the commit value, which
                    // are passed in cancel-then-commit order.
                    val commit: String = mUri.getQueryParameter("refundRoute") ?: ""
                    /*弹出下单失败弹窗*/
                    RouteTo.actionOrderFailed(context, icon, title, desc, cancel, commit)
                }

                "/app/common/toast" -> {
                    val desc: String? = mUri.getQueryParameter("desc")
                    RouteTo.actionToast(desc)
                }

                "/app/common/notice/peaceGuide" -> {
                    val title: String = mUri.getQueryParameter("title") ?: ""
                    val content: String = mUri.getQueryParameter("content") ?: ""
                    val commit: String = mUri.getQueryParameter("commit") ?: ""
                    val cancel: String = mUri.getQueryParameter("cancel") ?: ""
                    // Same notice parameters as /user/common/notice, plus gameId, which is passed
                    // ahead of the texts.
                    val gameId: String = mUri.getQueryParameter("gameId") ?: ""

                    val commitRoute: String =
                        URLDecoder.decode(mUri.getQueryParameter("commitRoute") ?: "", "UTF-8")
                    RouteTo.actionPeaceGuideNotice(
                        context,
                        gameId,
                        title,
                        content,
                        commit,
                        cancel,
                        commitRoute
                    )
                }

                "/app/common/rechargeRecordList" -> RouteTo.rechargeRecordList()
                "/app/account/quickLink" -> {
                    val gameId: String = mUri.getQueryParameter("gameId") ?: ""
                    val title: String = mUri.getQueryParameter("title") ?: ""
                    val quickLinkId = mUri.getQueryParameter("quickLinkId") ?: ""
                    val fromBanner = mUri.getQueryParameter("fromBanner") ?: "0"
                    // A quick link opens only when all three ids and the title are non-empty, and
                    // fromBanner is true only for exactly "1", e.g. "true" gives false.
                    if (gameId.isNotEmpty() && title.isNotEmpty() && quickLinkId.isNotEmpty()) {
                        RouteTo.appAccountQuickLink(gameId, title, quickLinkId, fromBanner == "1")
                    }
                }

                "/openVipPayDialog" -> {
                    try {
                        val memberConfigId: String =
                            mUri.getQueryParameter("memberConfigId") ?: ""
                        // An absent or empty id returns before parsing. A value toLong() cannot
                        // parse, e.g. "abc", throws NumberFormatException, which the catch turns
                        // into a silent return.
                        if (TextUtils.isEmpty(memberConfigId)) return
                        val id = memberConfigId.toLong()
                        RouteTo.showVipPaymentDialog(context, id)
                    } catch (e: java.lang.Exception) {
                        return
                    }
                }

                "/app/user/faceIdentity" -> {
                    // The whole URI is forwarded, so the target reads its own parameters.
                    RouteTo.actionFaceIdentity(context, mUri)
                }
                "/app/order/confirmBlockRefund" -> {
                    RouteTo.actionConfirmBlockRefund()
                }

                "/app/common/killApp" -> AppUtils.exitApp()
                "/user/bind/phone" -> RouteTo.userBindPhone()
                "/app/order/punishList" -> RouteTo.appOrderPunishList()

                "/action/native/browser" -> {
                    val url =
                        URLDecoder.decode(mUri.getQueryParameter("url"), "UTF-8")
                    RouteTo.goNativeBrowser(context, url)
                }
            }
        }
    }
}
