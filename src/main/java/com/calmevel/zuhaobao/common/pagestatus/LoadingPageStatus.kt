/*
 * Supplies the loading page status: its layout, a fixed status id, a null retry button id, and tip
 * text that falls back to an empty string when null.
 */
package com.calmevel.zuhaobao.common.pagestatus

import android.widget.TextView
import com.calmevel.zuhaobao.R
import com.vallario.base.status.BasePageStatus

class LoadingPageStatus: BasePageStatus() {
    override val layoutResId: Int
        get() = R.layout.layout_loading_view
    override val pageStatusId: Int
        get() = 1

    override fun initData() {

    }

    override fun updateTips(tips: String?) {
        findViewById<TextView>(R.id.tv_tips)?.text = tips ?: ""
    }
    override val retryButtonId: Int?
        get() = null
}
