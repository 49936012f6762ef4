/*
 * Wraps the default MMKV instance in typed getters and setters keyed by string, and stores lists
 * as Gson JSON strings. Every call uses one process-wide store that is opened when the object
 * first loads, so MMKV must be initialized before then.
 */
package com.calmevel.zhwmodule.utils

import android.os.Parcelable

import com.google.gson.Gson
import com.tencent.mmkv.MMKV

object LocalDataUtils {

    private val mmkv: MMKV = MMKV.defaultMMKV()

    fun getInt(key: String, defaultValue: Int) = mmkv.decodeInt(key, defaultValue)

    /**
     * A missing key gives the default, and a null from decodeString becomes an empty string, so
     * the result is never null.
     */
    fun getString(key: String, default: String) = mmkv.decodeString(key, default)?:""

    /**
     * The JSON string is stored under the key, so getString on the same key returns that JSON.
     */
    fun putList(key: String, data: List<*>) {
        mmkv.encode(key, Gson().toJson(data))
    }

    fun getLong(key: String, defaultValue: Long): Long {
        return mmkv.decodeLong(key, defaultValue)
    }

    fun getFloat(key: String, defaultValue: Float): Float {
        return mmkv.decodeFloat(key, defaultValue)
    }

    fun getBool(key: String, defaultValue: Boolean): Boolean {
        return mmkv.decodeBool(key, defaultValue)
    }

    fun getDouble(key: String, defaultValue: Double): Double {
        return mmkv.decodeDouble(key, defaultValue)
    }

    fun putString(key: String, value: String) {
        mmkv.encode(key, value)
    }

    /**
     * Dispatches on runtime type to the matching encode overload. Any other type, such as a List,
     * is not stored, and no error is raised.
     */
    fun put(key: String, value: Any) {
        if (value is Int) {
            mmkv.encode(key, value)
        } else if (value is String) {
            mmkv.encode(key, value)
        } else if (value is Double) {
            mmkv.encode(key, value)
        } else if (value is Long) {
            mmkv.encode(key, value)
        } else if (value is Float) {
            mmkv.encode(key, value)
        } else if (value is Parcelable) {
            mmkv.encode(key, value)
        } else if (value is ByteArray) {
            mmkv.encode(key, value)
        } else if (value is Boolean) {
            mmkv.encode(key, value)
        }
    }

    fun remove(key: String) {
        mmkv.remove(key)
    }

}
