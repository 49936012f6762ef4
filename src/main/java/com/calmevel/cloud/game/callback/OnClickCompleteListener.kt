package com.calmevel.cloud.game.callback

/**
 * Host listener kept by CloudGameSDK.setOnClickCompleteListener.
 */
interface OnClickCompleteListener
