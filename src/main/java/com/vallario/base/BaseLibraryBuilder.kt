package com.vallario.base

import com.vallario.base.anim.ActivitySlideSwitchAnim
import com.vallario.base.imp.BaseLoadingModel
import com.vallario.base.imp.BasePageStatusModel
import com.vallario.base.imp.BaseToastModel

class BaseLibraryBuilder {

    internal var pageStatusModelImp: BasePageStatusModel? = null

    internal var activitySwitchAnim: ActivitySlideSwitchAnim? = null

    internal var loadingModelImp: BaseLoadingModel? = null

    internal var toastModelImp: BaseToastModel? = null

    internal var defaultPageSize = 20

    fun setPageStatusImp(model: BasePageStatusModel) = apply { pageStatusModelImp = model }

    fun setActivitySwitchAnim(anim: ActivitySlideSwitchAnim) = apply { activitySwitchAnim = anim }

    fun setDefaultPageSize(size: Int) = apply { defaultPageSize = size }

    fun setLoadingImp(model: BaseLoadingModel) = apply { loadingModelImp = model }

    fun setToastImp(model: BaseToastModel) = apply { toastModelImp = model }

    /**
     * Registers the page statuses of the model, then makes this instance the global config.
     */
    fun init() {
        pageStatusModelImp?.initPageStatus()
        BaseLibrary.init(this)
    }
}
