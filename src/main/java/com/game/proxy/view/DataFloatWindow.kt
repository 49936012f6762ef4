/*
 * A floating overlay that shows running packet counts and server status for a forward proxy and a
 * reverse proxy. Four Long counters each pair with one TextView label. Every public method
 * launches a coroutine on the main dispatcher, so callers on any thread never touch views
 * directly, and all counter reads and writes run on the main thread. Increment methods bump one
 * counter, rewrite its label and show it; reset methods zero a pair and rewrite both labels;
 * status methods ignore null.
 */
package com.game.proxy.view

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.game.proxy.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * 悬浮窗数据显示，代理数量
 */
class DataFloatWindow(context: Context) : LinearLayout(context) {
    /**
     * Label for the forward send count, updated together with proxySendNumber.
     */
    private val proxyDataNumberView: TextView
    private var proxySendNumber = 0L

    private val proxyReceiveNumberView: TextView
    private var proxyReceiveNumber = 0L

    private val reverseProxyDataNumberView: TextView
    private var reverseProxySendNumber = 0L

    private val reverseProxyReceiveNumberView: TextView
    private var reverseProxyReceiveNumber = 0L

    /**
     * Created in init; every update method launches into this scope.
     */
    private val scope: CoroutineScope

    private val proxyStatusView: TextView
    private val reverseProxyStatusView: TextView

    init {
        scope = MainScope()
        // Inflating must come before the lookups below; each !! makes construction throw if the
        // layout lacks that id.
        inflate(context, R.layout.view_float_window, this)
        proxyDataNumberView = findViewById<TextView>(R.id.proxyDataNumber)!!
        proxyReceiveNumberView = findViewById<TextView>(R.id.proxyReceiveNumber)!!
        reverseProxyDataNumberView = findViewById<TextView>(R.id.reverseProxyDataNumber)!!
        reverseProxyReceiveNumberView = findViewById<TextView>(R.id.reverseProxyReceiveNumber)!!
        proxyStatusView = findViewById<TextView>(R.id.proxyStatus)!!
        reverseProxyStatusView = findViewById<TextView>(R.id.reverseProxyStatus)!!
    }

    fun resetProxyNumber() {
        // Launching on the main thread queues calls in order, so two increments from worker
        // threads show 1 and then 2 rather than racing on the counter.
        scope.launch(Dispatchers.Main) {
            // Resetting changes only counters and text, so a label still hidden stays hidden.
            proxyReceiveNumber = 0
            proxySendNumber = 0
            proxyReceiveNumberView.text = "代理端接收数据包数量:$proxyReceiveNumber"
            proxyDataNumberView.text = "代理端发送数据包数量:$proxySendNumber"
        }
    }

    fun resetReverseProxyNumber() {
        scope.launch(Dispatchers.Main) {
            reverseProxySendNumber = 0
            reverseProxyReceiveNumber = 0
            reverseProxyDataNumberView.text = "反向代理端发送数据包数量:$reverseProxySendNumber"
            reverseProxyReceiveNumberView.text = "反向代理端接收数据包数量:$reverseProxyReceiveNumber"
        }
    }

    fun updateProxyReceiveNumber() {
        scope.launch(Dispatchers.Main) {
            // Each call adds exactly one, so the label counts calls, not bytes.
            proxyReceiveNumber += 1
            proxyReceiveNumberView.text = "代理端接收数据包数量:$proxyReceiveNumber"
            proxyReceiveNumberView.visibility = View.VISIBLE
        }
    }

    fun updateProxySendNumber() {
        scope.launch(Dispatchers.Main) {
            proxySendNumber += 1
            proxyDataNumberView.text = "代理端发送数据包数量:$proxySendNumber"
            proxyDataNumberView.visibility = View.VISIBLE
        }
    }

    fun updateProxyStatus(status: String?) {
        scope.launch(Dispatchers.Main) {
            // A null status leaves the previous text and visibility untouched.
            status?.let {
                proxyStatusView.visibility = View.VISIBLE
                proxyStatusView.text = "正向代理服务器状态:$status"
            }
        }
    }

    fun updateReverseProxyReceiveNumber() {
        scope.launch(Dispatchers.Main) {
            reverseProxyReceiveNumber += 1
            reverseProxyReceiveNumberView.text = "反向代理端接收数据包数量:$reverseProxyReceiveNumber"
            reverseProxyReceiveNumberView.visibility = View.VISIBLE
        }
    }

    fun updateReverseProxySendNumber() {
        scope.launch(Dispatchers.Main) {
            reverseProxySendNumber += 1
            reverseProxyDataNumberView.text = "反向代理端发送数据包数量:$reverseProxySendNumber"
            reverseProxyDataNumberView.visibility = View.VISIBLE
        }
    }

    fun updateReverseProxyStatus(status: String?) {
        scope.launch(Dispatchers.Main) {
            // As in updateProxyStatus, null is skipped, keeping the last shown status.
            status?.let {
                reverseProxyStatusView.text = "反向代理服务器状态:$status"
                reverseProxyStatusView.visibility = View.VISIBLE
            }
        }
    }
}
