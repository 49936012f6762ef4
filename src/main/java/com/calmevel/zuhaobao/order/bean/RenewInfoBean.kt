/*
 * Describes renewal choices: short-rent price tiers, per-hour discount labels, payment types, a
 * diamond balance and flags. Every field is mutable and nullable with a default, and the nested
 * tier classes are also Serializable.
 */
package com.calmevel.zuhaobao.order.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class RenewInfoBean : Serializable {
    @Keep
    class TradeAccountDiscountVosBean : Serializable {
        var hour: Int? = 0
        var discount: String? = ""
        var color: String? = ""
        var desc: String? = ""
    }

    @Keep
    class ShortRentPricesBean : Serializable {
        var model: Int? = 0
        var hour: Int? = 0
        var price: String? = ""
        var worth: Long? = 0
        var discount: Float? = 0F
        /**
         * This is false by default, so a price list can have no default tier.
         */
        var isDefault: Boolean? = false
    }


    var payTypeList: MutableList<String>? = null
    var shortRentPrices: MutableList<ShortRentPricesBean>? = null
    var tradeAccountDiscountVos: MutableList<TradeAccountDiscountVosBean>? = null
    /**
     * This defaults to 0 but can still be null, so callers must handle null.
     */
    var diamondBalance: Long? = 0
    var worth: String? = ""
    var currentWxPayType: Int? = -1
    var blockVipCardNo: String? = ""
    var onlyPdd: Boolean? = false

}
