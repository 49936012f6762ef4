/*
 * Supplies a new UserCollectFragmentImpl on each invocation.
 */
package com.calmevel.zuhaobao.home

internal object UserCollectFragmentFactory : Function0<UserCollectFragmentImpl> {
    override fun invoke() = UserCollectFragmentImpl()

}
