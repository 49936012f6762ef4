/*
 * Stores key/value attributes per SocketChannel in a map of maps. Every method synchronizes on the
 * instance, so threads can share one ObjAttrUtil. A channel's entries live until delObj removes
 * its whole map.
 */
package com.game.proxy.utils

import java.nio.channels.SocketChannel
import java.util.HashMap

/**
 * 用于管理key ，value
 *
 */
class ObjAttrUtil {
    private val objAttrs: MutableMap<SocketChannel?, MutableMap<String, Any>> = HashMap()

    //设置属性，不存在对应的字典时先创建
    @Synchronized
    fun setAttr(socketChannel: SocketChannel?, k: String, value: Any) {
        var data = objAttrs[socketChannel]
        if (data == null) {
            objAttrs[socketChannel] = HashMap()
            data = objAttrs[socketChannel]
        }
        data!![k] = value
    }

    //获取属性，不存在时返回null
    @Synchronized
    fun getAttr(obj: Any?, k: String): Any? {
        // Lookup uses the key's equals and hashCode; a missing channel and a missing key both
        // yield null.
        val data = objAttrs[obj] ?: return null
        return data[k]
    }

    //删除属性，不存在对应的字典时先创建
    @Synchronized
    fun delAttr(socketChannel: SocketChannel, k: String, value: Any?) {
        // Removing a key from a channel with no attributes still leaves an empty map registered
        // for it.
        var data = objAttrs[socketChannel]
        if (data == null) {
            objAttrs[socketChannel] = HashMap()
            data = objAttrs[socketChannel]
        }
        data!!.remove(k)
    }
    @Synchronized
    fun delObj(obj: Any?) {
        objAttrs.remove(obj)
    }
}
