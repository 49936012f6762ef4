/*
 * Supplies the network-error page status, naming its layout, a fixed status id and the retry
 * button id. Tips go into the network message view, with null shown as an empty string.
 */
package com.calmevel.zuhaobao.common.pagestatus

import android.widget.TextView
import com.calmevel.zuhaobao.R
import com.vallario.base.status.BasePageStatus

class NetworkErrorRetryPageStatus: BasePageStatus() {

    override val layoutResId: Int
        get() = R.layout.state_network_error
    override val pageStatusId: Int
        get() = 2
    override val retryButtonId: Int?
        get() = R.id.btn_retry

    override fun initData() {

    }

    override fun updateTips(tips: String?) {
        findViewById<TextView>(R.id.tv_msg_network)?.text = tips ?: ""
    }
}
