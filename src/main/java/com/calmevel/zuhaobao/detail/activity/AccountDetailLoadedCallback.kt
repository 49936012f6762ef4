/*
 * Handles a loaded account detail by publishing it to the view model's accountDetail value.
 */
package com.calmevel.zuhaobao.detail.activity

import com.calmevel.zuhaobao.detail.bean.AccountDetailBean

class AccountDetailLoadedCallback(
    private val viewModel : AccountDetailActivityViewModel ,
    private val isInit : Boolean
) : Function1<AccountDetailBean, Unit> {
    override fun invoke(bean : AccountDetailBean) {
        viewModel.accountDetail.value = bean
        // Only the first load (isInit) with startType 10 preloads the launcher; later reloads just
        // replace the value.
        if (isInit && bean.startType == 10) {
            viewModel.preLoadLauncher()
        }
    }
}
