/*
 * Handles a successful scan login by closing the page as LoginSuccess and bumping LaunchGame's
 * uploaded-QR count. It then reports screenshot_scan_sucess twice: once through buried with a
 * description, and once with the current qrCodeUrl as the url business parameter.
 */
package com.calmevel.zhwmodule.screenshots

import com.calmevel.track.TrackBuilder
import com.calmevel.track.enums.TrackType
import com.calmevel.zhwmodule.game.LaunchGame

class ScanLoginSuccessCallback(val viewModel: ScreenshotsActivityViewModel) : (String?) -> Unit {
    override fun invoke(msg: String?) {
        viewModel.closeUI(CloseActivityState.LoginSuccess)
        //提交过的二维码
        LaunchGame.updateUploadQrCodeNumber()

        //上报扫码成功事件
        viewModel.buried("screenshot_scan_sucess", "解析二维码成功并且上报成功")
        //上传埋点成功
        TrackBuilder().setTrackType(TrackType.业务埋点)
            .addParams("itemType", "order")
            .addParams("sceneId", "rent")
            .addParams("itemId", LaunchGame.config.orderId)
            .addParams("bhvType", "screenshot_scan_sucess")
            .addBusinessParams("url", viewModel.qrCodeUrl)
            .submit()
    }
}
