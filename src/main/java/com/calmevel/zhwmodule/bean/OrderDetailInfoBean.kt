package com.calmevel.zhwmodule.bean

import androidx.annotation.Keep
import com.calmevel.zuhaobao.order.bean.RenewInfoBean
import java.io.Serializable

/**
 * An order's detail on the game side (orderView): its account, face state, the rent prices and
 * pay types of a renewal and the seconds left. extendData carries what the page attaches to it.
 */
@Keep
class OrderDetailInfoBean : Serializable {
    var orderInfo: OrderInfo? = null
    var passInfo: PassInfoBean? = null
    var faceInfo: GameOrderFaceVo? = null
    var facePopRoute: String? = ""
    var shortRentPrices: MutableList<RenewInfoBean.ShortRentPricesBean>? = null
    var payTypeList: MutableList<String>? = null
    var diamondBalance: Long? = 0
    var surplusSec: Long? = 0
    var extendData: Any? = null

    @Keep
    class OrderInfo : Serializable {
        var orderId: String? = ""
    }
}
