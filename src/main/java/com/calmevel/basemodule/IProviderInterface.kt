/*
 * Declares an ARouter provider for app-level actions that other modules can call through the
 * router: payment, notice, face and real-name dialogs, toasts, order callbacks, renewal and
 * logout.
 */
package com.calmevel.basemodule

import android.content.Context
import android.net.Uri
import com.alibaba.android.arouter.facade.template.IProvider

interface IProviderInterface : IProvider {

    fun showVipPaymentDialog(context: Context, id: Long)

    fun logoutAndKillApp()

    fun showQIWX(context: Context)

    /**
     * 关闭订单详情页面
     */
    fun actionFinishOrderDetail()

    fun showUserNoBalance(context: Context, desc: String)

    fun userShouldPunish(context: Context)

    fun actionConfirmBlockRefund()

    fun showFaceIdentityDialog(context: Context, uri: Uri)

    fun showAuthNameDialog(context: Context)

    fun cloudGameRenewal(zuHaoWangOrderId: String?)

    /**
     * 仅仅退出登录
     */
    fun logoutLocal()

    fun refreshZhwOrder()

    fun showCommonNotice(
        context: Context,
        title: String,
        content: String,
        commit: String,
        cancel: String,
        commitRoute: String
    )

    /**
     * Takes the same text and route fields as showCommonNotice, plus a gameId.
     */
    fun showPeaceGuide(
        context: Context,
        gameId: String,
        title: String,
        content: String,
        commit: String,
        cancel: String,
        commitRoute: String
    )

    fun showToast(desc: String?)

    /**
     * All text, icon and route arguments are non-null strings here; only showToast and
     * cloudGameRenewal accept null.
     */
    fun actionOrderFailed(
        context: Context, icon: String, title: String, content: String,
        refundTitle: String, refundRoute: String
    )

}
