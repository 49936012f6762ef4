/*
 * Turns router URIs into dialogs by matching the URI path and reading the dialog's text, flags and
 * follow-up routes from query parameters. Button callbacks pass those routes back into
 * RouterManage.executeRouter, so one routed dialog can start another route. A null URI, a URI with
 * no path or a path matching no branch shows nothing. The only shared state read here is
 * AppIconDialog.dialogIsShow and the system notification setting; each branch builds and shows its
 * own dialog.
 */
package com.calmevel.common.router

import android.content.Context
import android.net.Uri
import android.util.Log
import permission.PermissionChecker
import com.blankj.utilcode.util.NotificationUtils
import com.calmevel.common.dialog.AppButtonDialog
import com.calmevel.common.dialog.AppCenterDialog
import com.calmevel.common.dialog.AppIconDialog
import com.calmevel.common.dialog.AppImageDialog
import com.calmevel.router.RouterManage
import com.calmevel.router.base.BaseImRouter

class ImRouter : BaseImRouter {
    override fun executeRouter(context: Context, uri: Uri?) {
        Log.i("Router:app-common", "router:$uri")
        // The URI is logged before this check, so even a URI that is dropped here still appears in
        // the log.
        val path = uri?.path ?: return
        when (path) {
            "/actionSheetDialog" -> {
                //底部弹窗
                AppButtonDialog(context, uri).showDialog()
            }

            "/iconDialog" -> {
                //中心带icon
                if (AppIconDialog.dialogIsShow) return
                // A query key that is absent comes back as null and is handed to the dialog
                // unchanged, so the dialog must handle null text.
                val title: String? = uri.getQueryParameter("title")
                val desc: String? = uri.getQueryParameter("content")
                val confriimRoute: String? = uri.getQueryParameter("route")
                val cancelRoute: String? = uri.getQueryParameter("cancelRoute")
                val confirmText: String? = uri.getQueryParameter("commit")
                val cancelText: String? = uri.getQueryParameter("cancel")
                val icon: String? = uri.getQueryParameter("icon")
                val descIsCenterStr: String? = uri.getQueryParameter("descIsCenter")
                val mode: String? = uri.getQueryParameter("styleModel")
                val outsideCloseStr: String? = uri.getQueryParameter("outTouchDismiss")
                val outsideBackStr: String? = uri.getQueryParameter("outBackDismiss")
                // toBoolean is true only for "true" in any letter case, so "1" or "yes" gives
                // false; an absent or empty value takes the default instead.
                val outsideClose = if (outsideCloseStr.isNullOrEmpty()) false else outsideCloseStr.toBoolean()
                val outsideBack = if (outsideBackStr.isNullOrEmpty()) false else outsideBackStr.toBoolean()
                // This flag defaults to true, while both dismiss flags above default to false.
                val descIsCenter = if (descIsCenterStr.isNullOrEmpty()) true else descIsCenterStr.toBoolean()
                // styleModel falls back to "1" when absent; the cancel and confirm callbacks route
                // with cancelRoute and confriimRoute, either of which may be null.
                AppIconDialog(
                    context,
                    title,
                    desc,
                    icon,
                    confirmText,
                    cancelText,
                    outsideClose,outsideBack,
                    descIsCenter,
                    mode ?: "1", {
                        //cancel
                        RouterManage.executeRouter(context, cancelRoute)
                    },
                    {
                        //confirm
                        RouterManage.executeRouter(context, confriimRoute)
                    }).showDialog()

            }

            "/imageDialog" -> {
                //图片弹窗
                val title: String? = uri.getQueryParameter("title")
                val desc: String? = uri.getQueryParameter("content")
                val route: String? = uri.getQueryParameter("route")
                val confirmText: String? = uri.getQueryParameter("commit")
                val cancelText: String? = uri.getQueryParameter("cancel")
                val banners: String? = uri.getQueryParameter("banner")
                // An absent or empty loopInterval becomes "0"; any other text that is not a whole
                // number makes toLong throw NumberFormatException.
                val loopIntervalStr: String? =
                    uri.getQueryParameter("loopInterval").let { interval ->
                        if (interval.isNullOrEmpty()) "0" else interval
                    }
                val dataList = mutableListOf<String>()
                // banner is split on commas with no trimming, so "a.png, b.png" gives "a.png" and
                // " b.png"; an absent or empty value leaves the list empty.
                if (!banners.isNullOrEmpty()) {
                    dataList.addAll(banners.split(","))
                }
                AppImageDialog(
                    context,
                    title,
                    desc,
                    dataList,
                    confirmText,
                    cancelText,
                    loopIntervalStr?.toLong(),
                    {
                        // This dialog takes a single route callback; no separate cancel route is
                        // read for it.
                        RouterManage.executeRouter(context, route)
                    }).apply { showDialog() }
            }

            "/commonDialog", "/commonTopDialog" -> {
                // Both paths take exactly the same steps, so nothing in this branch tells a top
                // dialog from a centre one.
                val title: String? = uri.getQueryParameter("title")
                val desc: String? = uri.getQueryParameter("content")
                val confirmRoute: String? = uri.getQueryParameter("commitRoute")
                val cancelRoute: String? = uri.getQueryParameter("cancelRoute")
                val confirmText: String? = uri.getQueryParameter("commit")
                val cancelText: String? = uri.getQueryParameter("cancel")
                val outsideCloseStr: String? = uri.getQueryParameter("outTouchDismiss")

                // Unlike iconDialog, the default here is true, and this one flag sets both
                // touch-outside and back-key dismissal.
                val outsideClose =
                    if (outsideCloseStr.isNullOrEmpty()) true else outsideCloseStr.toBoolean()
                AppCenterDialog(context = context,
                    title = title,
                    desc = desc,
                    okBtnStr = confirmText,
                    cancelBtnStr = cancelText,
                    outTouchDismiss = outsideClose,
                    outBackDismiss = outsideClose,
                    cancelBtnClick = {
                        RouterManage.executeRouter(context, cancelRoute)
                    },
                    okBtnClick = {
                        RouterManage.executeRouter(context, confirmRoute)
                    }).apply {
                    showDialog()
                }
            }
            "/notificationPermissionDialog" -> {
                // When notifications are already enabled, the branch returns before reading any
                // parameters, so the dialog shows only while they are off.
                if (NotificationUtils.areNotificationsEnabled())return
                val title: String? = uri.getQueryParameter("title")
                val desc: String? = uri.getQueryParameter("content")
                val confirmText: String? = uri.getQueryParameter("commit")
                val cancelText: String? = uri.getQueryParameter("cancel")
                // No cancel callback or dismiss flags are passed; the confirm button requests the
                // POST_NOTIFICATIONS permission through PermissionChecker.
                AppCenterDialog(context = context,
                    title = title,
                    desc = desc,
                    okBtnStr = confirmText,
                    cancelBtnStr = cancelText,
                    okBtnClick = {
                        PermissionChecker.requestPermission(context, "android.permission.POST_NOTIFICATIONS")
                    }).apply {
                    showDialog()
                }
            }
        }
    }

}
