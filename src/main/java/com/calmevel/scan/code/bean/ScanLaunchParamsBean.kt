/*
 * Holds scan launch parameters: tokens, user ids, target package, signature and server name, plus
 * an optional nested course record.
 */
package com.calmevel.scan.code.bean

import androidx.annotation.Keep

@Keep
class ScanLaunchParamsBean {
    var atoken: String? = ""
    var ptoken: String? = ""
    var openid: String? = ""
    var currentUin: String? = ""
    /**
     * Defaults to null rather than 0, so an absent value stays distinguishable.
     */
    var checkVpn: Int? = null
    var packageName: String? = ""
    var appSign: String? = ""
    var serverName: String? = ""

    @Keep
    class UserCourseBean {
        var userId: Long? = 0
        var gameId: String? = ""
        var courseType: Int? = 0
        var number: Int? = 0
        var status: Int? = 0

        // 隐藏人脸
        var hideFaceCourse: Boolean = false
    }

    var userCourse: UserCourseBean? = null
}
