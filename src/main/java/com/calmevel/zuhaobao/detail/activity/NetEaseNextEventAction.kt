/*
 * Callback that moves the view model on by setting its nextEvent value to 1.
 */
package com.calmevel.zuhaobao.detail.activity

internal class NetEaseNextEventAction(private val viewModel: AccountDetailActivityViewModel) :
    () -> Unit {
    override fun invoke() {
        viewModel.nextEvent.value = 1
    }

}
