/*
 * Pairs a nullable list of selector entries with one separate props entry.
 */
package com.calmevel.zuhaobao.home.bean

data class GameSelectorBean(
    var selector: List<GameSelectorItemBean>?,
    var props: GameSelectorItemBean?
)
