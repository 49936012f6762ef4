/*
 * Binds photo slots for a complaint form. An isAdd item shows the upload placeholder with the
 * delete icon hidden, and every other item loads imgPath through GlideManager with the delete icon
 * shown.
 */
package com.calmevel.zuhaobao.order.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.common.widget.utils.GlideManager
import com.calmevel.zuhaobao.order.bean.SelectImgBean

class OrderComplaintPhotosAdapter(data: MutableList<SelectImgBean>) :
    BaseQuickAdapter<SelectImgBean, BaseViewHolder>(R.layout.item_select_photo, data) {
    override fun convert(helper: BaseViewHolder, item: SelectImgBean) {
        val imageView = helper.getView<ImageView>(R.id.ivPhoto)
        // Both branches set the delete icon, so a reused slot never keeps the other state.
        if (item.isAdd) {
            imageView.setImageResource(R.mipmap.ic_upload_photo)
            helper.setVisible(R.id.ivDelete, false)
        } else {
            GlideManager.loadImage(item.imgPath, imageView)
            helper.setVisible(R.id.ivDelete, true)
        }
    }
}
