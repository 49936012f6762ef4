/*
 * Gates sensitive actions behind an environment check that combines a protection SDK token with a
 * server verdict. initSDK should run first, because it sets the businessId used for token requests
 * and role info. setSwitch decides, per fromType, whether checkEnvironment does any work at all.
 * checkEnvironment fetches a token on an IO coroutine, posts an encrypted request, and reports
 * pass or fail plus an order id through the callback on the main dispatcher. Only an explicit
 * server rejection yields a failure; token or request errors let the caller through.
 */
package com.calmevel.common.safety.check.sdk

import android.content.Context
import android.text.TextUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.v_2
import com.calmevel.common.safety.check.SafetyCheckModel
import com.calmevel.common.safety.check.network.ApiService
import com.calmevel.common.safety.check.utils.DataTransUtil
import com.google.gson.JsonObject
import com.netease.htprotect.HTProtect
import com.netease.htprotect.HTProtectConfig
import com.netease.htprotect.result.AntiCheatResult
import com.vallario.network.request.ApiRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object YiDunSDK {
    var businessId: String = ""
    /**
     * Each character is a flag for one fromType, indexed from one; "1" enables the check for that
     * type.
     */
    private var switch: String? = "1111"
    private var isInitSucceed: Boolean = false

    @JvmStatic
    fun checkEnvironment(
        fromType: Int,
        orderId: String?,
        callback: (isPass: Boolean, msg: String, orderId: String) -> Unit
    ) {
        // A disabled check answers at once on the calling thread, unlike the later callbacks,
        // which are posted to the main dispatcher.
        if (!isEnable(fromType)) {
            callback.invoke(true, "通过", "")
            return
        }
        ApiRequest.getDefaultScope().launch(Dispatchers.IO) {
            val tokenResult = getToken()
            v_2.v("易顿token:" + tokenResult?.token)
            if (tokenResult?.code == 200) {
                try {
                    val request = ApiRequest.getDefaultApiService(ApiService::class.java)
                    val detectEntity =
                        ApiRequest.apiRequestAwait<String> {
                            val params = JsonObject()
                            params.addProperty("fromType", fromType)
                            params.addProperty("token", tokenResult.token)
                            // Null or empty order ids are left out, so the check run by login
                            // sends only fromType and token.
                            if (!TextUtils.isEmpty(orderId)) {
                                params.addProperty("orderId", orderId)
                            }
                            val map = DataTransUtil.encrypt(params.toString())
                            request.dunCheck(map)
                        }
                    if (detectEntity?.isSucceed() == true) {
                        // The server's data becomes the reported order id, replacing the caller's
                        // argument.
                        val orderId = detectEntity.data
                        launch(Dispatchers.Main) {
                            callback.invoke(true, "通过", orderId ?: "")
                        }
                    } else {
                        val msg = detectEntity?.message.orEmpty()
                        launch(Dispatchers.Main) {
                            callback.invoke(false, msg, "")
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Any exception during the request lets the user pass rather than blocking
                    // them.
                    launch(Dispatchers.Main) { callback.invoke(true, "通过", "") }
                }
            } else {
                // Reached after every token attempt fails; the check is skipped and reported as a
                // pass.
                launch(Dispatchers.Main) { callback.invoke(true, "通过", "") }
            }
        }
    }

    // Tries up to 4 times, waiting 100 ms after each failed attempt.
    private suspend fun getToken(): AntiCheatResult? {
        return withContext(Dispatchers.IO) {
            var tokenResult: AntiCheatResult? = null
            for (i in 0 until 4) {
                tokenResult = HTProtect.getToken(3000, businessId)
                if (tokenResult?.code == 200) {
                    break
                } else {
                    delay(100)
                }
            }
            // Holds the last attempt's result, which may still be a failure, so the caller checks
            // the code again.
            return@withContext tokenResult
        }
    }

    @JvmStatic
    fun initSDK(context: Context, businessId: String?, userId: String? = "") {
        // Kept for getToken and setRoleInfo; a null id is stored as empty.
        this.businessId = businessId ?: ""
        try {
            val protectConfig = HTProtectConfig()
            protectConfig.channel = SafetyCheckModel.getModelBridge()?.channel.orEmpty()
            protectConfig.setExtraData("userId", userId)
            HTProtect.init(context, businessId, { tag: Int, msg: String ->
                isInitSucceed = tag == 200
            }, protectConfig)

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun isEnable(fromType: Int): Boolean {
        return try {
            // For switch "1111" and fromType 3, substring(2, 3) is "1", so the check is enabled;
            // fromType 0 or beyond the string length throws and yields false, and a null switch
            // compares unequal and also yields false.
            switch?.substring(fromType - 1, fromType) == "1"
        } catch (e: Exception) {
            false
        }
    }

    @JvmStatic
    fun login(userId: String?, userName: String?) {
        try {
            HTProtect.setRoleInfo(businessId, userId, userName, null, null, -1, null)
            // Runs the check for fromType 1 after attaching role info; only a rejection that
            // carries a message is shown to the user.
            checkEnvironment(1, "") { pass, msg, _ ->
                if (!pass && !TextUtils.isEmpty(msg)) {
                    ToastUtils.B(msg)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun loginOut() {
        try {
            HTProtect.logOut()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun setSwitch(switchTag: String?) {
        // Null or empty values keep the previous flags.
        if (!TextUtils.isEmpty(switchTag)) {
            this.switch = switchTag
        }
    }

}
