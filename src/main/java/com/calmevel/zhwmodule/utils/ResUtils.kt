/*
 * Returns a new list of three drawable resource ids for the device face tips, always in the order
 * 1, 2, 3.
 */
package com.calmevel.zhwmodule.utils

import com.calmevel.zhwmodule.R

class ResUtils {
    companion object {

        fun  getDeviceFaceTipsUrl(): List<Int> = arrayListOf(
            R.drawable.module_zhw_ic_device_face_1,
            R.drawable.module_zhw_ic_device_face_2,
            R.drawable.module_zhw_ic_device_face_3
        )

    }
}
