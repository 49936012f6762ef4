/*
 * Holder for a date row in a list that can switch into a selection mode. isEditable shifts the
 * date text right and shows a check icon, and configUI binds the date and the icon for the bean's
 * isSelect flag. A tap flips isSelect and calls onSelectHandler, but the icon only changes when
 * configUI runs again for that bean.
 */
package com.calmevel.zuhaobao.home.viewHolder

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calmevel.zuhaobao.common.widget.utils.ColorResolver
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.user.bean.FootPointDateBean
import com.vallario.expand.getDp

class FootPointDateViewHolder : BaseViewHolder {

    /**
     * Called after each tap has already flipped the bound bean's isSelect, so the owner sees the
     * new value.
     */
    var onSelectHandler: (() -> Unit)? = null

    constructor(itemView: View) : super(itemView)

    var isEditable: Boolean = false
        set(value) {
            // Only a real change moves the views, so setting the current value again does nothing.
            if (value != field) {
                field = value
                startEdit(false, isBeginEdit = value)
            }
        }

    private fun startEdit(isAnimation: Boolean, isBeginEdit: Boolean) {
        val mContentLayout = getView<View>(R.id.txt_date)
        val mCheckBoxLayout = getView<ImageView>(R.id.img_select_date)
        // The text moves 50dp to make room for the check icon.
        val offset = getDp(50f)
        //编辑状态下内容右移，露出选择框
        if (isBeginEdit) {
            mContentLayout.translationX = offset
            mCheckBoxLayout.visibility = View.VISIBLE
        } else {
            mContentLayout.translationX = 0F
            mCheckBoxLayout.visibility = View.GONE
        }
    }

    /**
     * A null bean leaves the row as it was, including any click listener from an earlier bind.
     */
    fun configUI(data: FootPointDateBean?) {
        data?.apply {
            setText(R.id.txt_date, date)

            val mCheckBoxLayout = getView<ImageView>(R.id.img_select_date)
            mCheckBoxLayout?.apply {
                if (data.isSelect) {
                    setImageDrawable(ColorResolver.getDrawable(R.drawable.ic_checked))
                } else {
                    setImageDrawable(ColorResolver.getDrawable(R.drawable.ic_uncheck))
                }
            }

            // The listener is replaced on every bind, so a tap always changes the bean bound last.
            itemView.setOnClickListener {
                data.isSelect = !data.isSelect
                onSelectHandler?.invoke()
            }
        }
    }
}
