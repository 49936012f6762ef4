/*
 * Supplies a new CommonRepo instance on every invocation, never a shared one.
 */
package com.calmevel.zuhaobao.order

import com.calmevel.zuhaobao.common.crepo.CommonRepo

internal object ConfirmOrderCommonRepoFactory : () -> CommonRepo {

    override fun invoke(): CommonRepo = CommonRepo()

}
