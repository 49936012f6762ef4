package com.calmevel.cloud.game.enums

/**
 * 云游戏启动类型
 */
enum class LaunchTypeEnum {
    普通托管,
    云游戏托管,
    租号,
    获取控制权,
    更新授权,
    托管
}
