/*
 * Callable object whose invocation exits the game via CloudGameSDK.
 */
package com.calmevel.cloud.game.handler

import com.calmevel.cloud.game.CloudGameSDK

internal object ExitGameAction : () -> Unit{
    override fun invoke() {
        CloudGameSDK.exitGame()
    }

}
