/*
 * Sends business tracking events for game launches of a rental order, with itemType "order" and
 * sceneId "rent". The three reporters differ only in bhvType: launch_game, launch_game_fail or
 * launch_game_success. Each reads the order id from StartGame.startGameConfig at the moment it is
 * called.
 */
package com.calmevel.zhwmodule.launch.utils

import com.calmevel.track.TrackBuilder
import com.calmevel.track.enums.TrackType
import com.calmevel.zhwmodule.launch.StartGame

class TrackUtils {

    companion object {
        fun launchGame() {
            TrackBuilder().setTrackType(TrackType.业务埋点)
                .addParams("itemType", "order")
                .addParams("sceneId", "rent")
                .addParams("itemId", StartGame.startGameConfig.orderId)
                .addParams("bhvType", "launch_game")
                .submit()
        }

        /**
         * Called by checkLocalContextSafety when a safety step fails. The message, which may be
         * null or empty, is sent as the business parameter "desc".
         */
        fun launchGameFailure(msg: String?) {
            TrackBuilder().setTrackType(TrackType.业务埋点)
                .addParams("itemType", "order")
                .addParams("sceneId", "rent")
                .addParams("itemId", StartGame.startGameConfig.orderId)
                .addParams("bhvType", "launch_game_fail")
                .addBusinessParams("desc", msg)
                .submit()
        }

        fun launchGameSucceed() {
            TrackBuilder().setTrackType(TrackType.业务埋点)
                .addParams("itemType", "order")
                .addParams("sceneId", "rent")
                .addParams("itemId", StartGame.startGameConfig.orderId)
                .addParams("bhvType", "launch_game_success")
                .submit()
        }
    }
}
