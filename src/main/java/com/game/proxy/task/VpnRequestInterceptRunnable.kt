/*
 * Reads raw IP packets from the VPN tun interface in a loop and routes each one by protocol. UDP
 * packets are queued in VpnDataManage for local handling. TCP packets go to the local TCP queue
 * when GameProxy.isLocalProxy is set or the proxy socket is unavailable; otherwise they are
 * wrapped in a TransportDataBean, encoded and sent to the relay server through SocketManage. The
 * channel is opened in init and closed in run's finally block, so each instance can run only once.
 */
package com.game.proxy.task

import android.os.ParcelFileDescriptor

import com.game.proxy.GameProxy
import com.game.proxy.bean.TransportDataBean
import com.game.proxy.service.VpnDataManage
import com.game.proxy.socket.SocketManage
import com.game.proxy.tcpip.Packet
import com.game.proxy.thread.BaseRunnable
import com.game.proxy.utils.ByteBufferPool
import com.game.proxy.utils.LogUtils
import com.game.proxy.utils.PackageUtils
import com.game.proxy.utils.TransportUtils

import java.io.FileInputStream
import java.nio.channels.FileChannel

/**
 *
 * 拦截vpn服务的请求
 * 分为两种处理，
 * 1.不走代理 转入本地队列处理
 * 2.走代理 转发给中转服务器
 *
 */
class VpnRequestInterceptRunnable(tun0: ParcelFileDescriptor) : BaseRunnable() {
    private val LOG_TAG = VpnRequestInterceptRunnable::class.java.simpleName

    /**
     * 从Vpn服务中读取的输入流，实现VPN拦截应用的请求
     */
    private val vpnInput: FileChannel

    override fun run() {
        try {
            var readLength: Int
            // Thread.interrupted() also clears the flag; the loop stops at the first interruption
            // seen here.
            while (!Thread.interrupted()) {
                val byteBuffer = ByteBufferPool.acquire()

                // A result of zero, or -1 at end of stream, goes to the sleep branch instead of
                // being parsed.
                readLength = vpnInput.read(byteBuffer)
                if (readLength > 0) {
                    // flip sets the limit to the bytes just read and the position to zero, so
                    // Packet parses from the start of the packet.
                    byteBuffer.flip()
                    val packet = Packet(byteBuffer)

                    if (packet.isUDP()) {
                        //存储拦截到的packet
                        LogUtils.log(LOG_TAG, "拦截到数据包 类型:UDP")
                        VpnDataManage.deviceToNetworkUDPQueue.offer(packet)
                    } else if (packet.isTCP()) {
                        // The local-queue and proxy paths both use these bytes bounded by
                        // readLength, not the pooled buffer itself.
                        val readBytes = ByteBufferPool.getRealData(byteBuffer, readLength)
                        LogUtils.log(LOG_TAG, "拦截到数据包 类型:TCP")
                        if (GameProxy.isLocalProxy) {
                            //如果采用本地代理，则转发到队列中
                            //全部转发
                            val deviceToNetworkTCPQueuePackage =
                                PackageUtils.getPackage(readBytes, readLength)
                            VpnDataManage.localDeviceToNetworkTCPQueue.offer(
                                deviceToNetworkTCPQueuePackage
                            )
                        } else {
                            //否则
                            //判断代理socket连接是否可用，不可用时转入本地队列
                            if (SocketManage.proxySocketIsAvailable()) {
                                val transportDataBean = TransportDataBean(true, readBytes, readLength)
                                LogUtils.log(
                                    LOG_TAG,
                                    "代理端转发给中转服务器:$transportDataBean"
                                )
                                SocketManage.proxySendData(TransportUtils.generateData(transportDataBean))
                                //回调更新发送数量
                                GameProxy.debugCallback?.updateProxySendNumber()


                            } else {
                                val deviceToNetworkTCPQueuePackage =
                                    PackageUtils.getPackage(readBytes, readLength)
                                VpnDataManage.localDeviceToNetworkTCPQueue.offer(
                                    deviceToNetworkTCPQueuePackage
                                )
                            }
                        }
                    } else {
                        LogUtils.log(LOG_TAG, "拦截到数据包 类型:未知的协议")
                    }
                } else {
                    // This pause keeps an empty read from spinning the CPU; an interrupt during
                    // the sleep throws and is caught below, which ends the loop.
                    Thread.sleep(10)
                }
            }
            LogUtils.log(LOG_TAG, "VpnRequestInterceptRunnable close...")
        } catch (e: Exception) {
            LogUtils.loge(LOG_TAG, e.toString())
        } finally {
            // The channel is closed on a normal exit and after an exception.
            vpnInput.close()
        }
    }

    init {
        vpnInput = FileInputStream(tun0.fileDescriptor).channel
    }
}
