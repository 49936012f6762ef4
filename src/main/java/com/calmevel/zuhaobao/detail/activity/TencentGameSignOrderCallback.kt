/*
 * Holds a cancellable Boolean continuation and a Context for an order-parameters callback whose
 * invoke body is empty and uses neither.
 */
package com.calmevel.zuhaobao.detail.activity

import android.content.Context
import com.calmevel.safety.check.bean.OrderParamsBean
import kotlinx.coroutines.CancellableContinuation

class TencentGameSignOrderCallback(
    private val scope : CancellableContinuation<Boolean> ,
    private val context : Context
) : Function1<OrderParamsBean, Unit> {
    override fun invoke(p1 : OrderParamsBean) {
    }
}
