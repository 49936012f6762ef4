package com.vallario.request.permission

import android.content.Context
import com.vallario.request.permission.callback.RequestPermissionAllGrantedCallback
import com.vallario.request.permission.callback.RequestPermissionDeniedCallback
import com.vallario.request.permission.callback.RequestPermissionGrantedCallback

/**
 * Collects the permissions, the description shown while asking and the callbacks of one request;
 * request() hands them to RequestPermission.
 */
class RequestPermissionBuilder(private val context: Context) {

    internal val permissions = ArrayList<String>()
    internal var permissionsDesc: String? = null
    internal var isOpenDeniedForeverDialog = false
    internal var requestCallback: RequestPermissionGrantedCallback? = null
    internal var deniedForeverCallback: RequestPermissionDeniedCallback? = null
    internal var allGrantedCallback: RequestPermissionAllGrantedCallback? = null

    fun addPermissions(permission: String) = apply { permissions.add(permission) }

    fun addPermissions(permissions: Array<String>) = apply { this.permissions.addAll(permissions) }

    fun permissionsDesc(desc: String?) = apply { permissionsDesc = desc }

    /**
     * Offers the settings page when a permission is denied for good.
     */
    fun openDeniedForeverDialog(open: Boolean) = apply { isOpenDeniedForeverDialog = open }

    fun setOnGrantedCallback(callback: RequestPermissionGrantedCallback) = apply { requestCallback = callback }

    fun setOnDeniedCallback(callback: RequestPermissionDeniedCallback) = apply { deniedForeverCallback = callback }

    fun setOnAllGrantedCallback(callback: RequestPermissionAllGrantedCallback) = apply { allGrantedCallback = callback }

    fun request() {
        RequestPermission.requestPermission(context, this)
    }
}
