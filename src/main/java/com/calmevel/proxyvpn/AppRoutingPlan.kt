/*
 * Decides which apps' traffic the VPN carries and, in compatibility mode, which app owns each
 * proxied flow. `configure` is applied to the `VpnService.Builder` before the tunnel is built.
 * `owner` is then asked about individual flows. In standard mode the tunnel is limited to the
 * target packages, so every flow counts as a target. In compatibility mode the owning UID is
 * looked up through `ConnectivityManager`, mapped back from an SDK sandbox UID, and compared with
 * the UIDs of the configured packages.
 */
package com.calmevel.proxyvpn

import android.annotation.TargetApi
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.VpnService
import android.os.Build
import java.io.IOException
import java.net.InetSocketAddress

internal class AppRoutingPlan(
    private val context: Context,
    private val config: VpnConfig,
) {
    val compatibility = config.appRouting == VpnAppRouting.COMPATIBILITY
    private val packages = config.targetPackageNames.toSet()
    private val pm = context.packageManager

    @Throws(PackageManager.NameNotFoundException::class)
    fun configure(builder: VpnService.Builder) {
        // `addAllowedApplication` limits the tunnel to the listed packages and throws
        // `NameNotFoundException` for one that is not installed.
        if (!compatibility) {
            for (pkg in config.targetPackageNames) builder.addAllowedApplication(pkg)
            VpnLog.routing("STANDARD", config.targetPackageNames.size, 0)
            return
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            error("Compatibility routing requires Android 10")
        }
        val vpnUid = context.applicationInfo.uid
        // True when a target shares the VPN app's UID. Excluding the VPN's own package would then
        // also exclude that target. A missing package throws here and aborts `configure`.
        val direct = config.targetPackageNames.any { pkg ->
            pm.getApplicationInfo(pkg, 0).uid == vpnUid
        }
        if (!direct) builder.addDisallowedApplication(context.packageName)
        // The last argument counts the excluded apps: 0 or 1.
        VpnLog.routing("COMPATIBILITY", packages.size, if (direct) 0 else 1)
    }

    fun owner(source: FlowSource, destination: SocksAddress, protocol: Int): FlowOwner {
        if (!compatibility) return FlowOwner.TARGET
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return FlowOwner.UNKNOWN
        // Any failure here, such as a source or destination that is not an IP literal, becomes -1
        // and then `UNKNOWN`.
        val uid = try {
            Api29.owner(context, source.address, destination, protocol)
        } catch (_: Exception) {
            -1
        }
        val owner = if (uid < 0) FlowOwner.UNKNOWN
        else try {
            val appUid = applicationOwnerUid(uid, Build.VERSION.SDK_INT)
            // An uninstalled package counts as no match instead of failing the whole lookup.
            val target = config.targetPackageNames.any { pkg ->
                try {
                    pm.getApplicationInfo(pkg, 0).uid == appUid
                } catch (_: PackageManager.NameNotFoundException) {
                    false
                }
            }
            // `DIRECT` means the owner was identified and is not a target.
            if (target) FlowOwner.TARGET else FlowOwner.DIRECT
        } catch (_: Exception) {
            FlowOwner.UNKNOWN
        }
        VpnLog.owner(protocol, destination, uid, owner)
        return owner
    }

    @TargetApi(Build.VERSION_CODES.Q)
    object Api29 {
        @Throws(IOException::class)
        fun owner(
            context: Context,
            source: SocksAddress,
            dest: SocksAddress,
            protocol: Int,
        ): Int {
            // `getConnectionOwnerUid` needs resolved socket addresses, so a host that `literalIp`
            // cannot turn into an address raises `IOException`.
            val local = literalIp(source.host) ?: throw IOException("Missing source IP")
            val remote = literalIp(dest.host) ?: throw IOException("Missing original destination IP")
            return context.getSystemService(ConnectivityManager::class.java).getConnectionOwnerUid(
                protocol,
                InetSocketAddress(local, source.port),
                InetSocketAddress(remote, dest.port),
            )
        }
    }
}
