/*
 * Picks a drawable lookup by the game id stored under sp_init_game_id; an unknown or missing id
 * returns null.
 */
package com.calmevel.zuhaobao.home.utils

import com.blankj.utilcode.util.SPStaticUtils
import com.calmevel.common.game.GameEnum

object PropIconProvide {

    fun getIcon(quality: Int,type: String): Int? {
        return when (SPStaticUtils.getString("sp_init_game_id")) {
            // Uses type, not quality, so a non-numeric type throws NumberFormatException.
            GameEnum.火影忍者.id -> GamePropQuality.naruto(type.toInt())
            GameEnum.枪战王者.id -> GamePropQuality.cf(quality)
            GameEnum.QQ飞车.id-> GamePropQuality.speed(quality)
            else-> null
        }
    }
}
