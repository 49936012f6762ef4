/*
 * Keeps four separate fixed pools of ten threads, one each for forward, reverse, authenticated
 * socks5 and unauthenticated socks5 proxy tasks, so work in one pool never takes threads from
 * another. Stop methods call shutdownNow, which interrupts running tasks and drops queued ones.
 * Each submit method checks isShutdown first and swaps in a fresh pool, so a mode can be stopped
 * and restarted any number of times.
 */
package com.game.proxy.thread

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * 全局线程管理类
 */
object GlobalThreadManage {
    private var proxyService: ExecutorService = Executors.newFixedThreadPool(10)
    private var reverseProxyService: ExecutorService = Executors.newFixedThreadPool(10)
    private var socks5ProxyService: ExecutorService = Executors.newFixedThreadPool(10)
    private var socks5DirectlyProxyService: ExecutorService = Executors.newFixedThreadPool(10)
    /**
     * 关闭全局线程池
     */
    fun stopGlobalThread() {
        // Only the forward and reverse pools are shut down here; the two socks5 pools keep running
        // until their own stop methods are called.
        proxyService.shutdownNow()
        reverseProxyService.shutdownNow()
    }

    //关闭正向代理线程池
    fun stopProxyAllThread() {
        proxyService.shutdownNow()
    }

    //关闭反向代理线程池
    fun stopReverseProxyAllThread() {
        reverseProxyService.shutdownNow()
    }

    //关闭sock5无需认证代理线程池
    fun stopSocks5DirectlyProxyAllThread(){
        socks5DirectlyProxyService.shutdownNow() }

    //关闭sock5需要认证代理线程池
    fun stopSocks5ProxyAllThread(){
        socks5ProxyService.shutdownNow()
    }

    /**
     * 正向代理的runnable需要用到线程池
     */
    fun submitProxy(task: Runnable) {
        // A shut-down ExecutorService rejects new tasks with RejectedExecutionException, so the
        // pool is replaced before submitting.
        if (proxyService.isShutdown) {
            proxyService = Executors.newFixedThreadPool(10)
        }
        proxyService.submit(task)
    }

    /**
     * 反向代理的runnable需要用到线程池
     */
    fun submitReverseProxy(task: Runnable) {
        if (reverseProxyService.isShutdown) {
            reverseProxyService = Executors.newFixedThreadPool(10)
        }
        reverseProxyService.submit(task)
    }

    //sock5连接无需认证使用的
    fun submitSocks5DirectlyProxy(task:Runnable){
        if(socks5DirectlyProxyService.isShutdown){
            socks5DirectlyProxyService = Executors.newFixedThreadPool(10)
        }
        socks5DirectlyProxyService.submit(task)
    }

    //sock5连接需要认证使用的
    fun submitSocks5Proxy(task:Runnable){
        if(socks5ProxyService.isShutdown){
            socks5ProxyService = Executors.newFixedThreadPool(10)
        }
        socks5ProxyService.submit(task)
    }
}
