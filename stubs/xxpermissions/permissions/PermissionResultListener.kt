// Stand-in for XXPermissions (com.hjq.permissions, not served by any registry), under the names the
// code imports: told which of the requested permissions were granted and which denied.
package permissions

interface PermissionResultListener {
    /** [isAllGranted] is true when nothing was denied. */
    fun onGranted(permissions: MutableList<String>, isAllGranted: Boolean)

    /** [doNotAskAgain] is true when some denied permission can no longer be asked for. */
    fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
    }
}
