/*
 * Takes a photo with the system camera into a newly created Uri and hands that Uri back to the
 * caller's callback. launch2camera picks the output Uri, stores the callback and requests camera
 * and storage permissions. The permission result decides whether the camera starts, and the
 * camera's Boolean result returns to onActivityResult, which turns it into a Uri. outputUri and
 * callback are shared fields written on every call, so a second call before the first result
 * arrives replaces both and the earlier callback is no longer reached.
 */
package com.vallario.result.api

import android.Manifest
import android.net.Uri
import android.os.Build
import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.vallario.expand.getPrivateCacheUri
import com.vallario.expand.getPublicDownloadUri

class TakePictureUriLauncher(activity: AppCompatActivity) :
    BaseResultApi<Uri, Boolean>(activity, ActivityResultContracts.TakePicture()),
    ActivityResultCallback<Boolean> {

    /**
     * Written by launch2camera before permissions are requested; read when the camera is launched
     * and again when success is reported.
     */
    private var outputUri: Uri? = null
    private var callback: ActivityResultCallback<Uri>? = null

    /**
     * All three are requested together on each call, but storage denials only stop the camera
     * below Android Q, as the denial check below shows.
     */
    private val permissions = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )

    private val permissionLauncher: ActivityResultLauncher<Array<String>> =
        activity.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            // Starts true; a camera denial, or a storage denial before scoped storage, clears it,
            // and launch is blocked after all denials are toasted.
            var isGrant = true
            // 逐个检查，所有被拒绝的权限都会提示
            it.map { (key, value) ->
                if (!value) {
                    when (key) {
                        Manifest.permission.READ_EXTERNAL_STORAGE -> {
                            Toast.makeText(activity, "读取存储权限被拒绝", Toast.LENGTH_SHORT).show()
                        }

                        Manifest.permission.WRITE_EXTERNAL_STORAGE -> {
                            Toast.makeText(activity, "写入存储权限被拒绝", Toast.LENGTH_SHORT).show()
                        }

                        Manifest.permission.CAMERA -> {
                            Toast.makeText(activity, "相机权限被拒绝", Toast.LENGTH_SHORT).show()
                        }
                    }
                    // Example: on Android Q or later a denied WRITE_EXTERNAL_STORAGE is still
                    // toasted but leaves isGrant true, so the camera opens; on Android P the same
                    // denial keeps it closed.
                    if (key == Manifest.permission.CAMERA || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        isGrant = false
                    }
                }
            }
            // Launches the camera only when the required permissions were granted; this instance
            // receives the camera result.
            if (isGrant) launch(outputUri, this)
        }


    /**
     * 启动系统相机
     * 注意：如果需要持久保存使用公共的（isPublic = true）
     * @param callback 拍照成功时返回输出的Uri，失败时返回Uri.EMPTY
     * @param isPublic true=公共的 | false=私有的
     */
    fun launch2camera(callback: ActivityResultCallback<Uri>, isPublic: Boolean) {
        // Each call passes a file name built from the current millisecond time, so successive
        // photos are not given the same name.
        outputUri = if (isPublic) {
            getPublicDownloadUri(activity,
                "image/*",
                "temp_${System.currentTimeMillis()}.jpg"
            )
        } else {
            getPrivateCacheUri(activity,
                "image/*",
                "temp_${System.currentTimeMillis()}.jpg"
            )
        }
        this.callback = callback
        // The camera is started from the permission callback, not here, so it runs only after the
        // user has answered the request.
        permissionLauncher.launch(permissions)
    }

    override fun onActivityResult(result: Boolean) {
        // A successful capture returns the stored Uri, or Uri.EMPTY if none was set; a failed or
        // cancelled capture also yields Uri.EMPTY, so callers check for Uri.EMPTY, never null.
        if (result) callback?.onActivityResult(outputUri ?: Uri.EMPTY)
        else callback?.onActivityResult(Uri.EMPTY)
    }
}
