/*
 * Tracks how long successive activity snapshots have stayed equal and reports how much of the
 * quiet period is still left.
 */
package com.calmevel.proxyvpn

/** 代理活动须保持连续不变的空闲窗口，返回剩余等待时间。 */
class ProxyIdleWindow(private val quietPeriodMillis: Long) {
    init {
        require(quietPeriodMillis > 0) { "quietPeriodMillis 必须大于 0" }
    }

    private var previous: ProxyActivitySnapshot? = null
    private var lastActivityMillis = 0L

    data class Observation(val remainingMillis: Long, val activityChanged: Boolean)

    /**
     * The first snapshot starts the clock, and any change restarts it. With 3000 ms: first at 1000
     * gives 3000; the same at 2500 gives 1500; a changed one at 3000 gives 3000 with
     * activityChanged true.
     */
    fun observe(snapshot: ProxyActivitySnapshot, nowMillis: Long): Observation {
        val changed = previous != null && previous != snapshot
        if (previous == null || changed) lastActivityMillis = nowMillis
        previous = snapshot
        val quiet = (nowMillis - lastActivityMillis).coerceAtLeast(0)
        return Observation((quietPeriodMillis - quiet).coerceAtLeast(0), changed)
    }
}
