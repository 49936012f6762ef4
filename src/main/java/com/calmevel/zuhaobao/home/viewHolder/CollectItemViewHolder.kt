/*
 * Binds one saved game account row that can switch into an edit mode with a selection toggle and a
 * delete action. configUI attaches the account to the detail view and wires the click handlers.
 * Toggling selection flips isCollect on the bound item itself and refreshes the icon before
 * calling onSelectHandler. Setting isEditable shifts the account view and shows or hides the edit
 * controls.
 */
package com.calmevel.zuhaobao.home.viewHolder

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calmevel.scan.code.login.R
import com.calmevel.zuhaobao.common.widget.utils.ColorResolver
import com.calmevel.zuhaobao.home.CollectAccountDetailView
import com.calmevel.zuhaobao.home.bean.GameAccountBean
import com.vallario.expand.getDp

class CollectItemViewHolder(itemView: View) : BaseViewHolder(itemView) {

    var onSelectHandler: (() -> Unit)? = null
    var onDeleteHandler: (() -> Unit)? = null
    var isEditable: Boolean = false
        set(value) {
            if (value != field) {
                field = value
                startEdit(false, value)
            }
        }

    private fun startEdit(isAnimation: Boolean, isBeginEdit: Boolean) {
        // In edit mode the account view slides right by 50dp to make room for the select icon.
        getView<View>(R.id.view_account).translationX = if (isBeginEdit) getDp(50F) else 0F
        getView<ImageView>(R.id.iv_select).visibility = if (isBeginEdit) View.VISIBLE else View.GONE
        getView<View>(R.id.rl_action).visibility = if (isBeginEdit) View.VISIBLE else View.GONE
    }

    private fun update(isCollect: Boolean) {
        getView<ImageView>(R.id.iv_select)?.run {
            if (isCollect) {
                setImageDrawable(ColorResolver.getDrawable(com.calmevel.scan.code.login.R.drawable.agentweb_selected))
            } else {
                setImageDrawable(ColorResolver.getDrawable(com.calmevel.scan.code.login.R.drawable.agentweb_un_select))
            }
        }
    }

    fun configUI(item: GameAccountBean?) {
        item ?: return
        getView<CollectAccountDetailView>(R.id.view_account)?.accountBean = item
        getView<View>(R.id.rl_action)?.setOnClickListener {
            item.isCollect = !item.isCollect
            update(item.isCollect)
            onSelectHandler?.invoke()
        }
        getView<View>(R.id.tv_delete)?.setOnClickListener {
            onDeleteHandler?.invoke()
        }
        update(item.isCollect)
    }

    fun updateRentStatus(item: GameAccountBean?) {
        getView<CollectAccountDetailView>(R.id.view_account).updateRentStatus(item)
    }

}
