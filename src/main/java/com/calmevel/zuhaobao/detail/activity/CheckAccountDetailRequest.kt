/*
 * Suspend lambda that calls checkAccountDetail on the view model's api service with the stored
 * account id and returns the raw ResponseBean.
 */
package com.calmevel.zuhaobao.detail.activity

import com.calmevel.httpmodule.ResponseBean

internal class CheckAccountDetailRequest(
    private val viewModel: AccountDetailActivityViewModel,
    private val accountId: String
) : suspend () -> ResponseBean<Any> {

    override suspend fun invoke(): ResponseBean<Any>  = viewModel.apiService.checkAccountDetail(accountId)
}
