/*
 * Shows a permission screen and asks Android for VPN consent, then either reports the outcome or
 * starts NoFlowVpnServer. A boolean extra chosen by the two launchers selects the mode. With it
 * set, success and failure both go to ProxyCheckHelper.operationResultListener. Without it,
 * consent starts NoFlowVpnServer and only refusal is reported. The activity finishes itself once
 * the outcome is handled.
 */
package com.calmevel.common.proxycheck

import android.content.Context
import android.content.Intent
import android.net.VpnService
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import com.calmevel.common.R

class VpnRequestActivity : AppCompatActivity() {
    companion object {


        /**
         * Sets no extra, so the activity runs in VPN-start mode.
         */
        fun start(context: Context) {
            val intent = Intent(context, VpnRequestActivity::class.java)
            // Lets callers without an activity context launch the screen.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }

        fun requestPermission(context: Context){
            Intent(context, VpnRequestActivity::class.java).apply {
                this.putExtra("isRequestPermission", true)
                context.startActivity(this)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_request_permission)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val isRequestPermission = intent.getBooleanExtra("isRequestPermission", false)
        findViewById<View>(R.id.tipsView)!!.visibility = if(isRequestPermission) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.permissionDesc)!!.text = "为了保护您的上号和隐私安全，我们需要申请VPN权限"
        // Registered in onCreate, before the activity starts; the callback always ends with
        // finish.
        val launch = registerForActivityResult( ActivityResultContracts.StartActivityForResult() ) {
            if(it.resultCode == RESULT_OK) {
                if(isRequestPermission) ProxyCheckHelper.operationResultListener?.onResult(true)
                else{
                    NoFlowVpnServer.start(this)
                }
            }else {
                ProxyCheckHelper.operationResultListener?.onResult(false)
            }
            finish()
        }
        // Returns null when consent is already held, so the dialog is skipped.
        val intent = VpnService.prepare(this)
        if(intent != null) {
            launch.launch(intent)
        }else {
            if(isRequestPermission) ProxyCheckHelper.operationResultListener?.onResult(true)
            else{
                NoFlowVpnServer.start(this)
            }
            finish()
        }
    }
}
