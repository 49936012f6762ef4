/*
 * Lists the home feed card kinds. GameAccountsAdapter uses their ordinals as view type ids, so
 * their order matters.
 */
package com.calmevel.zuhaobao.home.adapter

enum class HomeCardType {
    游戏卡片,
    穿搭卡片,
    筛选卡片,
    商店评价卡片
}
