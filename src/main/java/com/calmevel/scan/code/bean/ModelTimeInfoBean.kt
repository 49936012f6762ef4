/*
 * Serializable set of timing values, each with a default, written as seconds times 1000 so they
 * read as milliseconds.
 */
package com.calmevel.scan.code.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class ModelTimeInfoBean : Serializable {
    var dialogStatusInterval: Long = 10000L
    /**
     * 125 * 1000L gives 125000, that is 125 seconds.
     */
    var faceAwaitOwnerScan: Long = 125 * 1000L
    var faceAwaitOwnerAssist: Long = 180 * 1000L
    var faceVerifyAwait: Long = 480 * 1000L
    var bannerLoopInterval: Long = 4000L
}
