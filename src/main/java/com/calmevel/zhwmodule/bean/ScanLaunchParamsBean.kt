/*
 * Holds scan-launch tokens, identity, package and server fields; @Keep stops shrinking from
 * removing or renaming them.
 */
package com.calmevel.zhwmodule.bean

import androidx.annotation.Keep
import com.calmevel.scan.code.bean.ScanLaunchParamsBean.UserCourseBean

@Keep
class ScanLaunchParamsBean {
    var userCourse: UserCourseBean? = null
    var atoken: String? = ""
    var ptoken: String? = ""
    var openid: String? = ""
    var currentUin: String? = ""
    var packageName: String? = ""
    var appSign: String? = ""
    var serverName: String? = ""// 区服

    var checkProxy: Int? = 1
    var checkVpn: Int? = 2// 是否检测Vpn
}
