/*
 * Suspend call that fetches accounts recommended as similar to the given one, sending an empty
 * string when accountId is null.
 */
package com.calmevel.zuhaobao.detail.activity

import com.calmevel.httpmodule.ResponseBean
import com.calmevel.zuhaobao.home.bean.GameAccountBean

class RecommendSameAccountsApiCall(
    private val viewModel : AccountDetailActivityViewModel ,
    private val accountId : String?
) {
    suspend operator fun invoke() : ResponseBean<List<GameAccountBean>> = viewModel.apiService.recommendSameAccounts(accountId ?: "")
}
