package com.calmevel.zuhaobao.user.bean

import com.calmevel.zuhaobao.R

/**
 * The filter of the diamond bill: type is sent as the query's type, name and icon fill the
 * selection row, and toString is the text of the filter button.
 */
sealed class GemIncomeType(val type: String, val name: String, val icon: Int) {
    object ALL : GemIncomeType("0", "全部", R.drawable.user_gem_income_all)
    object INCOME : GemIncomeType("1", "收入", R.drawable.user_gem_income_in)
    object EXPEND : GemIncomeType("2", "支出", R.drawable.user_gem_income_out)

    override fun toString(): String = name
}
