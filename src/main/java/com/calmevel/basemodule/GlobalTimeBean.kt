/*
 * Holds default durations in milliseconds for face verification polling and waits, order status
 * polling and banner rotation.
 */
package com.calmevel.basemodule

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Fields are mutable, so these defaults can be overwritten after construction.
 */
@Keep
class GlobalTimeBean : Serializable {
    /**
     * 面部识别轮询时长
     */
    var faceVerifyAwait: Long = 10 * 60 * 1000L

    /**
     * 面部识别扫脸阶段等待时长
     */
    var faceAwaitOwnerScan: Long = 125 * 1000L

    /**
     * 面部识别被协助阶段等待时长
     */
    var faceAwaitOwnerAssist: Long = 3 * 60 * 1000L

    /**
     * 轮询接口订单状态的时间间隔
     */
    var dialogStatusInterval: Long = 10 * 1000L


    /**
     * Banner 轮播时，每隔一个时间执行一次切换图片
     */
    var bannerLoopInterval: Long = 4 * 1000L
}
