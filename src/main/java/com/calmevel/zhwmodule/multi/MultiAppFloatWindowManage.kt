/*
 * Keeps one process-wide list of float-window tags and runs the EasyFloat hide, show or dismiss
 * call for each tag on the UI thread. The copy-on-write list lets tags be added or removed from
 * any thread while a bulk pass iterates its own snapshot. dismissAll leaves the tags in the list,
 * so only removeTag takes them out.
 */
package com.calmevel.zhwmodule.multi

import com.blankj.utilcode.util.ThreadUtils
import com.lzf.easyfloat.EasyFloat
import java.util.concurrent.CopyOnWriteArrayList

object MultiAppFloatWindowManage {
    private val existFloatTags = CopyOnWriteArrayList<String>()
    /**
     * 添加悬浮窗标签
     * @param tag 悬浮窗标签
     */
    fun addTag(tag: String?) {
        // The duplicate check keeps each tag once, so a repeated addTag does not make the bulk
        // passes act twice on one window.
        if (!existFloatTags.contains(tag)) {
            existFloatTags.add(tag ?: "")
        }
    }

    /**
     * 删除悬浮窗标签
     * @param tag 悬浮窗标签
     */
    fun removeTag(tag: String?) {
        existFloatTags.remove(tag)
    }

    fun hideAll() {
        ThreadUtils.runOnUiThread {
            existFloatTags.forEach {
                EasyFloat.hide(it)
            }
        }
    }

    fun showAll() {
        ThreadUtils.runOnUiThread {
            existFloatTags.forEach {
                EasyFloat.show(it)
            }
        }
    }

    fun dismissAll() {
        ThreadUtils.runOnUiThread {
            existFloatTags.forEach {
                EasyFloat.dismiss(it, true)
            }
        }
    }
}
