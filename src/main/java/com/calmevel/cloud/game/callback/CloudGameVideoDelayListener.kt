/*
 * Single-method callback for the locally received video delay, usable as a lambda.
 */
package com.calmevel.cloud.game.callback

import com.haima.hmcp.beans.VideoDelayInfo

fun interface CloudGameVideoDelayListener {

    /**
     * 返回本端所收到的视频延时
     */
    fun onVideoDelayInfo(delayInfo: VideoDelayInfo)
}
