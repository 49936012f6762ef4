// Stand-in for XXPermissions (com.hjq.permissions, not served by any registry), under the names the
// code imports: the library's own handling of a denial, which asks nothing further of the user.
package permissions

object PermissionResultNotifier {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun onDenied(listener: PermissionResultListener, permissions: List<String>, doNotAskAgain: Boolean) {
    }
}
