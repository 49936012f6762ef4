/*
 * Handles a failed pay-status check by only dismissing the activity's loading dialog.
 */
package com.calmevel.zuhaobao.order

internal class ConfirmOrderCheckPayErrorHandler(
    private val activity: ConfirmOrderActivityOld
) : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        activity.mLoadingPopDialog.dismiss()
    }

}
