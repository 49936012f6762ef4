/*
 * Bottom menu dialog with two labelled options and a cancel entry. Tapping an option calls the
 * matching OnParamClick method and then closes the dialog. Cancel or the blank area only closes
 * it. getViewBinding stores the binding that initialize later reads, so initialize depends on that
 * order.
 */
package com.calmevel.zuhaobao.user.widget

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.base.BaseDialogFragment
import com.calmevel.zuhaobao.databinding.ViewMenuListBinding

class BottomSelectDialog(
    var param1: String, var param2: String, var onParamClick: OnParamClick
) : BaseDialogFragment() {
    /**
     * Stays null until getViewBinding runs; the safe calls then make initialize do nothing.
     */
    private var viewBinding: ViewMenuListBinding? = null
    override fun getLayoutId(): Int {
        return R.layout.view_menu_list
    }

    override fun initialize() {
        viewBinding?.tvParam1?.text = param1
        viewBinding?.tvParam2?.text = param2
        viewBinding?.tvParam1?.setOnClickListener {
            onParamClick.onParam1Click()
            // The dialog is closed without throwing even if the host has already saved its state.
            dismissAllowingStateLoss()
        }
        viewBinding?.tvParam2?.setOnClickListener {
            onParamClick.onParam2Click()
            dismissAllowingStateLoss()
        }
        viewBinding?.tvCancel?.setOnClickListener {
            dismissAllowingStateLoss()
        }
        viewBinding?.viewSpace?.setOnClickListener { dismissAllowingStateLoss() }
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding? {
        viewBinding = ViewMenuListBinding.inflate(inflater, container, false)
        return viewBinding
    }


    interface OnParamClick {
        fun onParam1Click()
        fun onParam2Click()
    }
}
