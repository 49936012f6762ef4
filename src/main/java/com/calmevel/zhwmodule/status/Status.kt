/*
 * Holds status codes as plain Int constants numbered 1 to 15 rather than an enum. They can be
 * compared directly with raw ints such as the status the polling service reads, and with the value
 * passed to VerifyStatusFloatWindow.changeStatus.
 */
package com.calmevel.zhwmodule.status

class Status {

    companion object {

        const val STATUS_AWAIT_ASSIST = 1
        const val STATUS_CALL_ING = 2
        const val STATUS_VERIFY_ING = 3
        const val STATUS_CALL_TIME_OUT = 4

        const val STATUS_CALL_FAILURE = 5
        const val STATUS_CALL_SUCCEED = 6

        const val STATUS_OWNER_READY = 7
        const val STATUS_OWNER_COMPLETE_SCAN = 8
        const val STATUS_OWNER_FAILURE_SCAN = 9
        const val STATUS_LOGIN_QR_CODE_OVERDUE = 10

        const val STATUS_AWAIT_OWNER_SCAN = 11

        const val STATUS_SHOW_OPERATION_PANEL = 12

        const val STATUS_DISMISS_OPERATION_PANEL = 13

        const val STATUS_BACK_APP_RESTART_LOGIN = 14

        const val STATUS_LOGIN_EXCEPTION_BACK_APP = 15
    }

}
