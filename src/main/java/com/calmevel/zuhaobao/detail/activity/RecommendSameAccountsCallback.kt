/*
 * Success callback that hands the recommended account list to the view model's
 * recommendSameAccounts value unchanged.
 */
package com.calmevel.zuhaobao.detail.activity

import com.calmevel.zuhaobao.home.bean.GameAccountBean

class RecommendSameAccountsCallback(
    private val viewModel : AccountDetailActivityViewModel
) : Function1<List<GameAccountBean>, Unit> {
    override fun invoke(data : List<GameAccountBean>) {
        viewModel.recommendSameAccounts.value = data
    }
}
