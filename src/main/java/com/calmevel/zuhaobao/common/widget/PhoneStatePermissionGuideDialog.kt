package com.calmevel.zuhaobao.common.widget

import android.content.Context
import com.calmevel.basemodule.dialog.BaseDialog

/**
 * The layout supplies all content. Nothing is bound.
 */
class PhoneStatePermissionGuideDialog(
    context: Context
) :
    BaseDialog(context) {

    override fun getLayoutId() = 2131427479

    override fun initialize() {
    }
}
