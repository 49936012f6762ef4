/*
 * Supplies the page status shown when there is no data to display. It names its layout, a fixed
 * status id and the retry button id, and writes the tip message and button label into views found
 * in that layout.
 */
package com.calmevel.zuhaobao.common.pagestatus

import android.widget.TextView
import com.calmevel.zuhaobao.R
import com.vallario.base.status.BasePageStatus
import com.vallario.widget.button.AppButton

class EmptyDataRetryPageStatus: BasePageStatus() {
    override val layoutResId: Int
        get() = R.layout.layout_empty_view_with_retry

    override val pageStatusId: Int
        get() = 4

    override val retryButtonId: Int
        get() = R.id.btn_retry

    override fun initData() {

    }

    override fun updateTips(tips: String?) {
        // Null tips reaches the TextView as null, whereas the loading and network-error statuses
        // replace it with an empty string.
        findViewById<TextView>(R.id.tv_msg)?.text= tips

    }

    /***
     * 重置重试按钮的文字
     */
    override fun updateRetryButtonText(text: String?) {
        findViewById<AppButton>(R.id.btn_retry)?.text= text
    }


}
