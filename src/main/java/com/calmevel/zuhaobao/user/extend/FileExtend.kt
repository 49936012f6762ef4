/*
 * Turns a File into a Uri: a FileProvider content Uri under the package name plus ".provider" from
 * API 24, otherwise a file Uri.
 */
package com.calmevel.zuhaobao.user.extend

import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.Utils
import java.io.File

fun File.toUri(): Uri {
    return if (Build.VERSION.SDK_INT >= 24) {
        FileProvider.getUriForFile(Utils.getApp(), AppUtils.getAppPackageName() + ".provider", this)
    } else {
        Uri.fromFile(this)
    }
}
