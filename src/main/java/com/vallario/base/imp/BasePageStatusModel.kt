/*
 * Subclasses register page status objects under integer codes and supply the fade duration used by
 * containers.
 */
package com.vallario.base.imp

import com.vallario.base.status.BasePageStatus

abstract class BasePageStatusModel {

    internal val pageStatusData = HashMap<Int, BasePageStatus>()

    fun addPageStatus(status: Int, pageStatus: BasePageStatus) {
        // Registering the same code again replaces the earlier status.
        pageStatusData[status] = pageStatus
    }

    abstract val animationDuration: Long

    abstract fun initPageStatus()

}
