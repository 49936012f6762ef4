package com.calmevel.cloud.game.callback

/**
 * Callbacks of the cloud game page that come from scene messages rather than from the player.
 */
interface CloudGameCustomListener {
    /** The first frame of the game picture has arrived. */
    fun onFirstFrameArrival()
}
