/*
 * Holds the settings for a game login: whether face verification runs and in which order, the QR
 * rule, window routes and proxy route.
 */
package com.calmevel.scan.code.bean

import androidx.annotation.Keep

@Keep
class LoginGameConfigBean {
    var faceVerifyType: Int = 0      //0:不需要认证，1：先弹窗认证，成功后弹游戏，2：先弹游戏在出弹窗
    var qrPattern: String? = "" // 二维码的规则
    var openWindowRoute: String? = ""   // 拉起登录窗口的路由
    var closeWindowRoute: String? = ""   // 关闭登录窗口的路由
    var proxyRoute: String? = "" // 获取代理参数的地址
    var model: Int? = 0 //模式 0:弹游戏和二维码窗口，1：弹游戏
}
