/*
 * Defines the network-error state with both retry and back controls, registered under id 3. It
 * shares the error-message view id with NetworkErrorRetryPageStatus but uses its own layout.
 */
package com.calmevel.zhwmodule.pagestatus

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import com.calmevel.zhwmodule.R
import com.vallario.base.status.BasePageStatus

class NetworkErrorRetryBackPageStatus : BasePageStatus() {
    override val layoutResId: Int get() {
        return R.layout.mult_network_state_error_retry_back
    }

    override val pageStatusId: Int get() {
        return 3
    }

    override val retryButtonId: Int? get() {
        return R.id.retryBtn
    }

    /**
     * Wires the back button. If the layout lacks backBtn, or the clicked view's context is not an
     * Activity, clicking does nothing.
     */
    override fun initData() {
        val view: ImageView? = findViewById(R.id.backBtn)
        if (view != null) {
            // Back button closes the hosting activity
            view.setOnClickListener { clicked ->
                (clicked?.context as? Activity)?.finish()
            }
        }
    }

    override fun updateTips(tips: String?) {
        val view: TextView? = findViewById(R.id.tv_error_msg)
        if (view != null) {
            view.setText(tips ?: "")
        }
    }
}
