/*
 * Checks whether the app is exempt from Android battery optimizations, and opens the system prompt
 * that asks the user to grant that exemption; both methods need API 23.
 */
package com.calmevel.zuhaobao.common.widget.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import androidx.annotation.RequiresApi
import com.calmevel.zuhaobao.MainApplication

/**
 * 电池优化
 */
object PowerUtils {
    @RequiresApi(Build.VERSION_CODES.M)
    fun isIgnoringBatteryOptimizations() : Boolean {
        var isIgnoring = false
        // If the service is not a PowerManager, the result stays false.
        val powerManager = MainApplication.mContext.getSystemService(Context.POWER_SERVICE)
        if (powerManager is PowerManager) {
            isIgnoring =
                powerManager.isIgnoringBatteryOptimizations(MainApplication.mContext.packageName)
        }
        return isIgnoring
    }


    @SuppressLint("BatteryLife")
    @RequiresApi(Build.VERSION_CODES.M)
    fun requestIgnoreBatteryOptimizations(context: Context) {
        // The request names this app's own package. Exceptions, such as no activity handling the
        // intent, are printed instead of thrown.
        try {
            val intent = Intent()
            intent.action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
            intent.data = Uri.parse("package:" + MainApplication.mContext.packageName)
            context.startActivity(intent)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }
}
