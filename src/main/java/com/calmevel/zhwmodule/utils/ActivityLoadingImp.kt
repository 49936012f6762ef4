/*
 * Describes a loading dialog that outside touches and cancel cannot dismiss, and puts the given
 * message into its text view.
 */
package com.calmevel.zhwmodule.utils

import android.view.View
import android.widget.TextView

import com.calmevel.zhwmodule.R
import com.vallario.base.imp.BaseLoadingModel

class ActivityLoadingImp: BaseLoadingModel {

    override val layoutResId: Int get() = R.layout.view_loading_widget

    override fun isTouchOutsideDismiss(): Boolean = false

    override fun isCancelableDismiss(): Boolean = false

    override fun updateUIData(rootView: View?, msg: String) {
        // A null root view, or a layout lacking loadingMsg, leaves the view unchanged.
        rootView?.findViewById<TextView>(R.id.loadingMsg)?.text = msg
    }
}
