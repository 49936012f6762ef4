/*
 * Reacts to network results. Exceptions and business exceptions are only logged under the OkHttp
 * tag. onData dispatches on the response code: it shows a toast, opens a RouteTo or RouterManage
 * route against the current top activity, or forces a local logout. Code 0 does nothing.
 */
package com.calmevel.zhwmodule.net

import android.text.TextUtils
import android.util.Log

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.calmevel.basemodule.RouteTo
import com.calmevel.basemodule.UserDao
import com.calmevel.basemodule.bus.BottomTabSelectEvent
import com.calmevel.router.RouterManage
import com.vallario.network.data.BaseResponseBean
import com.vallario.network.exception.ApiRequestException
import com.vallario.network.handler.BaseRequestResultHandler

import org.greenrobot.eventbus.EventBus

class RequestResultHandler : BaseRequestResultHandler {
	override fun onException(throwable: Throwable) {
		Log.e("OkHttp", "$throwable")
	}

	override fun onData(data: BaseResponseBean<*>, isShowToast: Boolean) {
		when (data.code) {
			0 -> {
			}
			404 -> {
				ToastUtils.showShort("服务异常 请稍后再试")
			}
			40007 -> { // 实名认证
				RouteTo.actionUserAuthDialog(ActivityUtils.getTopActivity())
			}
			100004 -> {  // 有无余额
				RouteTo.actionUserNoBalance(ActivityUtils.getTopActivity(), data.message ?: "")
			}
			100021 -> {
				RouteTo.actionUserShouldPunish(ActivityUtils.getTopActivity())
			}
			// For this code the message is not shown but passed to RouterManage as routing input.
			1000001 -> RouterManage.executeRouter(ActivityUtils.getTopActivity(), data.message)
			30003 -> {
				ToastUtils.showShort(data.message ?: "")
			}
			30004 -> {
				// The logout steps run only while a login bean exists, so a second 30004 after
				// logout does nothing. The order is: clear local state, open userWxLogin, select
				// tab 0, then toast.
				if (UserDao.loginBean != null) {
					RouteTo.actionLogoutLocal()
					RouteTo.userWxLogin()
					EventBus.getDefault().post(BottomTabSelectEvent(0))
					ToastUtils.showShort(data.message ?: "")
				}
			}
			else -> {
				// Unlisted codes toast the server message only when the caller asked for toasts
				// and the message is non-empty.
				if (isShowToast) {
					if (!TextUtils.isEmpty(data.message)) {
						data.message?.let { ToastUtils.showShort(it) }
					}
				}
			}
		}
	}

	override fun onBusinessException(exception: ApiRequestException) {
		Log.e("OkHttp", "业务层异常:$exception")
	}
}
