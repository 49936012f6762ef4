/*
 * Derives a device token by concatenating the Android ID, a hardware serial and several Build
 * fields, hashing the result with SHA-1 and storing it as uppercase hex under "QuDeviceId" in
 * SPStaticUtils. Later calls reuse the stored id. getDeviceToken hands the token out only when the
 * "agreePrivacy" flag is set, and the holder object computes it at most once per process.
 */
package com.calmevel.common.utils

import android.annotation.SuppressLint
import android.os.Build
import android.text.TextUtils
import com.blankj.utilcode.util.SPStaticUtils
import java.security.MessageDigest
import java.util.Locale

class DeviceTokenUtil {
    object DeviceTokenUtilHolder {
        /**
         * Initialized on first access to the holder object, which happens only inside
         * getDeviceToken after its consent check passes.
         */
        val deviceToken = getQuDeviceId()
    }

    companion object {
        @JvmStatic
        val macAddress: String
            get() = DeviceInfoManage.getMacAddress()
        @JvmStatic
        val androidId: String
            get() = DeviceInfoManage.getAndroidId()

        private fun SHA1Encode(sourceString: String): ByteArray {
            // If the digest cannot be created, the empty array is returned, which bytesToHex turns
            // into an empty token.
            var result = byteArrayOf()
            try {
                val md = MessageDigest.getInstance("SHA1")
                md.reset()
                md.update(sourceString.toByteArray())
                result = md.digest()
            } catch (e: Exception) {
            }
            return result
        }

        private fun bytesToHex(bytes: ByteArray): String {
            val md5str = StringBuilder()
            var digital: Int
            for (i in bytes.indices) {
                // Bytes are signed, so adding 256 maps them to 0..255: byte -1 becomes 255, giving
                // "ff" and then "FF". A byte of 10 gets the leading "0", giving "0a" and then
                // "0A". A 20-byte SHA-1 digest therefore yields 40 characters.
                digital = bytes[i].toInt()
                if (digital < 0) {
                    digital += 256
                }
                if (digital < 16) {
                    md5str.append("0")
                }
                md5str.append(Integer.toHexString(digital))
            }
            return md5str.toString().uppercase(Locale.CHINA)
        }

        fun getDeviceToken(): String {
            return if (SPStaticUtils.getBoolean("agreePrivacy", false)) {
                DeviceTokenUtilHolder.deviceToken
            } else {
                ""
            }
        }


        private val board: String
            get() = Build.BOARD

        private val brand: String
            get() = Build.BRAND

        private val device: String
            get() = Build.DEVICE

        private val fingerprint: String
            get() = Build.FINGERPRINT

        private val manufacturer: String
            get() = Build.MANUFACTURER

        private val product: String
            get() = Build.PRODUCT

        @get:SuppressLint("MissingPermission")
        private val serial: String
            get() {
                // Sources are tried in order: Build.SERIAL, then the ro.serialno system property
                // through reflection, then Build.getSerial on API 26 and above. The first value
                // that is neither "" nor "unknown" returns early.
                var serial = ""
                try {
                    serial = Build.SERIAL
                    if (serial != "" && serial != "unknown") {
                        return serial
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                try {
                    val c = Class.forName("android.os.SystemProperties")
                    val get = c.getMethod("get", String::class.java)
                    serial = get.invoke(c, "ro.serialno").toString()
                    if (serial != "" && serial != "unknown") {
                        return serial
                    }
                    if (Build.VERSION.SDK_INT >= 26) {
                        // If getSerial throws, the catch below keeps whatever the reflection step
                        // produced.
                        serial = Build.getSerial()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return serial
            }


        private fun getQuDeviceId(): String {
            val KEY_DEVICE_ID = "QuDeviceId"
            var id: String = SPStaticUtils.getString(KEY_DEVICE_ID, "")
            // A stored id takes precedence, so hashing runs only when storage holds no value or an
            // empty one.
            if (TextUtils.isEmpty(id)) {
                val androidId = androidId
                val board = board
                val brand = brand
                val device = device
                val fingerprint = fingerprint
                val manufacturer = manufacturer
                val product = product
                val serial = serial
                // The order and choice of fields fix the hash: changing either produces a
                // different token for any install that has no stored id.
                val tmpName =
                    androidId + serial + board + brand + device + fingerprint + manufacturer + product
                id = bytesToHex(SHA1Encode(tmpName))
                SPStaticUtils.put(KEY_DEVICE_ID, id)
            }

            return id
        }
    }
}
