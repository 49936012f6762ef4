/*
 * Supplies a new OrderRepo instance on every invocation, never a shared one.
 */
package com.calmevel.zuhaobao.order

internal object ConfirmOrderOrderRepoFactory : () -> OrderRepo {

    override fun invoke(): OrderRepo = OrderRepo()

}
