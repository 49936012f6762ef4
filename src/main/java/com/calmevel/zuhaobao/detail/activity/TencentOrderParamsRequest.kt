/*
 * Suspend lambda that fetches order params from zhwApiService, passing the current account
 * detail's gameType and the fixed value 1.
 */
package com.calmevel.zuhaobao.detail.activity

import com.calmevel.common.network.ResponseBean
import com.calmevel.safety.check.bean.OrderParamsBean

internal class TencentOrderParamsRequest(
    private val viewModel: AccountDetailActivityViewModel
) : suspend () -> ResponseBean<OrderParamsBean> {

    override suspend fun invoke(): ResponseBean<OrderParamsBean> = viewModel.run {
        // gameType is null while accountDetail holds no value, and it is passed on unchanged.
        val gameType = accountDetail.value?.gameType
        zhwApiService.getOrderParams(gameType, 1)
    }
}
