/*
 * Pairs an optional order detail with a row type so a multi-type list adapter can choose a layout
 * for each item.
 */
package com.calmevel.zuhaobao.order.bean

import androidx.annotation.Keep
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.calmevel.zhwmodule.bean.OrderDetailInfoBean
import com.calmevel.zuhaobao.order.adapter.RechargeContentAdapter

@Keep
class RechargeViewType : MultiItemEntity {
    var viewType: Int
    var data: OrderDetailInfoBean?

    constructor(viewType: RechargeContentAdapter.Companion.ViewType) {
        // The row type is stored as the enum ordinal, so reordering ViewType constants changes the
        // itemType of every item.
        this.viewType = viewType.ordinal
        this.data = null
    }

    constructor(viewType: RechargeContentAdapter.Companion.ViewType, data: OrderDetailInfoBean?) {
        this.viewType = viewType.ordinal
        this.data = data
    }

    override val itemType: Int
        get() = viewType
}
