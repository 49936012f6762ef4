/*
 * Lazily caches the Android ID, and fetches it only after the user has agreed to the privacy
 * agreement.
 */
package com.calmevel.basemodule

import com.blankj.utilcode.util.DeviceUtils

object CacheHelper {

    val androidId: String
        get() {
            if (UserDao.isAgreePrivacyAgreement) {
                if (mAndroidId.isEmpty()) {
                    mAndroidId = DeviceUtils.getAndroidID()
                }
            }
            return mAndroidId
        }

    /**
     * Volatile so that a fetched ID is visible across threads.
     */
    @Volatile
    private var mAndroidId = ""
}
