package com.calmevel.zuhaobao.order

import com.blankj.utilcode.util.ToastUtils
import com.calmevel.pay.listener.PayResultListener

class PayResultCallback:PayResultListener{
    /**
     * Only a non-empty desc is toasted; mod and msg are ignored.
     */
    override fun onPayResult(mod: Boolean, msg: String?, desc: String) {
        if (desc.isNotEmpty()) {
            ToastUtils.A(desc)
        }
    }

}
