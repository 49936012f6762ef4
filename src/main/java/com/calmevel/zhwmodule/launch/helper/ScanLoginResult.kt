package com.calmevel.zhwmodule.launch.helper

/**
 * The answer of a scan-login application: success with the uploaded picture and the decoded QR
 * link, or the server's code (requestStatus) and message.
 */
class ScanLoginResult(
    val success: Boolean,
    val requestStatus: Int,
    val msg: String?,
    val result: QrCode?
) {
    /**
     * The server answers a QR code that is no login code with this code; msg then holds the route
     * to open instead (as ScanLoginFailCallback does for the same code).
     */
    fun isCreateCreateOrderError(): Boolean = requestStatus == CODE_NOT_LOGIN_QR_CODE

    class QrCode(val qrCodeUrl: String?, val qrlogLink: String?)

    companion object {
        const val CODE_NOT_LOGIN_QR_CODE = 1000001
    }
}
