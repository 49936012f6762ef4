package compat

import android.os.Build
import android.view.WindowManager

/**
 * Sets how a window is laid out around the display cutout (API 28 and up; earlier it does nothing).
 */
object DisplayCutoutHelper {
    @JvmStatic
    fun setCutoutMode(params: WindowManager.LayoutParams, mode: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            params.layoutInDisplayCutoutMode = mode
        }
    }
}
