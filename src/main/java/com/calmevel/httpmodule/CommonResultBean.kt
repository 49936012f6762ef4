/*
 * Wraps either a result in data or a failure in throwable, depending on which constructor is used.
 */
package com.calmevel.httpmodule

import androidx.annotation.Keep

@Keep
class CommonResultBean<T> {
    var data: T? = null

    var throwable: Throwable? = null

    constructor(t: T) {
        data = t
    }

    constructor(e: Throwable) {
        throwable = e
    }

}
