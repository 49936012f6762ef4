/*
 * Holds the settings for one cloud game session as a mutable Serializable bean. Most fields are
 * nullable with empty or zero defaults, and callers set credentials, device details and launch
 * options on it. isRent is computed from userType on each read rather than stored.
 */
package com.calmevel.cloud.game.bean

import androidx.annotation.Keep
import com.calmevel.cloud.game.CloudGameSDK
import com.calmevel.cloud.game.enums.LaunchTypeEnum
import java.io.Serializable

@Keep
class CloudGameConfigBean : Serializable {
    var uid:Long? = 0
    var dataId :String? = ""
    var orderId :String ? = ""
    var openId :String? = ""
    var instantStatus : Boolean? = false    // 云机申请状态

    var accessKeyId :String? = ""   //AK，登录凭证中获取
    var accessKey :String? = ""     //AS，登录凭证中获取
    var channelId :String?= ""      //分配的渠道id，登录凭证中获取
    var userId :String? = ""        //用户id，登录凭证中获取
    var userToken :String? = ""     //用户token，登录凭证中获取
    var userType: Int? = 0  //用户类型
    /**
     * Hmcp ctoken
     */
    var ctoken:String? = ""
    // ctoken id = sku id
    var extraId :String?= ""
    // 云游戏启动信息
    var configInfo :String? = ""

    // 包名
    var packageName: String? = ""
    // 渠道id
    var appChannel:String? = ""
    // 流类型
    var streamType : Int = 1
    //所要提升画质的用户id
    var archiveFromUserId: String = ""
    //所要提升画质的用户分发id
    var archiveFromBid: String = ""
    // 游戏无输入超时时间，单位ms
    var noInputTime : Int = 60_000
    var cidCacheInterval :Long = -1

    var protoData : String? = ""
    // 连接策略
    var priority:Int = 0
    var cid: String? = ""
    var orientaion : Int?  = 0
    // 操作时间
    var playTime : Int = 0
    // 倒计时时间
    var countDownTimer : Int = 0
    // 启动类型
    var launchType : LaunchTypeEnum = LaunchTypeEnum.托管
    // 鉴权码
    var authCode : String? = ""
    // 是否归档
    var archived : Boolean = false
    //  上报的时候需要用到的token
    var token : String? = ""
    // 上报的设备信息
    var androidID: String? = ""
    var deviceModel : String? = ""
    var deviceBrand : String? = ""
    // 设备上报时的sql
    var insertSql : String? = ""

    // 普通托管：由调用方传入
    var qq: String? = ""
    var gameType: Int? = 0
    var deviceInfo: String? = ""
    var business: String? = ""
    var appUserId: String? = ""
    var mm: String? = ""
    var ddToken: String? = ""


    /**
     * plus(0) leaves the value unchanged, while a null userType stays null through the safe call
     * and is compared as null.
     */
    val isRent: Boolean
        get() = userType?.plus(0) == CloudGameSDK.RENT_USER_TYPE
}
