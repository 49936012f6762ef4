/*
 * Reacts to a game being picked in the collect filter: it makes that game the fragment's only
 * selected game, builds the game filter and sort options from it, then refreshes the filter item.
 */
package com.calmevel.zuhaobao.home

import com.calmevel.zuhaobao.home.bean.GameBean

internal class GameSelectCallback(
    private val fragment: CollectFragment
) : Function1<GameBean, Unit> {
    override fun invoke(gameBean: GameBean) {
        fragment.mGames.forEach { it.isSelect = false }

        gameBean.isSelect = true
        // A null gameId maps to -1, and a non-numeric one makes toInt throw.
        fragment.currentCollectFilterGame = CollectFilterGame(
            gameBean.name ?: "",
            (gameBean.gameId ?: "-1").toInt()
        )

        fragment.collectFilterSortList =
            gameBean.sortList?.map { CollectFilterSort(it.sortTypeName, it.sortType) }
                ?: CollectFilterSort.list

        // An empty sort list leaves sortDefault as the default.
        fragment.defaultCollectFilterSort =
            fragment.collectFilterSortList.firstOrNull() ?: CollectFilterSort.sortDefault

        // Fall back to the default sort when the selected game doesn't offer the current one
        if (!fragment.collectFilterSortList.contains(fragment.currentCollectFilterSort)) {
            fragment.currentCollectFilterSort = fragment.defaultCollectFilterSort
        }

        fragment.updateFilterItem()
    }
}
