/*
 * A clickable text span that routes to RENT_AGREEMENT_URL through RouteTo.baseAppWeb when tapped,
 * while leaving the text's drawn style untouched.
 */
package com.calmevel.zuhaobao.order

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.calmevel.basemodule.RouteTo
import com.calmevel.zuhaobao.H5Address

class RentAgreementSpan : ClickableSpan() {
    override fun onClick(widget: View) {
        RouteTo.baseAppWeb(H5Address.RENT_AGREEMENT_URL)
    }

    override fun updateDrawState(ds: TextPaint) {
        // 保持原文字样式，不加下划线和链接色
    }
}
