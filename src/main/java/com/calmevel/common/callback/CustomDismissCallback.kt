/*
 * Adapts XPopupCallback into one abstract onDismiss(Boolean) hook and leaves the other popup
 * events empty. The flag is true unless a back press or an outside click came first, so subclasses
 * can tell a button-driven close from the user backing out.
 */
package com.calmevel.common.callback

import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.XPopupCallback

abstract class CustomDismissCallback : XPopupCallback {
    /**
     * This is only ever set to false and is never reset, so an instance keeps reporting false
     * after the first back press or outside click.
     */
    private var isClickBtnClose = true

    override fun onCreated(popupView: BasePopupView?) {

    }

    override fun beforeShow(popupView: BasePopupView?) {

    }

    override fun onShow(popupView: BasePopupView?) {

    }

    override fun onDismiss(popupView: BasePopupView?) {
        onDismiss(isClickBtnClose)
    }

    override fun onDrag(
        popupView: BasePopupView?,
        value: Int,
        percent: Float,
        upOrLeft: Boolean
    ) {

    }

    override fun onKeyBoardStateChanged(popupView: BasePopupView?, height: Int) {

    }

    abstract fun onDismiss(isClickBtnClose: Boolean)

    override fun beforeDismiss(popupView: BasePopupView?) {

    }

    override fun onBackPressed(popupView: BasePopupView?): Boolean {
        isClickBtnClose = false
        return false
    }

    override fun onClickOutside(popupView: BasePopupView?) {
        isClickBtnClose = false
    }
}
