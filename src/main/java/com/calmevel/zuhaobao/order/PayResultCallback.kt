package com.calmevel.zuhaobao.order

import com.blankj.utilcode.util.ToastUtils
import com.calmevel.pay.listener.PayResultListener

class PayResultCallback:PayResultListener{
    /**
     * Only a non-empty desc is toasted; mod is ignored.
     */
    override fun onPayResult(mod: Boolean, desc: String) {
        if (desc.isNotEmpty()) {
            ToastUtils.showLong(desc)
        }
    }

}
