/*
 * Concrete request screen that turns the permissions from its intent into one PermissionChecker
 * request, with itself as the result listener. An empty list or a failed request finishes the
 * screen at once.
 */
package com.vallario.request.permission

import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.Keep

import permissions.PermissionChecker

@Keep
class RequestPermissionActivity : BaseRequestPermissionActivity() {

    override fun onRegisterResultApi() {
        ActivityResultContracts.RequestMultiplePermissions()
        val permissions = requestPermissions
        // With no permissions, the granted callback is cleared and the screen closes. No callback
        // is invoked.
        if (permissions.isEmpty()) {
            RequestPermission.requestPermissionCallback = null
            finish()
            return
        }
        try {
            val requester = PermissionChecker.create(this)
            for (permission in permissions) {
                requester.permission(permission)
            }
            // Results are delivered to onGranted and onDenied in the base class.
            requester.request(this)
        } catch (e: Exception) {
            e.printStackTrace()
            // On failure the exception message is shown as a toast and the activity closes without
            // notifying the callbacks.
            Toast.makeText(this, e.message, Toast.LENGTH_SHORT).show()
            finish()
        }
    }
}
