/*
 * Maps the integer order states 1, 2 and 3 to a button title plus text and background colours;
 * each colour is resolved once, when the enum constants are created.
 */
package com.calmevel.zuhaobao.order.bean

import androidx.annotation.ColorInt
import androidx.annotation.Keep
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.common.widget.utils.ColorResolver
import java.io.Serializable

@Keep
enum class OrderStatus(
    val state: Int,
    val title: String,
    @ColorInt val textColor: Int,
    @ColorInt val backColor: Int
) : Serializable {
    InProgress(1, "续租", textColor = ColorResolver.getColor(R.color.white), backColor = ColorResolver.getColor(R.color.color_main)),
    End(2, "再来一单", textColor = ColorResolver.getColor(R.color.white), backColor = ColorResolver.getColor(R.color.color_FF3800)),
    Cancel(3, "重新下单", textColor = ColorResolver.getColor(R.color.white), backColor = ColorResolver.getColor(R.color.color_F2181F));

    companion object {
        /**
         * Linear scan over the constants; init(2) returns End, while null or any unmatched number
         * such as 4 returns null.
         */
        fun init(value: Int?): OrderStatus? {
            for (next in values()) {
                if (value != null && next.state == value) {
                    return next
                }
            }
            return null
        }
    }

}
