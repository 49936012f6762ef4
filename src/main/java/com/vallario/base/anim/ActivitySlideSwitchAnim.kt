package com.vallario.base.anim

import androidx.annotation.AnimRes
import com.vallario.base.R

/**
 * Opening slides the new page in from the right over the old one leaving to the left; going back
 * is the mirror of it.
 */
open class ActivitySlideSwitchAnim {

    @AnimRes
    open val enterLaunchAnim: Int = R.anim.base_slide_in_right

    @AnimRes
    open val enterExitAnim: Int = R.anim.base_slide_out_left

    @AnimRes
    open val backLaunchAnim: Int = R.anim.base_slide_in_left

    @AnimRes
    open val backExitAnim: Int = R.anim.base_slide_out_right
}
