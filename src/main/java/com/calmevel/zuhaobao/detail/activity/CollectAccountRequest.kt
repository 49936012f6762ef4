/*
 * Configures a network request that adds the account to the user's collection when isCollect is
 * true and removes it otherwise. A successful call with empty data publishes isCollect to
 * collectResult. Hiding the loading state dismisses the view model's loading indicator.
 */
package com.calmevel.zuhaobao.detail.activity

import com.google.gson.JsonArray
import com.vallario.network.dsl.NetworkRequestDsl

class CollectAccountRequest(
    private val isCollect : Boolean ,
    private val viewModel : AccountDetailActivityViewModel ,
    private val accountId : String?
) : Function1<NetworkRequestDsl<Any>, Unit> {
    override fun invoke(requestDsl : NetworkRequestDsl<Any>) {
        requestDsl.setApi {
            if (isCollect) {
                viewModel.apiService.setAccountCollect(accountId ?: "")
            } else {
                // Removal sends the id as a Long inside a JSON array, and a null id becomes 0.
                JsonArray().apply {
                    add(accountId?.toLong() ?: 0L)
                }.let {
                    viewModel.apiService.deleteUserCollect(it)
                }
            }
        }
        requestDsl.onSuccessEmptyData {
            // Publishing the requested flag makes true mean the account is now collected and false
            // mean it was removed.
            viewModel.collectResult.value = isCollect
        }
        requestDsl.onHideLoading {
            viewModel.dismissLoading()
        }
    }
}
