package com.calmevel.zhwmodule.pagestatus

import android.widget.TextView
import com.calmevel.zhwmodule.R
import com.vallario.base.status.BasePageStatus

class NetworkErrorRetryPageStatus : BasePageStatus() {
    override fun getLayoutResId(): Int {
        return R.layout.mult_network_state_error_retry
    }

    /**
     * Must equal the key 2 that ActivityPageStatusImp registers this status under.
     */
    override fun getPageStatusId(): Int {
        return 2
    }

    override fun getRetryButtonId(): Int? {
        return R.id.retryBtn
    }

    override fun initData() {
    }

    override fun updateTips(tips: String?) {
        val view: TextView? = findViewById(R.id.tv_error_msg)
        if (view != null) {
            view.setText(tips ?: "")
        }
    }
}
