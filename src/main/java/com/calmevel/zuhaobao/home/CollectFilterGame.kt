/*
 * Game filter options; list holds only gameAll, with id -1.
 */
package com.calmevel.zuhaobao.home

import androidx.annotation.Keep

@Keep
class CollectFilterGame(name: String, id: Int) : FilterTypeSealed(name, id) {

    companion object {
        val gameAll: CollectFilterGame = CollectFilterGame(" 全部游戏", -1)

        val list = listOf(
            gameAll,
        )
    }

}
