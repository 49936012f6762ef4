package com.calmevel.zuhaobao.home.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.common.widget.utils.GlideManager
import com.calmevel.zuhaobao.home.bean.MessageBean

class NotifyMsgListAdapter(data: MutableList<MessageBean>) : BaseQuickAdapter<MessageBean, BaseViewHolder>(
    R.layout.item_notify_msg_card, data
) {
    override fun convert(helper: BaseViewHolder, item: MessageBean) {
        // No image load starts when userIcon is null.
        item.userIcon?.let {
            GlideManager.loadRoundImage(
                it, helper.getView<ImageView>(R.id.icon_user), R.drawable.icon_account_avatar, 12
            )
        }
        helper.setText(R.id.tv_user_name, item.nickname)
            .setText(R.id.tv_time, item.createTime)
            .setText(R.id.tv_title, item.title)
            .setText(R.id.tv_content, item.content)
        // The unread marker shows only when readStatus is 0. Any other value hides it.
        helper.setGone(R.id.iv_status, item.readStatus != 0)
        // The operate row shows only for a non-null, non-empty jumpRoute. setVisible(false) hides
        // the row but keeps its space.
        if (item.jumpRoute?.isNotEmpty() == true) {
            helper.setVisible(R.id.ll_operate, true)
        } else {
            helper.setVisible(R.id.ll_operate, false)
        }
    }
}
