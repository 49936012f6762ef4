/*
 * On successful payment this shows a confirmation and reloads record id so the page reflects the
 * payment; the returned bean is not read.
 */
package com.calmevel.zuhaobao.user.viewModel

import com.blankj.utilcode.util.ToastUtils
import com.calmevel.zuhaobao.user.bean.PunishBean

internal class PunishPaySuccessHandler(private val viewModel: UserPunishDetailViewModel, val id:String) : (PunishBean) -> Unit {
    override fun invoke(bean: PunishBean) {
        ToastUtils.showShort("已成功支付罚款")
        viewModel.getPunishRecordDetail(id)
    }
}
