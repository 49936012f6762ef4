/*
 * Supplies MAC address, Android ID, device model and IMEI, but each getter returns "" until
 * setAgreePrivacy has stored the consent flag. A value is read from utilcode once and cached in an
 * AtomicReference for the life of the process. An empty result is not treated as cached, so it is
 * looked up again on the next call.
 */
package com.calmevel.common.utils

import android.text.TextUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.PhoneUtils
import com.blankj.utilcode.util.SPStaticUtils
import java.util.concurrent.atomic.AtomicReference

object DeviceInfoManage {
    private var macAddress = AtomicReference("")
    private var androidId = AtomicReference("")
    private var deviceModel = AtomicReference("")
    private var imei = AtomicReference("")


    //    Mac地址
    @JvmStatic
    fun getMacAddress(): String {
        if (!isAgreePrivacy()) {
            return ""
        }
        // Empty means either not fetched yet or the lookup returned nothing, so the lookup repeats
        // in both cases.
        if (TextUtils.isEmpty(macAddress.get())) {
            macAddress.set(DeviceUtils.getMacAddress())
        }
        return macAddress.get()
    }

    //    AndroidId
    @JvmStatic
    fun getAndroidId(): String {
        if (!isAgreePrivacy()) {
            return ""
        }
        if (TextUtils.isEmpty(androidId.get())) {
            androidId.set(DeviceUtils.getAndroidID())
        }
        return androidId.get()
    }

    //    设备型号
    @JvmStatic
    fun getDeviceModel(): String {
        if (!isAgreePrivacy()) {
            return ""
        }
        if (TextUtils.isEmpty(deviceModel.get())) {
            deviceModel.set(DeviceUtils.getModel())
        }
        return deviceModel.get()
    }

    //    设备IMEI
    @JvmStatic
    fun getIMEI(): String {
        // Any exception from the consent check or the IMEI lookup yields "" instead of propagating
        // to the caller.
        return try {
            if (!isAgreePrivacy()) {
                return ""
            }
            if (TextUtils.isEmpty(imei.get())) {
                imei.set(PhoneUtils.getIMEI())
            }
            imei.get()
        } catch (e: Exception) {
            ""
        }
    }

    //    设置同意隐私策略
    @JvmStatic
    fun setAgreePrivacy() {
        SPStaticUtils.put("agreePrivacy", true)
    }

    //    是否同意隐私策略
    @JvmStatic
    fun isAgreePrivacy(): Boolean {
        // DeviceTokenUtil.getDeviceToken reads this same "agreePrivacy" key directly, so both
        // places must change together.
        return SPStaticUtils.getBoolean("agreePrivacy", false)
    }

}
