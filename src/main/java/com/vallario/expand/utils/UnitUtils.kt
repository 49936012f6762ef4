/*
 * Converts dp and sp values to pixels. It first looks for a dimen resource named after the value
 * in the app package. It uses system display metrics when there is no context, no matching
 * resource, or any exception.
 */
package com.vallario.expand.utils

import android.content.Context
import android.content.res.Resources
import android.util.Log
import android.util.TypedValue
import com.vallario.expand.base.AppContextHelper

/**
 * - @Description: 尺寸转换工具
 */
@Suppress("DiscouragedApi")
class UnitUtils {
    companion object {
        /**
         * dp转px
         */
        private fun getDpBySystem(value: Float): Float {
            // System metrics ignore the app's own resource configuration, and this is the fallback
            // for every failure path below.
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                value,
                Resources.getSystem().displayMetrics
            )
        }

        /**
         * sp转px
         */
        private fun getSpBySystem(value: Float): Float {
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                value,
                Resources.getSystem().displayMetrics
            )
        }

        /**
         * 根据dimens里面的name转成px
         */
        fun getDpFloatByName(value: Float): Float {
            return try {
                val context = AppContextHelper.context
                if (context == null) {
                    getDpBySystem(value)
                } else {
                    // The key is built from the float's text form. For example, 12f prints as
                    // "12.0" and gives dp_12, while 1.5f gives dp_1_5.
                    val key: String = if (value.toString().endsWith(".0")) {
                        "dp_$value".replace(".0", "").replace(".", "_")
                    } else {
                        "dp_$value".replace(".", "_")
                    }
                    // getIdentifier looks the name up by string at runtime and returns 0 when no
                    // dimen has that name.
                    val resouceId = context.resources.getIdentifier(
                        key,
                        "dimen", context.packageName
                    )
                    if (resouceId == 0) {
                        // A missing dimen is logged under this tag and then converted through
                        // system metrics instead.
                        Log.e("library-expand", "没有找到dimen的name:${key},请检查...")
                        getDpBySystem(value)
                    } else {
                        // The dimen's own pixel size for the current configuration wins over
                        // value, so the resource file can give a different size than the plain
                        // conversion.
                        context.resources.getDimension(resouceId)
                    }
                }
            } catch (e: Exception) {
                getDpBySystem(value)
            }
        }

        /**
         * 根据dimens里面的name转成px
         */
        fun getSpFloatByName(value: Float): Float {
            return try {
                val context = AppContextHelper.context
                if (context == null) {
                    getSpBySystem(value)
                } else {
                    // Same naming rule with an sp_ prefix. For example, 14f gives sp_14 and 13.5f
                    // gives sp_13_5.
                    val key: String = if (value.toString().endsWith(".0")) {
                        "sp_$value".replace(".0", "").replace(".", "_")
                    } else {
                        "sp_$value".replace(".", "_")
                    }
                    val resouceId = context.resources.getIdentifier(
                        key,
                        "dimen", context.packageName
                    )
                    if (resouceId == 0) {
                        Log.e("library-expand", "没有找到dimen的name:${key},请检查...")
                        getSpBySystem(value)
                    } else {
                        // getDimension also applies the user's font scale when the dimen is
                        // declared in sp.
                        context.resources.getDimension(resouceId)
                    }
                }
            } catch (e: Exception) {
                // Any exception during lookup falls back to the plain system sp conversion.
                getSpBySystem(value)

            }
        }
    }
}
