/*
 * Shows a two-step guide dialog for card previews. The first button hides step one and shows step
 * two. The second button closes the dialog and stores isFirstPreviewGameCards as false in
 * SPStaticUtils.
 */
package com.calmevel.zuhaobao.common.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.SPStaticUtils
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.base.BaseDialogFragment
import com.calmevel.zuhaobao.databinding.FragmentDialogPreviewCardsBinding

class PreviewCardsGuideDialogFragment : BaseDialogFragment() {
    /**
     * Stays null until getViewBinding inflates it, which is why every access below uses
     * null-checked calls.
     */
    private var viewBinding: FragmentDialogPreviewCardsBinding? = null
    override fun getLayoutId(): Int = R.layout.fragment_dialog_preview_cards

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding? {
        viewBinding = FragmentDialogPreviewCardsBinding.inflate(inflater, container, false)
        return viewBinding
    }

    override fun hideNavigation(): Boolean {
        return true
    }

    override fun initialize() {
        viewBinding?.tvKnowStep1?.setOnClickListener {
            viewBinding?.llStep1?.visibility = View.GONE
            viewBinding?.llStep2?.visibility = View.VISIBLE
        }
        viewBinding?.tvKnowStep2?.setOnClickListener {
            // This close still works after the host has saved its state; the flag is written right
            // after the close call.
            dismissAllowingStateLoss()
            SPStaticUtils.put("isFirstPreviewGameCards", false)
        }
    }

}
