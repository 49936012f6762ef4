package com.calmevel.pay.bean

import com.vallario.network.data.BaseResponseBean

/**
 * Pay 模块通用响应体实现。
 * 解析后端返回的统一数据结构 `{ code, desc, data, timestamp, token }`。
 */
class ResponseBean<T> : BaseResponseBean<T>() {

    /** 返回码，字符串类型，"0" 表示成功 */
    private var code: String? = null
    /** 描述信息 */
    private var desc: String? = null
    /** 业务数据实体 */
    private var data: T? = null
    /** 服务器时间戳 */
    private var timestamp: Long = 0
    /** Token */
    private var token: String? = null

    /** 获取业务数据 */
    override fun getBody(): T? = data

    /** 将字符串 code 转为 int，code 为空或解析失败返回 -1 */
    override fun getCode(): Int = try {
        // A null code gives -1 without parsing. "00" parses to 0, yet isSucceed stays false
        // because it compares the raw string.
        code?.let { Integer.parseInt(it) } ?: -1
    } catch (e: Exception) {
        // Non-numeric text such as "abc" ends up here, so -1 also stands for an unparseable code.
        e.printStackTrace()
        -1
    }

    /** 获取描述信息 */
    override fun getMessage(): String? = desc

    /** 获取服务器时间戳 */
    override fun getTimestamp(): Long = timestamp

    /** code="0" 表示接口调用成功 */
    override fun isSucceed(): Boolean = code == "0"
}
