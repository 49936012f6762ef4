package com.calmevel.zuhaobao.home

import androidx.annotation.Keep

/**
 * 下拉筛选项（排序、状态、游戏、日期、筛选方案）的公共父类：显示名 name 与取值 id。
 * Two options of the same kind with the same id and name are the same option, so a list rebuilt
 * from the game's sort list still matches the current choice.
 */
@Keep
sealed class FilterTypeSealed(val name: String, val id: Int) {

    override fun equals(other: Any?): Boolean =
        other is FilterTypeSealed && other.javaClass == javaClass && other.id == id && other.name == name

    override fun hashCode(): Int = 31 * id + name.hashCode()
}
