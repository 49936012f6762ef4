package com.calmevel.cloud.game.callback

/**
 * Set by the game page; CloudGameSDK.exitGame() reaches the page through it.
 */
interface OnExitGameListener {
    fun exitGame()
}
