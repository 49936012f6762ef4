/*
 * Drives login from a screenshot's QR code. uploadQrCodeInfo sends the bitmap as a scan-login
 * request. On failure it routes or toasts and closes the page. On success it stores qrCodeUrl,
 * starts two check uploads that run alongside, and waits on startScanLogin. The view model shares
 * state with the callbacks through qrCodeUrl, closeActivity, the tracking helpers and LaunchGame's
 * dedupe maps. It owns two Main-dispatched scopes besides viewModelScope, and onCleared cancels
 * both.
 */
package com.calmevel.zhwmodule.screenshots

import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.calmevel.router.RouterManage
import com.calmevel.track.TrackBuilder
import com.calmevel.track.enums.TrackType
import com.calmevel.zhwmodule.BuildConfig
import com.calmevel.zhwmodule.ZhwApp
import com.calmevel.zhwmodule.base.BaseViewModel
import com.calmevel.zhwmodule.game.LaunchGame
import com.calmevel.zhwmodule.launch.StartGame
import com.calmevel.zhwmodule.launch.helper.HttpApiHelper
import com.vallario.network.request.ApiRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ScreenshotsActivityViewModel : BaseViewModel() {
    /**
     * checkScope runs the rotation decode in uploadQrCodeCheck2. It is cancelled by
     * uploadCheck2Hit on a new hit and again once the decode loop ends.
     */
    private val checkScope = CoroutineScope(Dispatchers.Main)
    /**
     * The result upload is kept apart from checkScope, because uploadCheck2Hit cancels checkScope
     * from inside this upload and would otherwise cancel itself.
     */
    private val uploadScope = CoroutineScope(Dispatchers.Main)
    /**
     * Written on IO threads in uploadQrCodeInfo and read from other coroutines and callbacks, such
     * as uploadCheck2Hit and the refresh and success blocks.
     */
    @Volatile
    internal var qrCodeUrl = ""

    /**
     * Posted from background threads with postValue, so if several states are posted before the
     * main thread runs, observers see only the last one.
     */
    val closeActivity = MutableLiveData<CloseActivityState>()

    val onStepProgress = MutableLiveData<ScreenshotStep>()
    /**
     * Lazy, so StartGame.httpApiHelper is read on first request and not when the view model is
     * built.
     */
    private val startGameHttp: HttpApiHelper by lazy { StartGame.httpApiHelper }

    override fun onCleared() {
        super.onCleared()
        // These scopes are not tied to viewModelScope, so they must be cancelled here. Cancelling
        // a scope that is already cancelled has no effect.
        cancelCheckScope(checkScope, null)
        cancelCheckScope(uploadScope, null)
    }

    fun uploadQrCodeInfo(
        context: Context,
        orderId: String,
        number: Int,
        rotation: Int,
        bitmap: Bitmap
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            //扫码登录申请
            val result = startGameHttp.zhwScanLoginRequest(orderId = orderId, bitmap = bitmap)
            // This case sends msg to the router as a route and closes with CloseOnly, with no
            // toast or tracking.
            if (result.isCreateCreateOrderError()) {
                runUi {
                    //不是登陆类的二维码
                    RouterManage.executeRouter(context, result.msg)
                }
                closeUI(CloseActivityState.CloseOnly)
                return@launch
            }
            // ScanFail is posted straight to closeActivity rather than through closeUI. The
            // tracking description falls back to requestStatus when msg is null.
            if (!result.success) {
                toast("${result.msg}")
                closeActivity.postValue(CloseActivityState.ScanFail)
                buried("uploadQrCodeInfo_on_fail", result.msg ?: "错误码:${result.requestStatus}")
                return@launch
            }
            // Stored before the checks start, so uploadCheck2Hit sends this URL. The two check
            // uploads launch their own coroutines and do not hold up the login below.
            qrCodeUrl = result.result?.qrCodeUrl ?: ""
            //二维码检测的原始图片上传
            uploadQrCodeCheck1(context, orderId, number, rotation, bitmap)
            //截图解析后上传检测结果
            uploadQrCodeCheck2(context, orderId, number, rotation, bitmap)
            //请求扫码登录
            result.result?.let {
                // startScanLogin suspends this coroutine until the login request returns. When
                // result.result is null, no login is started.
                qrCodeUrl = it.qrCodeUrl ?: ""
                startScanLogin(context, orderId, number, rotation, it.qrlogLink)
            }
        }
    }

    /**
     * Fire-and-forget on viewModelScope. Only orderId and the bitmap are sent, with a fixed 1.
     */
    fun uploadQrCodeCheck1(
        context: Context,
        orderId: String,
        number: Int,
        rotation: Int,
        bitmap: Bitmap
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            //提交二维码原始图片用于去判断哪些二维码是用于提交扫码登录的
            startGameHttp.uploadScanLoginCheck1(orderId, 1, bitmap)
        }
    }

    /**
     * 客户端截图我们处理完之后，截图上传给后端分析
     */
    fun uploadQrCodeCheck2(
        context: Context,
        orderId: String,
        number: Int,
        rotation: Int,
        bitmap: Bitmap
    ) {
        // Runs on checkScope so that the first new hit can cancel it.
        checkScope.launch(Dispatchers.IO) {
            // The image signature is the dedupe key. An image already in uploadCodeMd5Map returns
            // before startCheckTask, so no shutdownCheckTask is needed on that path.
            val codeMd5 = ConvertUtils.bitmap2Bytes(bitmap).md5Sign()
            //提交过的图片不再重复提交
            if (codeMd5 in LaunchGame.uploadCodeMd5Map) {
                return@launch
            }
            //预留最初的 详情
            val details = LaunchGame.config
            // Paired with shutdownCheckTask after the loop.
            startGameHttp.startCheckTask(4000)
            // degrees runs 0, 90, 180, 270 and wraps to 0, which ends the loop, so each image is
            // decoded in four orientations.
            var degrees = 0
            do {
                //把捕获的二维码全部匹配一遍
                val targetBitmap = ApeUtils.rotationBitmap(bitmap, degrees)
                degrees = (degrees + 90) % 360
                val startResult = ApeUtils.startDecode(targetBitmap, 0, null)
                // first flags a successful decode. A null second counts as empty content.
                if (startResult.first) {
                    val originContent = startResult.second ?: ""
                    //检测值
                    val checkValue = originContent.md5Sign()
                    // Content is deduped by its own signature, so the same code found in another
                    // orientation or screenshot is uploaded only once.
                    if (checkValue !in LaunchGame.uploadCheck2Map) {
                        LaunchGame.uploadCheck2Map.put(checkValue, originContent)
                        uploadCheck2Hit(
                            context,
                            details.type,
                            details.orderId,
                            originContent,
                            checkValue
                        )
                    } else if (BuildConfig.DEBUG) {
                        //已经提交过了，在调试模式下返回一个唯一值方便测试
                        toast("${details.orderId}:${checkValue}:${originContent}")
                    }
                    //保存的原始信息
                    LaunchGame.uploadCodeMd5Map[codeMd5] = ApeUtils.getMd5LastLink(originContent)
                }
            } while (degrees != 0)
            cancelCheckScope(checkScope, "解析已经完成，请返回结果了。")
            startGameHttp.shutdownCheckTask()
        }
    }

    /**
     * Launched on uploadScope. It first cancels the decode, then uploads the hit together with the
     * qrCodeUrl stored at that moment. Failures are only printed, and the finally block cancels
     * uploadScope and closes the page as TaskCancel whether or not the upload succeeded.
     */
    private fun uploadCheck2Hit(
        context: Context,
        type: Int,
        orderId: String,
        url: String,
        value: String
    ) {
        uploadScope.launch {
            cancelCheckScope(checkScope, "命中 type:$type value:$value")
            try {
                startGameHttp.uploadScanLoginCheckResult(
                    1,
                    orderId,
                    type,
                    value,
                    url,
                    qrCodeUrl,
                    {}
                )
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                cancelCheckScope(uploadScope, "任务结果取消")
                closeUI(CloseActivityState.TaskCancel)
            }
        }
    }

    /**
     * 关闭 页面任务
     */
    internal fun closeUI(closeState: CloseActivityState) {
        // Dismisses the full-screen float window before posting the state. If dismissing throws,
        // the state is not posted.
        ThreadUtils.runOnUiThread {
            try {
                LaunchGame.windowManage.dismissFullScreenFloatWindow()
                closeActivity.postValue(closeState)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * A null scope is ignored, and a null msg becomes an empty cancellation message.
     */
    private fun cancelCheckScope(scope: CoroutineScope?, msg: String?) {
        try {
            scope?.cancel(msg ?: "")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Lets IO coroutines and callbacks run UI work through ThreadUtils.
     */
    internal fun runUi(block: () -> Unit) {
        ThreadUtils.runOnUiThread {
            block()
        }
    }

    private suspend fun startScanLogin(
        context: Context,
        orderId: String,
        number: Int,
        rotation: Int,
        link: String?
    ) {
        // The step is posted before the link check, so observers see 正在登录 even when no QR code was
        // found. An empty or null link goes to notGetQrCode.
        withContext(Dispatchers.IO) {
            onStepProgress.postValue(ScreenshotStep.正在登录)
            //扫码登录
            if (!TextUtils.isEmpty(link)) {
                ApiRequest.safeApiRequest(
                    ScanLoginRequest(
                        orderId = orderId,
                        viewModel = this@ScreenshotsActivityViewModel,
                        link = link,
                        number = number,
                        rotation = rotation,
                        context = context
                    )
                )
            } else {
                notGetQrCode(context)
            }
        }
    }

    /**
     * The guidance text is tracked as the event name with an empty description, and the page
     * closes as CloseOnly.
     */
    private fun notGetQrCode(context: Context) {
        runUi {
            LaunchGame.windowManage.showScanFailure(ZhwApp.mApplication)
        }
        buried("未检测到二维码，请按照「上号说明」教程截图。（如手机已开启防电诈模式，请先在手机设置内关闭此功能）", "")
        closeUI(CloseActivityState.CloseOnly)
    }

    /**
     * Every event carries itemType order, sceneId rent and the current config orderId. name
     * becomes bhvType and desc a business parameter.
     */
    internal fun buried(name: String, desc: String) {
        TrackBuilder().setTrackType(TrackType.业务埋点)
            .addParams("itemType", "order")
            .addParams("sceneId", "rent")
            .addParams("itemId", LaunchGame.config.orderId)
            .addParams("bhvType", name)
            .addBusinessParams("desc", desc)
            .submit()
    }

    /**
     * Can be called from IO coroutines because display is posted to the UI thread.
     */
    internal fun toast(msg: String) {
        runUi { ToastUtils.showShort(msg) }
    }
}
