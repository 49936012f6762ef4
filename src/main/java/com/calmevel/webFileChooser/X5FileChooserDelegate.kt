/*
 * Wraps Tencent X5 WebView file-chooser parameters and callbacks behind Any?-typed methods, so
 * callers need not reference X5 types directly. Each parse method casts its argument with as? and
 * returns a default when the argument is null or not X5 FileChooserParams: no multi-select, no
 * accept types and no capture. The is-checks let a caller test objects before onReceiveValue hands
 * the chosen Uris back to the page.
 */
package com.calmevel.webFileChooser

import android.content.Intent
import android.net.Uri
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient

/**
 * X5 文件选择委托
 *
 * 提供平台无关的接口处理腾讯 X5 WebView 的文件选择功能
 *
 * 使用 Any? 参数，实际的类型检查在运行时进行
 */
object X5FileChooserDelegate {

    /**
     * 创建文件选择 Intent
     */
    fun createIntent(params: Any?): Intent {
        // 运行时类型检查：是否为 X5 FileChooserParams
        val x5Params = params as? WebChromeClient.FileChooserParams

        // Without X5 params, the fallback intent lets the user pick any openable file of any MIME
        // type.
        return x5Params?.createIntent() ?: Intent(Intent.ACTION_GET_CONTENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "*/*"
        }
    }

    /**
     * 解析是否支持多选
     */
    fun parseIsMultipleMode(params: Any?): Boolean {
        val x5Params = params as? WebChromeClient.FileChooserParams
        // 1 为多选模式
        return x5Params?.mode == 1
    }

    /**
     * 解析接受的文件类型
     */
    fun parseAcceptTypes(params: Any?): Array<String> {
        val x5Params = params as? WebChromeClient.FileChooserParams
        return x5Params?.acceptTypes ?: emptyArray()
    }

    /**
     * 解析是否启用捕获模式
     */
    fun parseIsCaptureEnabled(params: Any?): Boolean {
        val x5Params = params as? WebChromeClient.FileChooserParams
        return x5Params?.isCaptureEnabled ?: false
    }

    /**
     * 检查回调对象是否是 X5 ValueCallback
     */
    fun isX5ValueCallback(callback: Any?): Boolean {
        return callback is ValueCallback<*>
    }

    /**
     * 检查 params 对象是否是 X5 FileChooserParams
     */
    fun isX5FileChooserParams(params: Any?): Boolean {
        return params is WebChromeClient.FileChooserParams
    }

    /**
     * 执行 ValueCallback 的 onReceiveValue 方法
     */
    fun onReceiveValue(callback: Any, value: Array<Uri>?) {
        // The cast is unchecked, so a non-ValueCallback argument throws ClassCastException; a null
        // value is passed on to the callback.
        @Suppress("UNCHECKED_CAST")
        (callback as ValueCallback<Array<Uri>?>).onReceiveValue(value)
    }
}
