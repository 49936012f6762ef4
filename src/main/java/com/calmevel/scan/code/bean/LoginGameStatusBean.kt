/*
 * Holds the game's login state and when it was last updated.
 */
package com.calmevel.scan.code.bean

import androidx.annotation.Keep

@Keep
class LoginGameStatusBean {
    var updateTime: Long? = 0
    var status: Int? = 0 //0：游戏未登录；1：已经登陆；2：登陆失败
}
