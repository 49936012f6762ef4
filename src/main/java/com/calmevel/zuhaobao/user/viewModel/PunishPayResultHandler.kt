/*
 * Handles a fine-payment result for punishment record id. Code 90015 opens a FinePaymentDialog
 * built from the loaded detail's pay info and keeps it in the view model only through a weak
 * reference. Any other code shows the message and reloads the record.
 */
package com.calmevel.zuhaobao.user.viewModel

import com.blankj.utilcode.util.ToastUtils
import com.calmevel.zuhaobao.order.widget.FinePaymentDialog
import java.lang.ref.WeakReference

internal class PunishPayResultHandler(private val viewModel: UserPunishDetailViewModel, val id:String) : (String?, Int?) -> Unit {

    override fun invoke(msg: String?, code: Int?) {
        // Code 90015: offer the fine payment dialog instead of reloading
        if (code == 90015) {
            val punishPayInfo = viewModel.mPunishRecordDetailLD.value?.punishPayInfo
            // If no detail is loaded or it has no pay info, nothing is shown or reloaded.
            punishPayInfo?.apply {
                viewModel.paymentDialog = WeakReference(
                    FinePaymentDialog(viewModel.activity, this, PunishPayDialogCallback(viewModel, id)).showDialog()
                )
            }
        } else {
            if (!msg.isNullOrEmpty()) ToastUtils.showShort(msg)
            viewModel.getPunishRecordDetail(id)
        }
    }
}
