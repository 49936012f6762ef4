/*
 * Sends a router string through a short-lived activity. jump puts a type and a router string into
 * an intent. When the type equals TYPE_ROUTER, onCreate passes the string, with its isProxyRouter
 * flag rewritten, to RouterManage.executeRouter and then finishes.
 */
package com.calmevel.router.proxy

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.calmevel.router.RouterManage

class ProxyActivity : AppCompatActivity() {

    companion object {
        /**
         * This is the only type value onCreate acts on; any other type just finishes.
         */
        const val TYPE_ROUTER = "RouterType"

        @JvmStatic
        fun jump(context: Context, type: String, router: String) {
            val intent = Intent(
                context,
                ProxyActivity::class.java
            )
            intent.putExtra("type", type)
            intent.putExtra("router", router)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        when (intent.getStringExtra("type") ?: "") {
            TYPE_ROUTER -> {
                val router = intent.getStringExtra("router")
                // Only the exact substring isProxyRouter=true is rewritten; a null router is
                // passed on as null.
                RouterManage.executeRouter(this, router?.replace("isProxyRouter=true", "isProxyRouter=false"))
            }
        }
        finish()
    }
}
