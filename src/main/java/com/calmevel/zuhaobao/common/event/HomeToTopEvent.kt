package com.calmevel.zuhaobao.common.event

/**
 * EventBus event: scroll the home list back to the top. styleType 0 comes from tapping the home
 * tab again, 1 from the coupon and market entries.
 */
class HomeToTopEvent {
    var styleType: Int = 0
}
