/*
 * Defines the empty-data page state: its layout, status id 4 (the key ActivityPageStatusImp
 * registers it under) and retry button, plus setters for the button label and the empty message.
 */
package com.calmevel.zhwmodule.pagestatus

import android.widget.TextView
import com.calmevel.zhwmodule.R
import com.vallario.base.status.BasePageStatus
import com.vallario.widget.button.AppButton

class EmptyDataRetryPageStatus : BasePageStatus() {
    override val layoutResId: Int get() {
        return R.layout.mult_state_empty_retry
    }

    override val pageStatusId: Int get() {
        return 4
    }

    override val retryButtonId: Int? get() {
        return R.id.retryBtn
    }

    override fun initData() {
    }

    override fun updateRetryButtonText(text: String?) {
        val view: AppButton? = findViewById(R.id.retryBtn)
        if (view != null) {
            view.setText(text)
        }
    }

    /**
     * Null tips reach setText unchanged, unlike the other states, which swap null for an empty
     * string.
     */
    override fun updateTips(tips: String?) {
        val view: TextView? = findViewById(R.id.tv_empty_msg)
        if (view != null) {
            view.setText(tips)
        }
    }
}
