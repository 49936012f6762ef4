/*
 * Holds one global, mutable trace id string that stays empty until something assigns it.
 */
package com.calmevel.basemodule

object TraceConfig {
    /*
* 登录按钮等的唯一id
 */
    var currentTrace: String = ""
}
