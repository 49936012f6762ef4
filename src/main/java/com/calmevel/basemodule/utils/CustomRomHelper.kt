/*
 * Builds a one-line description of the vendor ROM and its version for the current device and
 * caches a non-empty result in currentInfo. getCustomRomInfo picks a per-brand reader from
 * Build.BRAND. Each reader queries system properties through getProp, which reaches
 * SystemProperties.get by reflection, and returns an empty string when its properties are missing.
 * The Huawei and Honor readers consult isHarmonyOs first so that a HarmonyOS version is preferred.
 * An empty result is not kept, so later calls repeat the lookup and report "unknown" again.
 */
package com.calmevel.basemodule.utils

import android.os.Build
import android.text.TextUtils

import java.util.Locale

object CustomRomHelper {
    /**
     * Starts empty so that the first getCustomRomInfo call runs the brand lookup. After that it
     * holds the last lookup result.
     */
    private var currentInfo: String? = ""
    private fun getMeiZu(): String {
        var currentInfo = ""
        try {
            val method = getProp("ro.build.display.id")
            if (!TextUtils.isEmpty(method)) {
                currentInfo = "Flyme $method"
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return currentInfo
    }

    private fun getOnePlus(): String {
        var currentInfo = ""
        try {
            val methodRom = getProp("ro.rom.version")
            if (!TextUtils.isEmpty(methodRom)) {
                currentInfo = "HydrogenOS $methodRom"
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return currentInfo
    }

    private fun getXiaomi(): String {
        var currentInfo = ""
        try {
            // This property is checked first and wins over the MIUI pair. For example, "1.0.5"
            // gives "Hyper1.0.5", with no space.
            val method = getProp("ro.mi.os.version.incremental")
            if (!TextUtils.isEmpty(method)) {
                currentInfo = "Hyper$method"
                return currentInfo
            }
            val hyperOSMinor = getProp("ro.miui.ui.version.name")
            val hyperOSMajor = getProp("ro.build.version.incremental")
            // Both the MIUI name and the build incremental must be present, otherwise the result
            // stays empty.
            if (!TextUtils.isEmpty(hyperOSMinor) && !TextUtils.isEmpty(hyperOSMajor)) {
                currentInfo = "MIUI $hyperOSMinor $hyperOSMajor"
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return currentInfo
    }

    private fun getProp(propKey: String): String? {
        try {
            val clz = Class.forName("android.os.SystemProperties")
            val getMethod = clz.getMethod("get", String::class.java)
            // The receiver is null because the call goes to a static method. A non-String return
            // or any reflection failure yields null, which TextUtils.isEmpty treats as empty, so
            // callers fall through.
            val target = getMethod.invoke(null, propKey)
            if (target is String) {
                return target
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    private fun getHuawei(): String {
        var currentInfo = ""
        try {
            val harmonyOSInner = getProp("hw_sc.build.platform.version")
            // The platform version is read up front but used only when the brand reports Harmony.
            // Otherwise the EMUI property is returned as it is, without a prefix.
            if (isHarmonyOs()) {
                if (!TextUtils.isEmpty(harmonyOSInner)) {
                    currentInfo = "HarmonyOS $harmonyOSInner"
                    return currentInfo
                }
            }
            val eMUI = getProp("ro.build.version.emui")
            if (!TextUtils.isEmpty(eMUI)) {
                currentInfo = eMUI.toString()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return currentInfo
    }

    /**
     * Any failure in the reflective getOsBrand call, such as a missing class or method, becomes
     * false through runCatching. The brand comparison ignores case.
     */
    private fun isHarmonyOs(): Boolean = runCatching {
        Class.forName("com.huawei.system.BuildEx")
            .run {
                getMethod("getOsBrand")
                    .invoke(this)
            }?.toString().equals("Harmony", true)
    }.getOrNull() ?: false

    private fun getOppo(): String {
        var currentInfo = ""
        try {
            val colorOS = getProp("ro.build.version.opporom")
            if (!TextUtils.isEmpty(colorOS)) {
                currentInfo = "ColorOS $colorOS"
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return currentInfo
    }


    private fun getVivo(): String {
        var currentInfo = ""
        try {
            val osv = getProp("ro.vivo.os.version")
            if (!TextUtils.isEmpty(osv)) {
                currentInfo = "Funtouch $osv"
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return currentInfo
    }

    private fun getHonor(): String {
        var currentInfo = ""
        try {
            val harmonyInner = getProp("hw_sc.build.platform.version")
            // Order of preference is HarmonyOS, then MagicUI, then the bare EMUI version.
            if (isHarmonyOs() && !TextUtils.isEmpty(harmonyInner)) {
                return "HarmonyOS $harmonyInner"
            }
            val magicOS = getProp("ro.build.version.magic")
            if (!TextUtils.isEmpty(magicOS)) {
                currentInfo = "MagicUI $magicOS"
                return currentInfo
            }
            val emui = getProp("ro.build.version.emui")
            if (!TextUtils.isEmpty(emui)) {
                currentInfo = emui.toString()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return currentInfo
    }


    fun getCustomRomInfo(): String {
        if (!TextUtils.isEmpty(currentInfo)) {
            return currentInfo ?: "unknown"
        }
        // Locale.ROOT keeps the lowercasing independent of the device language. Redmi shares the
        // Xiaomi reader and realme shares the OPPO reader, and unlisted brands give an empty
        // string.
        val lowerCase = Build.BRAND.lowercase(Locale.ROOT)
        currentInfo = when (lowerCase) {
            "xiaomi" -> getXiaomi()
            "redmi" -> getXiaomi()
            "huawei" -> getHuawei()
            "oneplus" -> getOnePlus()
            "meizu" -> getMeiZu()
            "oppo" -> getOppo()
            "realme" -> getOppo()
            "vivo" -> getVivo()
            "honor" -> getHonor()
            else -> ""
        }
        // An empty reader result is reported as "unknown".
        return if (!TextUtils.isEmpty(currentInfo)) {
            currentInfo ?: "unknown"
        } else {
            "unknown"
        }
    }
}
