package com.calmevel.zuhaobao.common.widget.utils

import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken

/**
 * Keeps a last-open timestamp per package name as one JSON map of String to Long, stored in
 * SharedPreferences under sp_virtual_last_open_time. A save reads the whole map, updates one entry
 * and writes the map back.
 */
object LocalGameManageUtils {

    fun saveVirtualLastOpenTime(packageName: String, lastOpenTime: Long) {
        val time_map = SPStaticUtils.getString("sp_virtual_last_open_time", "")
        // An empty stored string means no map exists yet, so a new map holding only this entry is
        // written.
        if (time_map!!.isEmpty()) {
            val time_map_new = HashMap<String, Long>()
            time_map_new[packageName] = lastOpenTime
            SPStaticUtils.put("sp_virtual_last_open_time", GsonUtils.toJson(time_map_new))
            return
        }
        val time_map_new = GsonUtils.fromJson<HashMap<String, Long>>(
            time_map,
            object : TypeToken<HashMap<String, Long>?>() {}.type
        )
        time_map_new[packageName] = lastOpenTime
        SPStaticUtils.put("sp_virtual_last_open_time", GsonUtils.toJson(time_map_new))
    }

    /**
     * Returns 0 when nothing is stored or when the package has no entry.
     */
    fun getVirtualLastOpenTime(packageName: String): Long {
        var last_open_time: Long = 0
        val time_map = SPStaticUtils.getString("sp_virtual_last_open_time", "")
        if (time_map!!.isEmpty()) return last_open_time
        val time_map_new = GsonUtils.fromJson<HashMap<String, Long>>(
            time_map,
            object : TypeToken<HashMap<String, Long>>() {}.type
        )
        last_open_time = time_map_new[packageName] ?: 0L
        return last_open_time
    }

}
