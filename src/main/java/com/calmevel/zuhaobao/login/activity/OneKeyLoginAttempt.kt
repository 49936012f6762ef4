/*
 * Tracks one login attempt with one-shot flags. Each step succeeds only once and only before
 * finish, and finish itself returns true only on its first call.
 */
package com.calmevel.zuhaobao.login.activity

class OneKeyLoginAttempt {

    private var tokenRequested = false
    private var pageOpened = false
    var finished = false
        private set

    fun beginTokenRequest(): Boolean {
        if (finished || tokenRequested) return false
        tokenRequested = true
        return true
    }

    fun pageOpened(): Boolean {
        if (finished || pageOpened) return false
        pageOpened = true
        // Returns true only when the page opens before any token was requested.
        return !tokenRequested
    }

    fun finish(): Boolean {
        if (finished) return false
        finished = true
        return true
    }
}
