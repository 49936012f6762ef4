/*
 * Orders coupons by their cantUse flag: usable (false) before unusable (true), with null coupons
 * first.
 */
package com.calmevel.zuhaobao.order

import com.calmevel.zuhaobao.order.bean.CouponBean
import kotlin.comparisons.compareValues

class CouponCantUseComparator : Comparator<CouponBean> {
    override fun compare(o1: CouponBean?, o2: CouponBean?): Int = compareValues(o1?.cantUse, o2?.cantUse)
}
