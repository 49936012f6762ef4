/*
 * Defines the network-error state with a retry button only, status id 2. Its message setter turns
 * null tips into an empty string, so old text is cleared.
 */
package com.calmevel.zhwmodule.pagestatus

import android.widget.TextView
import com.calmevel.zhwmodule.R
import com.vallario.base.status.BasePageStatus

class NetworkErrorRetryPageStatus : BasePageStatus() {
    override val layoutResId: Int get() {
        return R.layout.mult_network_state_error_retry
    }

    override val pageStatusId: Int get() {
        return 2
    }

    override val retryButtonId: Int? get() {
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
