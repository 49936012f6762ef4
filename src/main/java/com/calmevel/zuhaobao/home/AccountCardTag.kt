package com.calmevel.zuhaobao.home

import androidx.annotation.Keep

/**
 * 账号卡片的运营标签；operatorTag 为当前显示的租用状态标签。
 */
@Keep
data class AccountCardTag(val operatorTag: String?) {
    fun safeCopy(operatorTag: String?): AccountCardTag = copy(operatorTag = operatorTag)
}
