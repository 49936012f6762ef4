/*
 * A multi-type adapter for guide pages. The constructor seeds three UserBootBean items built with
 * 1, 2 and 3, and init maps types 1, 2 and 3 to three separate layouts. convert fills in text only
 * for type 1, writing a styled instruction into its tips view.
 */
package com.calmevel.scan.code.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calmevel.scan.code.bean.UserBootBean
import com.calmevel.scan.code.login.R

class FloatUserBootAdapter :
    BaseMultiItemQuickAdapter<UserBootBean, BaseViewHolder>(
        arrayListOf(
            UserBootBean(1),
            UserBootBean(2),
            UserBootBean(3)
        )
    ) {

    init {
        addItemType(1, R.layout.float_item_user_boot_one)
        addItemType(2, R.layout.float_item_user_boot_two)
        addItemType(3, R.layout.float_item_user_boot_three)
    }

    override fun convert(helper: BaseViewHolder, item: UserBootBean) {
        // Types 2 and 3 match no branch, so convert binds nothing for them.
        when (item.type) {
            1 -> {
                // SpanUtils builds one string in which only the bracketed one-click phrase is
                // colored sc_primaryColor, and create() applies it to tipsTV.
                helper.getView<TextView>(R.id.tips)?.let { tipsTV ->
                    SpanUtils.with(tipsTV)
                        .append("在游戏登录页面，点击上号助手的")
                        .append("【一键上号】").setForegroundColor(
                            ContextCompat.getColor(
                                context,
                                R.color.sc_primaryColor
                            )
                        )
                        .append("登录游戏！成功上号前不要关闭上号助手")
                        .create()
                }
            }
        }
    }
}
