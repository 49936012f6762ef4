package com.calmevel.zuhaobao.home.bean

import androidx.annotation.Keep

/**
 * 语音验证码配置：是否开启、短信发出多少秒后显示语音入口、人机验证场景。
 */
@Keep
data class VoiceCodeConfigBean(
    val enabled: Boolean?,
    val showAfterSeconds: Int?,
    val captchaSceneId: String?,
    val encryptedSceneId: String?
) {
    val isEnabled: Boolean
        get() = enabled == true

    /** A missing or negative delay counts as 0. */
    val safeShowAfterSeconds: Int
        get() = (showAfterSeconds ?: 0).coerceAtLeast(0)
}
