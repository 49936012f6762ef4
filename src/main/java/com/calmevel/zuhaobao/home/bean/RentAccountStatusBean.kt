/*
 * Carries an account's rental status and create-button text, and checks it against a detail's rent
 * status.
 */
package com.calmevel.zuhaobao.home.bean

import androidx.annotation.Keep

import com.calmevel.zuhaobao.detail.bean.AccountDetailBean

/**
 * 租号宝 账号租用状态
 */
@Keep
class RentAccountStatusBean {
    var disableCreateButton = false
        private set
    val dataId: Long? = 0

    val status: Int? = 0

    val createButtonDesc: String? = ""

    /**
     * 与 status 取值相同
     */
    val accountRentStatus:Int? = status


    /**
     * A null detailData matches only when accountRentStatus is also null.
     */
    fun contrastDetailData(detailData: AccountDetailBean?): Boolean {

        return detailData?.rentStatus == accountRentStatus
    }
}
