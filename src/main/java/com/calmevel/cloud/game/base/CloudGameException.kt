/*
 * Defines an exception that carries a numeric error code next to its message, with the known code
 * values kept as mutable fields in the companion object.
 */
package com.calmevel.cloud.game.base

import androidx.annotation.Keep

/**
 * description 自定义错误类型
 */
@Keep
class CloudGameException(var errorCode: Int, message: String) : Exception(message) {
    companion object {
        var INIT_ERROR_CODE = 1
        var NO_FILE_ERROR = 2
        var FIND_FILE_ERROR = 3
        var NO_PERMISSION_ERROR = 4
    }
}
