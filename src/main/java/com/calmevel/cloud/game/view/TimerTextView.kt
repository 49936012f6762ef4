/*
 * A TextView that shows a CountDownTimer's remaining time every second, fires one-shot callbacks
 * as the time passes set thresholds, and calls onCompleteCallback at the end if it was assigned.
 */
package com.calmevel.cloud.game.view

import android.os.CountDownTimer
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.calmevel.cloud.game.expand.toTimeUnit
import java.util.concurrent.ConcurrentHashMap

class TimerTextView @JvmOverloads constructor(
    context: android.content.Context, attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    private var timer: CountDownTimer? = null
    lateinit var onCompleteCallback: () -> Unit//游戏时间到了
    /**
     * Maps a remaining-time threshold in milliseconds to a callback; start() clears this map, so
     * thresholds must be added after start.
     */
    private val callbackKey = ConcurrentHashMap<Long, (Long) -> Unit>()

    private var currentRemainingTime = 0L

    fun addTimeCallback(time: Long, callback : (Long) -> Unit){
        callbackKey.put(time,callback)
    }
    fun cancel(){
        timer?.cancel()
    }

    fun getRemainingTime() : Long{
        return currentRemainingTime
    }

    fun start(time: Long) {
        timer?.cancel()
        callbackKey.clear()
        timer = object : CountDownTimer(time, 1000) {
            override fun onTick(time: Long) {
                currentRemainingTime = time
                text = time.toTimeUnit()
                callbackKey.entries.forEach {
                    // A callback fires on the first tick at or below its key and is then removed,
                    // so it runs once; for example, key 60000 fires on the first tick reporting
                    // 60000 ms or less.
                    if (time <= it.key){
                        (it.value)?.invoke(time)
                        callbackKey.remove(it.key)
                    }
                }
            }
            override fun onFinish() {
                text = "00:00:00"
                if (this@TimerTextView::onCompleteCallback.isInitialized) {
                    onCompleteCallback.invoke()
                }
            }
        }
        timer?.start()
    }
}
