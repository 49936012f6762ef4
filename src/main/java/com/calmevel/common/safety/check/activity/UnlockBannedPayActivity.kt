/*
 * Shows the fine needed to lift a ban and the current balance, and lets the user pay it. Each
 * onResume asks the view model for user plugin data, and the observer stores the result and
 * refreshes both texts. On confirm, a fine larger than the balance opens the recharge route
 * through the bridge; otherwise payFine is called.
 */
package com.calmevel.common.safety.check.activity

import android.content.Context
import android.content.Intent
import android.view.View
import com.calmevel.common.safety.R
import com.calmevel.common.safety.check.SafetyCheckModel
import com.calmevel.common.safety.check.bean.UserPluginBean
import com.calmevel.common.safety.check.expand.toGemMoney
import com.calmevel.common.safety.databinding.ActivityUnlockBannedPayBinding
import com.vallario.base.activity.BaseActivity
import com.vallario.expand.changeSize

class UnlockBannedPayActivity :
    BaseActivity<UnlockBannedPayActivityViewModel, ActivityUnlockBannedPayBinding>() {

    companion object {

        fun jump(context: Context) {
            val intent = Intent(context, UnlockBannedPayActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Holds the latest value from balanceInfo; it stays null until the first emission, so a
     * confirm tap before then only asks for the data again.
     */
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
        addViewClicks(R.id.okBtn, R.id.backBtn)
        viewBinding.statusBarView.changeSize(-1,SafetyCheckModel.modelBridge?.statusBarHeight ?:0)
    }

    override fun onResume() {
        super.onResume()
        // Fetching on every resume shows a fresh balance after the user comes back from the
        // recharge route.
        viewModel.getUserPlugin()
    }

    override fun onViewClick(view: View) {
        when (view.id) {
            R.id.okBtn -> {
                val items = data ?: run {
                    viewModel.getUserPlugin()
                    return
                }
                // Missing amounts count as zero. For example, a fine of 500 with a balance of 300
                // leads to recharge, while equal amounts go on to payFine.
                val diamond = (items.finePayDiamond ?: 0L)
                val balance = (items.diamondBalance ?: 0L)
                if (diamond > balance) {
                    showToast("余额不足，请先充值")
                    SafetyCheckModel.modelBridge?.onRouter(
                        this,
                        "qugame://game.com/gemRecharge"
                    )
                    return
                }

                viewModel.payFine(items.id)
            }

            R.id.backBtn -> {
                finish()
            }
        }
    }
}
