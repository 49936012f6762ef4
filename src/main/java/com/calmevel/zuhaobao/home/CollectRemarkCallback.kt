package com.calmevel.zuhaobao.home

/**
 * Called with the new remark once the collect-remark dialog has saved it.
 */
interface CollectRemarkCallback : (String) -> Unit {
    fun onSuccess(newRemark: String?)

    override fun invoke(newRemark: String) = onSuccess(newRemark)
}
