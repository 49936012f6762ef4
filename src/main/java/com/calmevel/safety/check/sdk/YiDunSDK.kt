/*
 * Wraps the HTProtect SDK so app flows can run an environment risk check. initSDK registers the
 * SDK, and login sets role info and then checks fromType 1. checkEnvironment gets a token on the
 * IO dispatcher, sends it encrypted to the server and returns the verdict to the caller on Main. A
 * switch string, replaceable through setSwitch, decides which fromType values are checked. A
 * failed token fetch or an exception counts as safe; only a null or unsuccessful server response
 * counts as unsafe.
 */
package com.calmevel.safety.check.sdk

import android.content.Context
import android.text.TextUtils
import com.blankj.utilcode.util.ToastUtils
import com.calmevel.basemodule.utils.ChannelUtils
import com.calmevel.safety.check.api.SafetyCheckModelApiService
import com.calmevel.safety.check.utils.AesUtils
import com.google.gson.JsonObject
import com.netease.htprotect.HTProtect
import com.netease.htprotect.HTProtectConfig
import com.vallario.network.request.ApiRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 *
 * 易盾
 *
 */
object YiDunSDK {
    private const val businessId = "YOUR_BUSINESS_ID"

    /**
     * Character fromType-1 must be "1" for that flow to be checked; e.g. "1011" with fromType 2
     * reads "0", so the check is skipped.
     */
    private var switchConfig:String? = "1111"
    private var isInitSucceed = false

    @JvmStatic
    fun checkEnvironment(fromType: Int, callback:(isSafe: Boolean, desc:String, data:String)->Unit){
        if (!isEnable(fromType)){
            callback(true, "通过", "")
            return
        }

        ApiRequest.getDefaultScope().launch(Dispatchers.IO) {
            val tokenData = HTProtect.getToken(3000, businessId)
            if (tokenData.code!=200){
                //token获取失败默认通过
                launch(Dispatchers.Main){
                    callback(true, "通过", "")
                }
                return@launch
            }

            try {
                val service = ApiRequest.getDefaultApiService(SafetyCheckModelApiService::class.java)
                val responseBean = ApiRequest.apiRequestAwait {
                    // The JSON {fromType, token} is encrypted by AesUtils before dunCheck is
                    // called.
                    service.dunCheck(AesUtils.encrypt(JsonObject().apply {
                        addProperty("fromType", fromType)
                        addProperty("token", tokenData.token)
                    }.toString()))
                }
                if (responseBean!=null && responseBean.isSucceed()){
                    launch(Dispatchers.Main){
                        // On success the server's data string is passed on, or empty if it is
                        // null.
                        callback(true, "通过", responseBean.data ?: "")
                    }
                }else{
                    launch(Dispatchers.Main){
                        // The unsafe result carries the server's desc, which is empty when the
                        // response itself is null.
                        callback(false, responseBean?.desc ?: "", "")
                    }
                }

            }catch (e: Exception){
                e.printStackTrace()
                launch(Dispatchers.Main){
                    callback(true, "通过", "")
                }
            }
        }
    }

    @JvmStatic
    fun initSDK(context: Context, userId:String? = "", userName:String? = ""){
        try {
            val config = HTProtectConfig()
            config.channel = ChannelUtils.getChannel()
            config.setExtraData("userId", userId)
            // isInitSucceed becomes true only when the init callback reports code 200.
            HTProtect.init(context, businessId, { i, _ ->
                isInitSucceed = i == 200 }, config)
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    private fun isEnable(fromType: Int):Boolean{
        return try {
            // A null switch gives null, which is not "1", so the flow is disabled; fromType 0 or
            // past the string's length throws, and the catch also returns false.
            switchConfig?.substring(fromType-1, fromType) == "1"
        }catch (e: Exception){
            false
        }
    }

    @JvmStatic
    fun login(userId: String?, userName: String?){
        try {
            HTProtect.setRoleInfo(businessId, userId, userName, null,
                null, -1, null)
            // Only an unsafe result with a non-empty desc shows a toast; data is ignored.
            checkEnvironment(1){ isSafe, desc, data ->
                if (!isSafe){
                    if (!TextUtils.isEmpty(desc)) {
                        ToastUtils.showShort(desc)
                    }
                }
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun loginOut(){
        try {
            HTProtect.logOut()
        }catch (e: Exception){
            e.printStackTrace()
        }
    }


    @JvmStatic
    fun setSwitch(switchValue:String?){
        // A null or empty value is ignored, so the previous switch string stays in effect.
        if (!TextUtils.isEmpty(switchValue)){
            switchConfig = switchValue
        }
    }
}
