package com.calmevel.common.safety.check.utils

import com.calmevel.safety.check.utils.AesUtils

/** The payload cipher of the server calls: the same AES as com.calmevel.safety.check.utils.AesUtils. */
object DataTransUtil {

    @JvmStatic
    fun encrypt(data: String): String = AesUtils.encrypt(data)

    @JvmStatic
    fun decrypt(data: String): String? = AesUtils.decrypt(data)
}
