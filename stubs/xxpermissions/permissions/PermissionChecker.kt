// Stand-in for XXPermissions (com.hjq.permissions, not served by any registry), under the names the
// code imports: checks permissions (the overlay permission through Settings.canDrawOverlays), asks
// for them through a headless fragment, and opens the system settings page for them.
package permissions

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

object PermissionChecker {

    @JvmStatic
    fun isGrantedPermission(context: Context, permission: String): Boolean =
        if (permission == Manifest.permission.SYSTEM_ALERT_WINDOW) Settings.canDrawOverlays(context)
        else ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    @JvmStatic
    fun isGrantedList(context: Context, permissions: List<String>): Boolean =
        permissions.all { isGrantedPermission(context, it) }

    @JvmStatic
    fun isGrantedGroups(context: Context, permissions: Array<out String>): Boolean =
        permissions.all { isGrantedPermission(context, it) }

    /** Not granted, and the system will no longer show its request dialog for it. */
    @JvmStatic
    fun isPermanentlyDenied(activity: Activity, permission: String): Boolean =
        !isGrantedPermission(activity, permission) &&
            permission != Manifest.permission.SYSTEM_ALERT_WINDOW &&
            !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)

    @JvmStatic
    fun openPermissionSettings(context: Context, permission: String) = openPermissionSettingsList(context, listOf(permission))

    @JvmStatic
    fun openPermissionSettingsGroups(context: Context, permissions: Array<out String>) =
        openPermissionSettingsList(context, permissions.toList())

    @JvmStatic
    fun openAppSettings(context: Context, permissions: List<String>) = openPermissionSettingsList(context, permissions)

    /** The overlay settings page when the overlay permission is among them, else the app's details page. */
    @JvmStatic
    fun openPermissionSettingsList(context: Context, permissions: List<String>) {
        val uri = Uri.parse("package:" + context.packageName)
        val intent = if (Manifest.permission.SYSTEM_ALERT_WINDOW in permissions)
            Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, uri)
        else Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    @JvmStatic
    fun create(activity: FragmentActivity) = Requester(activity)

    class Requester internal constructor(private val activity: FragmentActivity) {
        private val permissions = ArrayList<String>()

        fun permission(permission: String) = apply { if (permission !in permissions) permissions.add(permission) }

        fun request(listener: PermissionResultListener) {
            if (isGrantedList(activity, permissions)) {
                listener.onGranted(ArrayList(permissions), true)
                return
            }
            val fragment = RequestFragment()
            fragment.arguments = Bundle().apply { putStringArray("permissions", permissions.toTypedArray()) }
            fragment.listener = listener
            activity.supportFragmentManager.beginTransaction().add(fragment, "permissions.request").commitAllowingStateLoss()
        }
    }

    class RequestFragment : Fragment() {
        internal var listener: PermissionResultListener? = null
        private var asked = false

        override fun onStart() {
            super.onStart()
            if (asked) return
            asked = true
            @Suppress("DEPRECATION")
            requestPermissions(requireArguments().getStringArray("permissions") ?: emptyArray(), 1)
        }

        @Deprecated("Deprecated in Java")
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            val activity = requireActivity()
            val granted = ArrayList<String>()
            val denied = ArrayList<String>()
            permissions.forEachIndexed { i, p ->
                if (grantResults.getOrNull(i) == PackageManager.PERMISSION_GRANTED) granted.add(p) else denied.add(p)
            }
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            val target = listener ?: return
            if (granted.isNotEmpty()) target.onGranted(granted, denied.isEmpty())
            if (denied.isNotEmpty()) target.onDenied(denied, denied.any { isPermanentlyDenied(activity, it) })
        }
    }
}
