/*
 * Holds two queues of up to 1000 items each: packets waiting to be forwarded and encoded messages
 * bound for the server. Producers use offer, which silently drops the item when the queue is full.
 * Consumers use poll, which returns null right away when the queue is empty. start hands the two
 * forwarding runnables to GlobalThreadManage, and stop tells it to stop them.
 */
package com.game.proxy.request

import com.game.proxy.bean.TransportDataBean
import com.game.proxy.task.ReturnTCPPackRunnable
import com.game.proxy.task.TCPForwardingRunnable
import com.game.proxy.tcpip.Packet
import com.game.proxy.thread.GlobalThreadManage
import com.game.proxy.utils.TransportUtils
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.atomic.AtomicBoolean

object RequestManage {

    private var requestQueue: ArrayBlockingQueue<Packet> = ArrayBlockingQueue(1000)

    private var sendToService: ArrayBlockingQueue<ByteBuffer> = ArrayBlockingQueue(1000)

    private var isRun: AtomicBoolean = AtomicBoolean(false)

    fun addRequest(data: ByteArray?, readSize: Int) {
        if (data != null) {
            val buffer = ByteBuffer.wrap(data)
            (buffer as Buffer).position(0)
            (buffer as Buffer).limit(readSize)
            val packet = Packet(buffer)
            requestQueue.offer(packet)
        }
    }


    fun addRequest(data: Packet?) {
        if (data != null) {
            requestQueue.offer(data)
        }
    }

    fun addSendToService(data: TransportDataBean) {
        // Each message is encoded as soon as it is queued, so consumers only receive ready-made
        // buffers.
        val buffer = TransportUtils.generateData(data)
        sendToService.offer(buffer)
    }

    fun getRequest(): Packet? {
        return requestQueue.poll()
    }

    fun getToServiceData(): ByteBuffer? {
        return sendToService.poll()
    }


    fun start() {
        GlobalThreadManage.submitReverseProxy(TCPForwardingRunnable())
        GlobalThreadManage.submitReverseProxy(ReturnTCPPackRunnable())
    }

    fun stop() {
        isRun.set(false)
        GlobalThreadManage.stopReverseProxyAllThread()
    }


}
