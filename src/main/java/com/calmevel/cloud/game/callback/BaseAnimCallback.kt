/*
 * Adapts Animator.AnimatorListener so subclasses implement only onStart and onEnd, called on the
 * start and end events; cancel and repeat events are ignored.
 */
package com.calmevel.cloud.game.callback

import android.animation.Animator

abstract class BaseAnimCallback : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        onStart()
    }

    override fun onAnimationEnd(animation: Animator) {
        onEnd()
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    abstract fun onStart()
    abstract fun onEnd()
}
