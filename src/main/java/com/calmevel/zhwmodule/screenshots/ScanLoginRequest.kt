package com.calmevel.zhwmodule.screenshots

import android.content.Context
import com.vallario.network.dsl.NetworkRequestDsl

/**
 * The scan-login request: ScanLoginRefreshBlock sends the QR link, ScanLoginSuccessCallback and
 * ScanLoginFailCallback take the answer.
 */
class ScanLoginRequest(
    private val orderId: String,
    private val viewModel: ScreenshotsActivityViewModel,
    private val link: String?,
    private val number: Int,
    private val rotation: Int,
    private val context: Context
) : (NetworkRequestDsl<String?>) -> Unit {
    override fun invoke(request: NetworkRequestDsl<String?>) {
        request.setCustom(ScanLoginRefreshBlock(orderId, viewModel, link, number, rotation))
        request.onSuccess(ScanLoginSuccessCallback(viewModel))
        request.onFailed(ScanLoginFailCallback(viewModel, context))
    }
}
