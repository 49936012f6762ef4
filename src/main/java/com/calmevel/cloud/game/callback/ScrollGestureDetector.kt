/*
 * Gesture listener that reacts only to a leftward fling: onFling calls the subclass's onTrigger
 * once horizontal travel exceeds the constructor's value. onDown claims every touch-down, scrolls
 * and flings report consumed, and taps, presses and long presses do nothing.
 */
package com.calmevel.cloud.game.callback

import android.view.GestureDetector
import android.view.MotionEvent

import com.calmevel.cloud.game.utils.LogcatUtils

abstract class ScrollGestureDetector(val value: Int): GestureDetector.OnGestureListener {
    override fun onDown(e: MotionEvent): Boolean {
        LogcatUtils.log("onDown========")
        return true
    }

    override fun onShowPress(e: MotionEvent) {
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        return false
    }

    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        return true
    }

    override fun onLongPress(e: MotionEvent) {
    }

    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        //参数解释：
//        e1：第1个ACTION_DOWN MotionEvent
//        e2：最后一个ACTION_MOVE MotionEvent
//        velocityX：X轴上的移动速度，像素/秒
//        velocityY：Y轴上的移动速度，像素/秒
        //向左滑动距离超过 value 时触发
        if (e1 != null && e1.x - e2.x > value && Math.abs(velocityX) > 0) {
            // Example: value 100, down at x=500 and lift at x=350 gives 150 > 100, so this fires;
            // a rightward swipe gives a negative difference and never fires.
            onTrigger()
        }
        return true
    }

    abstract fun onTrigger()

}
