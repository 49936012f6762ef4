/*
 * Defines the loading page state: its layout, status id 1 (its registration key in
 * ActivityPageStatusImp), no retry button, and a setter for the loading message.
 */
package com.calmevel.zhwmodule.pagestatus

import android.widget.TextView
import com.calmevel.zhwmodule.R
import com.vallario.base.status.BasePageStatus

class LoadingPageStatus : BasePageStatus() {
    override val layoutResId: Int get() {
        return R.layout.mult_state_loading
    }

    override val pageStatusId: Int get() {
        return 1
    }

    /**
     * Null here, where the error and empty states give R.id.retryBtn.
     */
    override val retryButtonId: Int? get() {
        return null
    }

    override fun initData() {
    }

    override fun updateTips(tips: String?) {
        val view: TextView? = findViewById(R.id.tv_loading_msg)
        if (view != null) {
            view.setText(tips ?: "")
        }
    }
}
