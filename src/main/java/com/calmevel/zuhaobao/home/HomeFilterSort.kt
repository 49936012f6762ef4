/*
 * Supplies fixed sort options, each pairing a label with a numeric id from the table below.
 * getSortList picks which of the prebuilt instances to offer by asking GameManage whether the game
 * is a template. Both choices start with default, so the first entry is always the id-0 option.
 */
package com.calmevel.zuhaobao.home

import androidx.annotation.Keep
import com.calmevel.zuhaobao.common.manager.GameManage

/*
*     @ORDER_SORT_DEFAULT = 0 ;// 默认综合
 *   @ORDER_SORT_WORTH_HIGHT = 3;// 高充值优先
 *   @ORDER_SORT_WORTH_LOW = 4;// 低充值优先
 *   @ORDER_SORT_PRICE_HOUR_LOW = 5;// 时租低价优先
 *   @ORDER_SORT_PRICE_HOUR_HIGH = 6;// 时租高价优先
 *   @ORDER_SORT_PRICE_DAY_LOW = 7;// 日租低价优先
 *   @ORDER_SORT_PRICE_DAY_HIGH = 8;// 日租高价优先
* */
@Keep
class HomeFilterSort(name: String, id: Int) : FilterTypeSealed(name, id) {

    companion object {

        /**
         * Public so callers can reset to, or compare against, the id-0 option directly.
         */
        val default = HomeFilterSort("\u7efc\u5408\u6392\u5e8f", 0)

        private val sortPriceHourLowToHigh = HomeFilterSort("\u65f6\u79df\u4f4e\u4ef7\u4f18\u5148", 5)
        private val sortPriceHourHighToLow = HomeFilterSort("\u65f6\u79df\u9ad8\u4ef7\u4f18\u5148", 6)

        private val sortPriceDayLowToHigh = HomeFilterSort("\u65e5\u79df\u4f4e\u4ef7\u4f18\u5148", 7)
        private val sortPriceDayHighToLow = HomeFilterSort("\u65e5\u79df\u9ad8\u4ef7\u4f18\u5148", 8)

        private val sortWorthLowToHigh = HomeFilterSort("\u4f4e\u5145\u503c\u91d1\u989d\u4f18\u5148", 4)
        private val sortWorthHighToLow = HomeFilterSort("\u9ad8\u5145\u503c\u91d1\u989d\u4f18\u5148", 3)


        fun getSortList(gameId: String): List<HomeFilterSort> {
            // Template games get three options (ids 0, 5, 7); any other game gets those plus id 3,
            // giving four.
            if (GameManage.getGameIsTemplate(gameId)) {
                return listOf<HomeFilterSort>(
                    default,
                    sortPriceHourLowToHigh,
                    sortPriceDayLowToHigh,
                )
            } else {
                return listOf<HomeFilterSort>(
                    default,
                    sortPriceHourLowToHigh,
                    sortPriceDayLowToHigh,
                    sortWorthHighToLow
                )
            }

        }
    }



}
