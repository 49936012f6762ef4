package com.calmevel.zuhaobao.order

import android.app.Activity
import android.content.Intent
import com.calmevel.zuhaobao.wallet.GemRechargeActivity

/**
 * "立即充值" of the balance-too-low dialog: opens the gem recharge page with the missing gems as its
 * desc, so the first pack larger than that is preselected.
 */
internal class RechargeNowCallback(private val payDiamond: Long, private val activity: Activity) : () -> Unit {
    override fun invoke() {
        activity.startActivity(Intent(activity, GemRechargeActivity::class.java).putExtra("desc", payDiamond.toString()))
    }
}
