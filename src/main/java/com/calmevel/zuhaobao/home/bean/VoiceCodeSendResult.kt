package com.calmevel.zuhaobao.home.bean

/**
 * 语音验证码发送结果；失败时带接口返回的 code 与 message。
 */
data class VoiceCodeSendResult(
    val success: Boolean,
    val code: Int?,
    val message: String?
) {
    companion object {
        fun success() = VoiceCodeSendResult(true, null, null)

        fun failure(code: Int?, message: String?) = VoiceCodeSendResult(false, code, message)
    }
}
