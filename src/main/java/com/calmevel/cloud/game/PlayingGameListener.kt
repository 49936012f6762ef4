/*
 * Turns the SDK's check for a game the user is already playing into a nullable coroutine result:
 * the first returned channel, or null on failure or an empty list, so callers never see an
 * exception.
 */
package com.calmevel.cloud.game

import com.haima.hmcp.beans.CheckCloudServiceResult
import com.haima.hmcp.listeners.OnGameIsAliveListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class PlayingGameListener(private var isResume: Boolean, private var it: Continuation<CheckCloudServiceResult.ChannelInfo?>) : OnGameIsAliveListener {
    override fun fail(p0: String?) {
        if (!isResume) {
            it.resume(null)
            isResume = true
        }
    }

    override fun success(channels: MutableList<CheckCloudServiceResult.ChannelInfo>?) {
        // Only the first channel is used when several are returned.
        if (channels != null && channels.size > 0) {
            if (!isResume) {
                it.resume(channels[0])
                isResume = true
            }
        } else {
            if (!isResume) {
                it.resume(null)
                isResume = true
            }
        }
    }
}
