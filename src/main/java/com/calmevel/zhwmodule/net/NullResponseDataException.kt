package com.calmevel.zhwmodule.net

/**
 * A successful HTTP answer without a body.
 */
class NullResponseDataException : Exception("无响应数据")
