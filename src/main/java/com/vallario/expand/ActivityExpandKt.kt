/*
 * Adds an Activity extension that fades the system splash screen out when it exits, then removes
 * the splash view and runs an optional callback. On API levels below 31 no listener is registered,
 * so the callback never runs.
 */
package com.vallario.expand

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Activity
import android.os.Build
import android.view.View

fun Activity.applyExitAlphaAnim(duration: Long, exitCallback: (() -> Unit)? = null) {
    // The splashScreen property and its exit listener exist only from Android 12 (API 31).
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        this.splashScreen.setOnExitAnimationListener { splashScreenView ->
            val objectAnimator = ObjectAnimator.ofFloat(
                splashScreenView,
                View.ALPHA,
                1f,
                0f
            )
            objectAnimator.duration = duration
            objectAnimator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) {

                }

                // Removal and the callback wait for the fade to finish, so the splash view stays
                // visible until its alpha reaches 0.
                override fun onAnimationEnd(p0: Animator) {
                    splashScreenView.remove()
                    exitCallback?.invoke()
                }

                override fun onAnimationCancel(p0: Animator) {
                }

                override fun onAnimationRepeat(p0: Animator) {
                }

            })
            objectAnimator.start()
        }
    }
}
