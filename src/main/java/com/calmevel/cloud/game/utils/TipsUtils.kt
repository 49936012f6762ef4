/*
 * Maps a result code to the message shown to the user, starting from a default exit message that
 * any unmatched code keeps.
 */
package com.calmevel.cloud.game.utils

class TipsUtils {
    companion object{
        fun getTips(code:String):String{
            var tips="本次体验已到时，即将退出云游戏"
            // The "100001" branch is empty, so that code returns the same default text as any
            // unlisted code.
            when(code){
                "100001"->{}
                "100004"->{
                    tips="因触发登录验证无法上号，请选用其它账号，很抱歉给您带来不好的体验"
                }
                "100007"->{
                    tips="云游戏登录失败，请选用其它账号，很抱歉给您带来不好的体验"
                }
                "100008"->{
                    tips="号主正在进行验证，请返回订单详情等待号主完成验证"
                }
                "100009"->{
                    tips="租客已登录游戏，即将退出云游戏"
                }
            }
            return tips
        }
    }
}
