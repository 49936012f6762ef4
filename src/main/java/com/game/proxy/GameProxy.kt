package com.game.proxy

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import com.game.proxy.callback.OpenProxyCallback
import com.game.proxy.callback.OpenReverseProxyCallback
import com.game.proxy.callback.SdkEventCallback
import com.game.proxy.service.VpnProxyService
import com.game.proxy.view.DataFloatWindow
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.MainScope

/**
 * 游戏代理SDK入口
 * 代理端：VPN拦截指定应用的请求，经代理Socket转发给中转服务器
 * 反向代理端：从中转服务器接收请求，在本机发出，把返回的数据发回中转服务器
 */
object GameProxy {

    /**
     * Debug模式下的悬浮窗，显示代理数据包数量
     */
    var debugCallback: DataFloatWindow? = null

    var sdkEvent: SdkEventCallback? = null

    val mainScope = MainScope()

    val isDebugModel = AtomicBoolean(false)

    /**
     * 代理连接断开后是否重连(连接成功后才会重连)
     */
    val proxyIsReconnect = AtomicBoolean(false)

    /**
     * VPN授权弹窗是否显示中
     */
    val isOpenConfirmDialog = AtomicBoolean(false)

    val proxyIsRun = AtomicBoolean(false)

    val reverseProxyIsRun = AtomicBoolean(false)

    /**
     * 是否采用本地代理(拦截到的TCP请求在本机转发)
     */
    var isLocalProxy = false

    /**
     * VPN虚拟网卡地址
     */
    var proxyServiceIp = "10.0.0.2"

    /**
     * 走VPN的路由表，为空时全部走VPN
     */
    var routerTable: Array<String> = arrayOf()

    /**
     * 走VPN的应用包名，为空时全部应用走VPN
     */
    var proxyApps: Array<String> = arrayOf()

    var dnsService: Array<String> = arrayOf()

    var openProxyCallback: OpenProxyCallback? = null

    var openReverseProxyCallback: OpenReverseProxyCallback? = null

    /**
     * 代理Socket的中转服务器地址 ip:port
     */
    var proxyAddress = ""

    /**
     * 反向代理Socket的中转服务器地址 ip:port
     */
    var reverseProxyAddress = ""

    var token = ""

    var reverseProxyToken = ""

    var userId = 0L

    var toUserId = 0L

    private var noticeIcon = android.R.drawable.stat_sys_download_done

    fun setNotificationIcon(icon: Int) {
        noticeIcon = icon
    }

    fun getNoticeIcon(): Int = noticeIcon

    fun setDebug(debug: Boolean) {
        isDebugModel.set(debug)
    }

    fun proxyIsRun(): Boolean = proxyIsRun.get()

    fun reverseProxyIsRun(): Boolean = reverseProxyIsRun.get()

    /**
     * 开启代理：连接中转服务器，成功后开启VPN
     * @param ipPort 中转服务器地址 ip:port
     * @param toUserId 反向代理端的用户ID
     */
    fun openProxyService(
        activity: Activity,
        ipPort: String,
        userId: Long,
        toUserId: Long,
        token: String,
        callback: OpenProxyCallback?
    ) {
        proxyAddress = ipPort
        this.userId = userId
        this.toUserId = toUserId
        this.token = token
        openProxyCallback = callback
        showDebugWindow(activity)
        startService(activity, VpnProxyService.ACTION_PROXY_SOCKET_OPEN)
    }

    /**
     * 关闭代理，主动关闭时不再重连
     */
    fun closeProxyService(context: Context) {
        proxyIsReconnect.set(false)
        startService(context, VpnProxyService.ACTION_PROXY_SOCKET_CLOSE)
    }

    /**
     * 开启反向代理：连接中转服务器，接收代理端的请求
     */
    fun openReverseProxyService(
        activity: Activity,
        ipPort: String,
        userId: Long,
        token: String,
        callback: OpenReverseProxyCallback?
    ) {
        reverseProxyAddress = ipPort
        this.userId = userId
        reverseProxyToken = token
        openReverseProxyCallback = callback
        showDebugWindow(activity)
        startService(activity, VpnProxyService.ACTION_REVERSE_PROXY_SOCKET_OPEN)
    }

    fun closeReverseProxyService(context: Context) {
        startService(context, VpnProxyService.ACTION_REVERSE_PROXY_SOCKET_CLOSE)
    }

    private fun startService(context: Context, action: String) {
        val intent = Intent(context, VpnProxyService::class.java)
        intent.action = action
        context.startService(intent)
    }

    private fun showDebugWindow(activity: Activity) {
        if (!isDebugModel.get() || debugCallback != null) return
        val window = DataFloatWindow(activity)
        activity.addContentView(
            window,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        )
        debugCallback = window
    }
}
