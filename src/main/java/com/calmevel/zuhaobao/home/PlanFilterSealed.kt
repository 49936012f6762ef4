/*
 * Filter option that adds a mutable selector and an optional detail name to FilterTypeSealed.
 */
package com.calmevel.zuhaobao.home

import androidx.annotation.Keep

@Keep
class PlanFilterSealed(name: String, id :Int, var selector :String, var detailName :String = ""): FilterTypeSealed(name,id) {


}
