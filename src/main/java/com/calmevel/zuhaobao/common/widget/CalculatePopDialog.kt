/*
 * A BaseDialog that shows the dialog_calculate layout full-screen and not cancelable, with no
 * views bound in initialize.
 */
package com.calmevel.zuhaobao.common.widget

import android.content.Context
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.base.BaseDialog

class CalculatePopDialog(context: Context) : BaseDialog(context) {

    override fun getLayoutId(): Int {
        return R.layout.dialog_calculate
    }

    override fun initialize() {
    }
}
