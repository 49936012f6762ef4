/*
 * Gives BaseDialog the phone-permission guide layout resource and does nothing further when
 * initialize is called.
 */
package com.calmevel.zuhaobao.common.widget

import android.content.Context
import com.calmevel.basemodule.dialog.BaseDialog
import com.calmevel.zuhaobao.R

class PhoneStatePermissionGuideDialog(
    context: Context
) :
    BaseDialog(context) {

    override fun getLayoutId() = R.layout.dialog_phone_permission_guide

    override fun initialize() {
    }
}
