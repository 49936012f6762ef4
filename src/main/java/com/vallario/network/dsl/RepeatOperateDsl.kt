package com.vallario.network.dsl

/**
 * An operation ApiRequest.repeatOperate runs up to a number of times until it reports done.
 */
class RepeatOperateDsl {

    internal var execute: (suspend () -> Boolean)? = null
    internal var complete: (() -> Unit)? = null
    internal var end: ((Int, Boolean) -> Unit)? = null

    /** One attempt; true means done and stops the repeats. */
    fun onExecute(block: suspend () -> Boolean) {
        execute = block
    }

    /** The attempt that reported done. */
    fun onComplete(block: () -> Unit) {
        complete = block
    }

    /** After the last attempt: how many were made and whether one reported done. */
    fun onEnd(block: (Int, Boolean) -> Unit) {
        end = block
    }
}
