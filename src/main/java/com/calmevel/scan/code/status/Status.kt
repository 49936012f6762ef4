/*
 * Defines integer status codes 1 through 15 for the scan-code login flow, passed to calls such as
 * VerifyStatusFloatWindow.changeStatus to say which stage a window shows. Each constant is a
 * compile-time Int, so codes are compared by value and must stay distinct.
 */
package com.calmevel.scan.code.status

class Status {
    companion object {
        const val STATUS_AWAIT_ASSIST = 1     //待担保人协助扫码
        const val STATUS_CALL_ING = 2         //发起合练中
        const val STATUS_VERIFY_ING = 3       //重验证中
        const val STATUS_CALL_TIME_OUT = 4    //请求合练超时
        const val STATUS_CALL_FAILURE = 5     //请求合练失败
        const val STATUS_CALL_SUCCEED = 6     //发起合练成功
        const val STATUS_OWNER_READY = 7      //担保人已准备就绪去扫码
        const val STATUS_OWNER_COMPLETE_SCAN = 8    //担保人完成扫码
        const val STATUS_OWNER_FAILURE_SCAN = 9      //担保人扫码失败
        const val STATUS_LOGIN_QR_CODE_OVERDUE = 10 //登录二维码已过期
        const val STATUS_AWAIT_OWNER_SCAN = 11      //待担保人主动扫码
        const val STATUS_SHOW_OPERATION_PANEL = 12     //显示操作面板
        const val STATUS_DISMISS_OPERATION_PANEL = 13     //隐藏操作面板
        const val STATUS_BACK_APP_RESTART_LOGIN = 14     //回到已退出APP中，重新启动登录逻辑
        const val STATUS_LOGIN_EXCEPTION_BACK_APP = 15     //登录异常，回到APP
    }
}
