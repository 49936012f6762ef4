/*
 * Host-side hooks the safety checks call for channel, status bar height, icon, routing and privacy
 * consent.
 */
package com.calmevel.common.safety.check.bridge

import android.content.Context

import androidx.annotation.Keep

@Keep
interface ModelBridge {

    fun getChannel(): String?

    fun getStatusBarHeight(): Int

    fun getAppIcon(): Int

    fun onRouter(context: Context, router: String?)

    fun isAgreePrivacy(): Boolean
}
