/*
 * Intercepts every outgoing OkHttp request, copies it and attaches a fixed set of headers
 * describing the session, the device, the app build and the screen, then hands the copy down the
 * chain. Two values depend on the URL prefix. The token comes from UserDao for two listed hosts
 * and from MonkeyDataManager for any other host. The channel comes from ChannelUtils only for the
 * first host.
 */
package com.calmevel.zhwmodule.net

import android.os.Build

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ScreenUtils
import com.calmevel.basemodule.UserDao
import com.calmevel.basemodule.utils.ChannelUtils
import com.calmevel.basemodule.utils.CustomRomHelper
import com.calmevel.common.utils.DeviceTokenUtil
import com.calmevel.zhwmodule.MonkeyDataManager
import com.calmevel.zhwmodule.ZhwApp

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

class ParamsInterceptor : Interceptor {

	@Throws(IOException::class)
	override fun intercept(chain: Interceptor.Chain): Response {
		// Both listed hosts send the UserDao token, and any other URL falls through to the
		// MonkeyDataManager token.
		val token = when {
			chain.request().url.toString().startsWith("https://api.rental.example") -> UserDao.token
			chain.request().url.toString()
				.startsWith("https://capture.rental.example") -> UserDao.token
			else -> MonkeyDataManager.getMonkeyToken()
		}

		// The capture host and every other host send the literal channel, not the value from
		// ChannelUtils.
		val channel = when {
			chain.request().url.toString().startsWith("https://api.rental.example") -> ChannelUtils.getChannel()
			else -> "rentalapp"
		}
		val request = chain.request().newBuilder()
			.addHeader("token", token)
			.addHeader("deviceId", UserDao.deviceId)
			.addHeader("deviceToken", DeviceTokenUtil.getDeviceToken())
			.addHeader("X-versionCode", AppUtils.getAppVersionName())
			.addHeader("X-versionNumber", AppUtils.getAppVersionCode().toString())
			.addHeader("screenWidth", ScreenUtils.getScreenWidth().toString())
			.addHeader("X-channel", channel)
			.addHeader("deviceBrand", Build.BRAND)
			.addHeader("androidId", DeviceTokenUtil.androidId)
			.addHeader("packageName", AppUtils.getAppPackageName())
			.addHeader("model", Build.MODEL)
			.addHeader("systemVersion", Build.VERSION.RELEASE)
			.addHeader("vendorSystemVersion", CustomRomHelper.getCustomRomInfo())
			.removeHeader("User-Agent")
			.addHeader("User-Agent", ZhwApp.mUserAgent)
			.build()

		return chain.proceed(request)
	}
}
