/*
 * Provides the app-side service that other modules reach through IProviderInterface, registered
 * with ARouter under "/common/service/action". Each method is a separate entry point: most build a
 * dialog and show it, and the others post events, finish an activity, log out, start a chat helper
 * or renew an order. The class keeps no state of its own. Four of the dialog methods first ask
 * ClickDebouncer.isFastClick() and drop the call when it is true. cloudGameRenewal depends on two
 * values that other code has stored in LocalDataUtils.
 */
package com.calmevel.zuhaobao.common.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.net.Uri
import android.text.TextUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.calmevel.basemodule.IProviderInterface
import com.calmevel.basemodule.RouteTo
import com.calmevel.basemodule.UserDao
import com.calmevel.basemodule.dialog.ConfirmDialog
import com.calmevel.common.dialog.AppCenterDialog
import com.calmevel.zhwmodule.ZuHaoWangBridge
import com.calmevel.zhwmodule.utils.LocalDataUtils
import com.calmevel.zuhaobao.AppBus
import com.calmevel.zuhaobao.common.widget.utils.ClickDebouncer
import com.calmevel.zuhaobao.login.activity.LoginManager
import com.calmevel.zuhaobao.order.OrderDetailActivity
import com.calmevel.zuhaobao.order.OrderRepo
import com.calmevel.zuhaobao.order.bean.OrderListChangeEvent
import com.calmevel.zuhaobao.order.bean.RefreshMoneyOrderEvent
import com.calmevel.zuhaobao.order.widget.OrderFailedDialog
import com.calmevel.zuhaobao.user.dialog.OpenVipPayDialog
import com.calmevel.zuhaobao.utils.QiYuUtil
import com.google.gson.JsonObject
import org.greenrobot.eventbus.EventBus

@Route(path = "/common/service/action")
class IProviderImpl : IProviderInterface {
    /**
     * Left empty because nothing needs setting up when ARouter creates this provider.
     */
    override fun init(context: Context?) {}
    override fun showCommonNotice(
        context: Context,
        title: String,
        content: String,
        commit: String,
        cancel: String,
        commitRoute: String
    ) {
        // When ClickDebouncer reports a fast repeat, the call returns without showing anything, so
        // a burst of calls opens one dialog at most.
        if (ClickDebouncer.isFastClick()) return
        SystemNoticeDialog(context, title, content, commit, cancel, commitRoute).showDialog()
    }

    override fun actionConfirmBlockRefund() {
        // Emits true on AppBus.actionConfirmBlockRefund; whatever subscribes there does the actual
        // work.
        AppBus.actionConfirmBlockRefund.onNext(true)
    }

    override fun actionFinishOrderDetail() {
        // Finishes OrderDetailActivity through ActivityUtils, so callers need no reference to that
        // activity.
        ActivityUtils.finishActivity(OrderDetailActivity::class.java)
    }

    override fun actionOrderFailed(
        context: Context,
        icon: String,
        title: String,
        content: String,
        refundTitle: String,
        refundRoute: String
    ) {
        if (ClickDebouncer.isFastClick()) return
        OrderFailedDialog(context, icon, title, content, refundTitle, refundRoute).showDialog()
    }

    override fun showQIWX(context: Context) {
        // QiYuUtil.start is only called when the context is an Activity; any other context makes
        // this a no-op.
        if (context is Activity) {
            QiYuUtil.start("h5")
        }
    }

    override fun logoutAndKillApp() {
        // Clearing the privacy consent and exiting only happen inside the callback, that is, after
        // LoginManager.logout invokes it.
        LoginManager.logout {
            UserDao.setAgreePrivacyAgreement(false)
            AppUtils.exitApp()
        }
    }

    override fun logoutLocal() {
        LoginManager.logoutLocal(null)
    }

    override fun refreshZhwOrder() {
        //通知订单列表与金额订单刷新
        EventBus.getDefault().post(OrderListChangeEvent())
        EventBus.getDefault().post(RefreshMoneyOrderEvent())
    }

    /**
     * 实名认证弹窗
     */
    override fun showAuthNameDialog(context: Context) {
        AuthRealNameDialog(context).showDialog()
    }

    override fun showFaceIdentityDialog(context: Context, uri: Uri) {
        try {
            // Uri.getQueryParameter returns null for an absent key, so each value falls back:
            // content, name and idcard to empty, actionType to "0", and title, commit and cancel
            // to fixed text. For example, "?actionType=1&name=A" gives realName "A" and idCardNo
            // "".
            val content = uri.getQueryParameter("content") ?: ""
            val realName = uri.getQueryParameter("name") ?: ""
            val idCardNo = uri.getQueryParameter("idcard") ?: ""
            val actionType = uri.getQueryParameter("actionType") ?: "0"
            val title = uri.getQueryParameter("title") ?: "人脸认证"
            val commit = uri.getQueryParameter("commit") ?: "去认证"
            val cancel = uri.getQueryParameter("cancel") ?: "稍后认证"

            // Content that is absent or given as "content=" is replaced by the default notice
            // text.
            val con = if (!TextUtils.isEmpty(content)) {
                content!!
            } else {
                "为保障您的交易安全，本次操作需要人脸认证。认证通过后，可继续操作。"
            }

            // The OK action depends on actionType: "0" starts face verification with input, "1"
            // starts it with the name and ID number from the uri, and any other value makes OK do
            // nothing.
            AppCenterDialog(context = context,
                title = title,
                desc = con,
                okBtnStr = commit,
                cancelBtnStr = cancel,
                okBtnClick={
                    if (actionType == "0") {
                        //唤起人脸认证
                        ZuHaoWangBridge.startFaceVerify(context)
                    } else if (actionType == "1") {
                        //唤起人脸识别--唤完之后直接去走结果回调
                        ZuHaoWangBridge.startFaveVerifyWithoutInput(
                            context,
                            realName,
                            idCardNo
                        ) {
                            // Observers of faceIdentityLiveData receive true once the bridge calls
                            // back.
                            FaceIdentityConfirmDialog.faceIdentityLiveData.value = true
                        }
                    }
                }).showDialog()
        } catch (e: Exception) {
            // Any exception raised while reading the uri or building the dialog is printed and
            // swallowed, and no dialog appears.
            e.printStackTrace()
        }
    }

    override fun showUserNoBalance(context: Context, desc: String) {
        // An empty desc is swapped for default text, and that same text is what
        // RouteTo.userGemWallet receives.
        val desc = if (desc.isEmpty()) "宝石余额不足，请先充值" else desc
        CommonDialog(context = context,
            title = "余额不足",
            body =desc,
            confirm = "立即充值",
            cancel = "取消",
            confirmAction = {
                RouteTo.userGemWallet(desc)
            }
        ).showDialog()
    }


    @SuppressLint("CheckResult")
    override fun cloudGameRenewal(zuHaoWangOrderId: String?) {
        // Renewal only goes ahead when the given id is non-empty and equals the stored
        // "LastCloudOrderId". For example, stored "A" with "B" passed in returns at once, and so
        // does null.
        val lastCloudOrderId = LocalDataUtils.getString("LastCloudOrderId", "")
        if (zuHaoWangOrderId.isNullOrEmpty() || zuHaoWangOrderId != lastCloudOrderId) {
            return
        }
        val lastZhbOrderId = LocalDataUtils.getString("LastCloudZHBOrderId", "")
        // Without a stored order number no request is sent.
        if (lastZhbOrderId.isNotEmpty()) {
            val repo = OrderRepo()
            val map = JsonObject()
            map.addProperty("orderNo", lastZhbOrderId)
            map.addProperty("rentHour", 1)
            map.addProperty("type", 2)

            // The Disposable is discarded, which is why the CheckResult lint is suppressed; each
            // success value logs and hides the renewal tips view.
            repo.reletOrder(map).subscribe {
                LogUtils.i("续租成功")
                ZuHaoWangBridge.hideRenewalTipsView()
            }
        }
    }

    override fun showVipPaymentDialog(context: Context, id: Long) {
        OpenVipPayDialog.showDialog(
            context, id
        )
    }

    /**
     * 用户有罚款弹窗提示
     */
    override fun userShouldPunish(context: Context) {
        // Cancel only dismisses the dialog, while commit opens the punishment list first and then
        // dismisses.
        ConfirmDialog(context,
            "当前无法租号下单",
            "当前有待支付的处罚记录,无法租号下单,请先支付罚款后再来下单吧。",
            "去支付",
            "取消",
            cancelCall = {
                it.dismiss()
            },
            commitCall = {
                RouteTo.appOrderPunishList()
                it.dismiss()
            }).showDialog()
    }

    override fun showPeaceGuide(
        context: Context,
        gameId: String,
        title: String,
        content: String,
        commit: String,
        cancel: String,
        commitRoute: String
    ) {
        if (ClickDebouncer.isFastClick()) return
        PeaceGuideNoticeDialog(context, gameId, title, content, commit, cancel, commitRoute).showDialog()

    }

    override fun showToast(desc: String?) {
        // A null or empty desc shows no toast.
        if (!desc.isNullOrEmpty()) {
            ToastUtils.showShort(desc)
        }
    }

}
