/*
 * Stores key-value attributes for each SocketChannel in a map of its own, created on first use by
 * setAttr or delAttr. Every method is synchronized on the instance, so the inner HashMaps are only
 * touched while that lock is held.
 */
package com.game.proxy.bean

import java.nio.channels.SocketChannel
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap

class TCPParams {
    // 使用 ConcurrentHashMap 保证多线程安全
    private val objAttrs = ConcurrentHashMap<SocketChannel, MutableMap<String, Any>>()

    /**
     * 删除指定数据的属性
     */
    @Synchronized
    fun delAttr(socketChannel: SocketChannel, k: String, value: Any?) {
        // Even when the key is absent, an unknown channel still gets an empty map, which stays
        // until delObj removes it.
        var objAttr = objAttrs[socketChannel]
        if (objAttr == null) {
            objAttrs[socketChannel] = HashMap()
            objAttr = objAttrs[socketChannel]
        }
        objAttr?.remove(k)
    }

    /**
     * 删除对象
     */
    @Synchronized
    fun delObj(obj: Any?) {
        // Drops all of the channel's attributes; getAttr then returns null for any key.
        objAttrs.remove(obj)
    }

    /**
     * 获取指定数据的属性
     */
    @Synchronized
    fun getAttr(obj: Any, k: String): Any? {
        val objAttr: MutableMap<String, Any>? = objAttrs[obj]
        return objAttr?.get(k)
    }

    /**
     * 设置数据属性
     */
    @Synchronized
    fun setAttr(socketChannel: SocketChannel, k: String, value: Any) {
        var objAttr = objAttrs[socketChannel]
        if (objAttr == null) {
            objAttrs[socketChannel] = HashMap()
            objAttr = objAttrs[socketChannel]
        }
        objAttr?.put(k, value)
    }
}
