package com.calmevel.qugame.util.interpolator

import android.animation.TypeEvaluator

/**
 * Evaluates an amount between two numbers for a ValueAnimator, e.g. a price counting up.
 */
class AmountEvaluator : TypeEvaluator<Number> {
    override fun evaluate(fraction: Float, startValue: Number, endValue: Number): Double {
        val start = startValue.toDouble()
        return start + fraction * (endValue.toDouble() - start)
    }
}
