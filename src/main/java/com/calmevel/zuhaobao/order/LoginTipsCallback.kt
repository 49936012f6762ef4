package com.calmevel.zuhaobao.order

/**
 * The "launch game" button of the local-scan login tips dialog: starts the game of the order shown.
 */
internal class LoginTipsCallback(private val activity: CreateOrderSucceedActivity) : () -> Unit {
    override fun invoke() {
        activity.launchGame()
    }
}
