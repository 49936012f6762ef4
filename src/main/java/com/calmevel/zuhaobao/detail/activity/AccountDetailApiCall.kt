/*
 * Suspend call that fetches one account's detail from the view model's apiService with a fixed
 * second argument of 4; a null accountId is sent as an empty string.
 */
package com.calmevel.zuhaobao.detail.activity

import com.calmevel.httpmodule.ResponseBean
import com.calmevel.zuhaobao.detail.bean.AccountDetailBean

class AccountDetailApiCall(
    private val viewModel : AccountDetailActivityViewModel ,
    private val accountId : String?
) {
    suspend operator fun invoke() : ResponseBean<AccountDetailBean> {
        return viewModel.apiService.getAccountDetail(accountId ?: "" , 4)
    }
}
