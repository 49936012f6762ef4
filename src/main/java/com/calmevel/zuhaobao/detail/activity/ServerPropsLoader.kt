/*
 * Always returns the same bean it was given, so a failed fetch or parse leaves that bean unmerged
 * instead of throwing.
 */
package com.calmevel.zuhaobao.detail.activity

import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.calmevel.common.utils.HttpUtils
import com.calmevel.zuhaobao.detail.bean.AccountDetailBean
import com.calmevel.zuhaobao.detail.bean.ServerPropsInfoBean
import org.json.JSONObject

// Loads the server prop info from the bean's propUrl and merges it into the bean.
class ServerPropsLoader {
    suspend operator fun invoke(bean : AccountDetailBean?) : AccountDetailBean? {
        // A null bean or an empty propUrl skips the HTTP request entirely.
        if (TextUtils.isEmpty(bean?.propUrl)) return bean
        // If the GET request throws, the error is printed and the bean is returned before any
        // parsing.
        val json = try {
            HttpUtils.requestGet(bean?.propUrl)
        } catch (e : Exception) {
            e.printStackTrace()
            return bean
        }
        try {
            (JSONObject(json).optJSONObject("data")?.toString() ?: "").let {
                GsonUtils.fromJson(it , ServerPropsInfoBean::class.java).run {
                    bean?.replaceData(this)
                }
            }

        } catch (e : java.lang.Exception) {
            e.printStackTrace()
        }
        return bean
    }
}
