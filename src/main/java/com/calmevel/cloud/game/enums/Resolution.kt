package com.calmevel.cloud.game.enums

/**
 * 云游戏清晰度，清晰度越高 ID 越小
 */
enum class Resolution(val id: Int) {
    超清(1),
    流畅(3)
}
