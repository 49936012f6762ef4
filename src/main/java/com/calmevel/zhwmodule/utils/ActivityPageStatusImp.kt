/*
 * Registers the four page states with the base model under keys 1 to 4 and sets a 300 ms animation
 * duration.
 */
package com.calmevel.zhwmodule.utils

import com.calmevel.zhwmodule.pagestatus.EmptyDataRetryPageStatus
import com.calmevel.zhwmodule.pagestatus.LoadingPageStatus
import com.calmevel.zhwmodule.pagestatus.NetworkErrorRetryBackPageStatus
import com.calmevel.zhwmodule.pagestatus.NetworkErrorRetryPageStatus
import com.vallario.base.imp.BasePageStatusModel

class ActivityPageStatusImp : BasePageStatusModel() {
    override val animationDuration: Long get() {
        return 300L
    }

    override fun initPageStatus() {
        // Each key equals the pageStatusId that the registered class returns, so change both
        // together.
        addPageStatus(1, LoadingPageStatus())
        addPageStatus(2, NetworkErrorRetryPageStatus())
        addPageStatus(3, NetworkErrorRetryBackPageStatus())
        addPageStatus(4, EmptyDataRetryPageStatus())
    }
}
