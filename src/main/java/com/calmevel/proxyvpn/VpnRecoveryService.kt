/*
 * Keeps a recovery service registered with DomainVpn from creation until destruction, and on each
 * start command promotes its notification, then sends a RECOVER action to DomainVpnService, stays
 * sticky, or stops itself.
 */
package com.calmevel.proxyvpn

import android.app.Service
import android.content.Intent
import android.os.IBinder

internal class VpnRecoveryService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        DomainVpn.attachRecovery(this)
    }

    /**
     * The notification is removed before detaching, while this service is still attached.
     */
    override fun onDestroy() {
        VpnNotifications.remove(this)
        DomainVpn.detachRecovery(this)
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int = try {
        VpnNotifications.promote(this, DomainVpn.status.value.phase == VpnPhase.RUNNING)
        if (DomainVpn.canRecover()) {
            startService(Intent(this, DomainVpnService::class.java).setAction("com.calmevel.proxyvpn.RECOVER"))
            START_STICKY
        } else if (DomainVpn.shouldKeepService()) {
            START_STICKY
        } else {
            // Passing startId leaves the service running if a newer start command has arrived
            // since.
            stopSelf(startId)
            START_NOT_STICKY
        }
    } catch (_: RuntimeException) {
        DomainVpn.stop(this)
        stopSelf(startId)
        START_NOT_STICKY
    }
}
