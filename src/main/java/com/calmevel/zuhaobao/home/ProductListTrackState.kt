/*
 * Holds the newest first-page snapshot as pending and hands it out at most once, and only while
 * updatePageVisible(true) is in effect; data-class equality with the last reported snapshot
 * decides what counts as a repeat.
 */
package com.calmevel.zuhaobao.home

/**
 * 列表曝光状态（埋点）。
 *
 * 1. 首屏状态变化时，只保留最后一个快照。
 * 2. 列表页处于可见态时，由页面主动消费这个 pending 快照；页面不可见时只留档不上报。
 *
 * 这个类不感知 Fragment/Activity，只负责状态比较与消费语义。
 */
class ProductListTrackState {
    private var isPageVisible = false
    private var pendingSnapshot: ProductListTrackSnapshot? = null
    private var lastReportedSnapshot: ProductListTrackSnapshot? = null

    fun updatePageVisible(visible: Boolean) {
        isPageVisible = visible
    }

    fun updateFirstPageSnapshot(snapshot: ProductListTrackSnapshot) {
        // Returning to the last reported content also drops any older pending snapshot, so that
        // one is never reported later.
        if (snapshot == lastReportedSnapshot) {
            pendingSnapshot = null
            return
        }

        pendingSnapshot = snapshot
    }

    /**
     * 只有页面可见时才允许消费，并且与上次上报相同的快照不会再返回。
     */
    fun consumeReportable(): ProductListTrackSnapshot? {
        if (!isPageVisible) {
            return null
        }

        val targetSnapshot = pendingSnapshot ?: return null
        if (targetSnapshot == lastReportedSnapshot) {
            pendingSnapshot = null
            return null
        }

        pendingSnapshot = null
        // Recording it here makes a later identical snapshot get discarded.
        lastReportedSnapshot = targetSnapshot
        return targetSnapshot
    }
}
