package com.calmevel.zhwmodule.screenshots

/**
 * Why the screenshot page closes: the scan failed, it only closes, the login succeeded, or the
 * check task ended it.
 */
enum class CloseActivityState {
    ScanFail,
    CloseOnly,
    LoginSuccess,
    TaskCancel
}
