/*
 * Shows how much the user must pay, in diamonds converted to money, to lift a ban, next to their
 * current balance. The view model's data is fetched again on every resume. The observer stores
 * each result and refreshes both labels. The OK button has three outcomes: it refetches if nothing
 * has loaded yet, it sends the user to recharge when the fine exceeds the balance, and otherwise
 * it asks the view model to pay the fine.
 */
package com.calmevel.safety.check.activity

import android.content.Context
import android.content.Intent
import android.view.View
import com.calmevel.common.expand.toGemMoney
import com.calmevel.router.RouterManage
import com.calmevel.router.expand.toRouter
import com.calmevel.safety.check.R
import com.calmevel.safety.check.bean.UserPluginBean
import com.calmevel.safety.check.databinding.LibSafetyCheckActivityUnlockBannedPayBinding
import com.vallario.base.activity.BaseActivity

class UnlockBannedPayActivity :
    BaseActivity<UnlockBannedPayActivityViewModel, LibSafetyCheckActivityUnlockBannedPayBinding>() {
    private var data: UserPluginBean? = null

    private fun setUiData() {
        viewBinding.needPay.text = "您需支付 ${data?.finePayDiamond?.toGemMoney()} 元解除本次封禁"
        viewBinding.balance.text = "当前余额：¥${data?.diamondBalance?.toGemMoney()}"
    }

    override fun createdObserve() {
        viewModel.balanceInfo.observe(this) {
            data = it
            setUiData()
        }
    }

    override fun initData() {
        addViewClicks(R.id.okBtn)

    }

    override fun onResume() {
        super.onResume()
        viewModel.getUserPlugin()
    }

    override fun onViewClick(view: View) {
        if (view.id == R.id.okBtn) {
            if (data == null) {
                viewModel.getUserPlugin()
                return
            }
            // Missing amounts count as 0. For example, a fine of 500 against a null balance goes
            // to recharge, while a null fine always reaches payFine.
            if ((data?.finePayDiamond ?: 0L) > (data?.diamondBalance ?: 0L)) {
                showToast("余额不足，请先充值")
                RouterManage.executeRouter(this, "/gemRecharge".toRouter())
            } else {
                viewModel.payFine(data?.id)
            }
        }
    }

    companion object {
        fun jump(context: Context) {
            val intent = Intent(context, UnlockBannedPayActivity::class.java)
            context.startActivity(intent)
        }
    }
}
