/*
 * Lists complaint records with their time, type, content, service reply, result and status, plus
 * an optional horizontal strip of attached photos. complaintImages is a comma-separated string,
 * and its pieces become the items of the nested PhotoAdapter. Tapping a photo opens the full-size
 * viewer over all of that record's photos, starting at the tapped one.
 */
package com.calmevel.zuhaobao.order.adapter

import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.common.activity.ViewBigPictureActivity
import com.calmevel.zuhaobao.common.widget.utils.GlideManager
import com.calmevel.zuhaobao.order.bean.ComplaintRecordBean

class ComplaintRecordAdapter(data: MutableList<ComplaintRecordBean>) :
    BaseQuickAdapter<ComplaintRecordBean, BaseViewHolder>(R.layout.item_complaint_record,data) {
    override fun convert(helper: BaseViewHolder, item: ComplaintRecordBean) {
        helper.setText(R.id.tv_complaint_time,item.createTime)
            .setText(R.id.tv_complaint_type,item.complaintTitle)
            .setText(R.id.tv_msg,item.complaintContent)
            .setText(R.id.tv_customer_msg,item.serviceMsg)
            .setText(R.id.tv_customer_result,item.serviceResult)
            .setText(R.id.tv_customer_status,item.complaintStatusName)
        // A null or empty string hides both the photo label and the strip. The else branch shows
        // them again so that recycled rows are correct.
        if ((item.complaintImages ?: "").isEmpty()) {
            helper.setGone(R.id.iv_upload_record, true)
            helper.setGone(R.id.rv_upload_photo, true)
        } else {
            helper.setGone(R.id.iv_upload_record, false)
            helper.setGone(R.id.rv_upload_photo, false)
            // For example, "a.jpg,b.jpg" gives two items, while "a.jpg," also gives an empty third
            // item.
            val split = (item.complaintImages ?: "").split(",").toMutableList()
            helper.getView<RecyclerView>(R.id.rv_upload_photo).apply {
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                adapter = PhotoAdapter(split)
            }
        }
    }

    class PhotoAdapter(data: MutableList<String>) : BaseQuickAdapter<String, BaseViewHolder>(
        R.layout.item_renewal_photo, data) {
        override fun convert(helper: BaseViewHolder, item: String) {
            val imageView = helper.getView<ImageView>(R.id.iv_photo)
            GlideManager.loadRoundImage(item, imageView, 15)
            imageView.setOnClickListener {
                val arrayOf = arrayListOf<String>()
                // Copies the adapter's list into the ArrayList the viewer takes.
                arrayOf.addAll(data)
                // layoutPosition at tap time is the photo's index in data, so the viewer opens on
                // that photo.
                ViewBigPictureActivity.startActivity(context, arrayOf, helper.layoutPosition)
            }

        }
    }

}
