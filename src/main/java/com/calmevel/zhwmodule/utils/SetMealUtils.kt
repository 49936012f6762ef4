/*
 * Turns a rental model code into labels, units, hour counts and a price hint. Codes 1, 2 and 3
 * mark a long-rent set meal, and every other value, null included, falls back to the hourly texts.
 * getHour is the shared base that getHourDesc and setBottomTips build on.
 */
package com.calmevel.zhwmodule.utils

import android.text.Spannable
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SpanUtils
import com.calmevel.zhwmodule.R
import java.math.BigDecimal

class SetMealUtils {
    companion object {
        fun getRentIngDesc(model: Int?): String = if (model == 1 || model == 2 || model == 3) {
            "长租出租中"
        } else {
            ""
        }

        fun getMoneyUnit(model: Int?): String = if (model == 1 || model == 2 || model == 3) {
            "元/天"
        } else {
            "元/时"
        }

        fun getName(model: Int?): String = if (model == 1 || model == 2 || model == 3) {
            "长租"
        } else {
            ""
        }

        /**
         * Model 1 gives 7 days (168 h), 3 gives 72 h, 2 gives 24 h, and anything else gives 1 h.
         */
        fun getHour(model: Int?): Int {
            var hour = 1
            hour = if (model != null && model == 1) {
                7 * 24
            } else if (model != null && model == 3) {
                3 * 24
            } else if (model != null && model == 2) {
                1 * 24
            } else {
                1
            }
            return hour
        }

        /**
         * For model 3 this yields 1天(72小时).
         */
        fun getHourDesc(model: Int?): String = if (model == 1 || model == 2 || model == 3) {
            "1天(${getHour(model)}小时)"
        } else {
            ""
        }

        fun getUnit(model: Int?): String {
            var unit =  if (model == 1 || model == 2 || model == 3) {
                "/天"
            } else {
                "/时"
            }
            return unit
        }
        fun isSetMeal(model: Int?) = model == 1 || model == 2 || model == 3


        fun setBottomTips(model: Int?, view: TextView, money: Double): Spannable {
            var count = if (money > 0f) {
                BigDecimal(money).divide(BigDecimal(getHour(model)), 2, BigDecimal.ROUND_HALF_UP)
                    .toDouble()
            } else {
                0
            }
            // Only the ¥count/时 part gets the c_E74A4A color; the text around it keeps the view's
            // own color.
            val rentSpan =SpanUtils.with(view).append("此账号仅支持${getName(model)}，${getHour(model)}小时任意玩（约")
                .append("¥$count/时").setForegroundColor(ContextCompat.getColor(view.context, R.color.c_E74A4A))
                .append("）").create()
            return rentSpan
        }

    }
}
