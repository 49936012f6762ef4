/*
 * Starts a wallet payment only when the activity's environment check passes, showing the loading
 * dialog and recording the pay type first.
 */
package com.calmevel.zuhaobao.order

internal class ConfirmOrderWalletPayAction(
    private val activity: ConfirmOrderActivityOld
) : (Int, Int) -> Unit {

    override fun invoke(payType: Int, extra: Int) {
        if (activity.checkEnvironment()){
            activity.mLoadingPopDialog.showDialog()
            activity.mCurrentPayType = payType
            activity.mWalletViewModel.walletPay(payType,extra)
        }
    }

}
