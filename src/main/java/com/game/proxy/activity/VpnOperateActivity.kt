/*
 * Gets the user's VPN consent, starts VpnProxyService and then closes itself. onCreate saves the
 * launching intent's action and calls openVpn. If the system still needs consent, openVpn shows
 * its dialog and sets GameProxy.isOpenConfirmDialog; otherwise it calls onActivityResult directly
 * with RESULT_OK. onActivityResult starts the service on approval, closes the proxy on a cancel of
 * the companion's open action, and always finishes. onDestroy then clears the flag.
 */
package com.game.proxy.activity

import android.content.Context
import android.content.Intent
import android.net.VpnService
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.game.proxy.GameProxy
import com.game.proxy.R
import com.game.proxy.service.VpnProxyService

class VpnOperateActivity : AppCompatActivity() {

    /**
     * Only results that carry this request code start the service.
     */
    private val VPN_REQUEST_CODE = 0x0F
    private var action: String = ""


    private fun openVpn(){
        val intent = VpnService.prepare(this)
        if (intent != null) {
            startActivityForResult(intent, VPN_REQUEST_CODE)
            // The flag stays true while the consent dialog is up; onDestroy resets it once finish
            // has run.
            GameProxy.isOpenConfirmDialog.set(true)
        } else {
            // VPN permission already granted, continue as if the dialog was confirmed
            this.onActivityResult(VPN_REQUEST_CODE, RESULT_OK, null)
        }
    }

    private fun openVpnService() {
        val intent = Intent(this, VpnProxyService::class.java)
        // The service gets the activity's own launch action, which is an empty string when the
        // launching intent had none.
        intent.action = action
        startService(intent)
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (resultCode) {
            RESULT_OK -> when (requestCode) {
                VPN_REQUEST_CODE -> openVpnService()
            }
            // A cancel closes the proxy only when the action is the one the companion sets; any
            // other launch simply finishes.
            RESULT_CANCELED ->  if (action == "ACTION_PROXY_VPN_OPEN") GameProxy.closeProxyService(this)
            else -> {}
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_vpn_operate)
        action = intent.action ?: ""
        openVpn()
    }

    companion object {
        fun openVpn(activity: Context?) {
            val intent = Intent(activity, VpnOperateActivity::class.java)
            // NEW_TASK lets a non-activity context, such as a service, start this activity. A null
            // context skips the start.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.action = "ACTION_PROXY_VPN_OPEN"
            activity?.startActivity(intent)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        GameProxy.isOpenConfirmDialog.set(false)
    }

}
