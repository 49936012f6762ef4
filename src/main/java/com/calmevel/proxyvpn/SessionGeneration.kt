/*
 * Counts sessions: advance starts a new generation and returns its token, and delivery wraps an
 * action so it runs only while that token is still current.
 */
package com.calmevel.proxyvpn

import java.util.concurrent.atomic.AtomicInteger

class SessionGeneration {
    private val generation = AtomicInteger()

    fun advance(): Int = generation.incrementAndGet()

    fun owns(token: Int): Boolean = generation.get() == token

    fun delivery(token: Int, action: () -> Unit): Runnable = Runnable {
        if (owns(token)) action()
    }
}
