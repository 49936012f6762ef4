/*
 * Enumerates three return sources: user return, SDK callback and prompt return.
 */
package com.calmevel.pay.listener

enum class PayReturnSource {
    USER_RETURN, SDK_CALLBACK, PROMPT_RETURN
}
