/*
 * Holds proxy connection settings, credentials, expiry, area code, a failure-report address and
 * the domains and packages it applies to.
 */
package com.calmevel.scan.code.bean

import androidx.annotation.Keep

@Keep
class ProxyParamsBean {
    var enabled: Boolean? = false
    var host: String? = ""
    var port: Int? = 0
    var user: String? = ""
    var pass: String? = ""
    var expireAt: String? = ""

    var areaCode: String? = ""

    // seconds
    var connectTimeoutSeconds: Long? = 10L
    /**
     * Derived from the seconds field: the default 10 gives 10000, and null gives 0.
     */
    val connectTimeout: Long
        get() = connectTimeoutSeconds?.times(1000) ?: 0

    //接口失败上传的
    var trackUrl: String? = ""


    //  匹配授权域名
    var proxyDomains: List<String?>? = null
    //  匹配授权的包名
    var proxyPackages: List<String?>? = null

}
