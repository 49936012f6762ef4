package com.calmevel.tracking.v2

import android.app.Application
import java.util.UUID

/**
 * Holds the session id stamped on every event. A session is one stay of the app in the
 * foreground: SessionLifecycleCallbacks reports the switches, and a return from the background
 * starts a new session.
 */
internal object SessionManager {

    /** Activities started and not yet stopped; kept by SessionLifecycleCallbacks. */
    var startedActivityCount = 0

    private var sessionId: String = newSessionId()
    private var inBackground = false

    fun init(application: Application) {
        application.registerActivityLifecycleCallbacks(SessionLifecycleCallbacks())
    }

    fun getSessionId(): String = sessionId

    fun onAppForeground() {
        if (inBackground) {
            sessionId = newSessionId()
            inBackground = false
        }
    }

    fun onAppBackground() {
        inBackground = true
    }

    private fun newSessionId() = UUID.randomUUID().toString().replace("-", "")
}
