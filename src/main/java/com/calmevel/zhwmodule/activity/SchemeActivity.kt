package com.calmevel.zhwmodule.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ToastUtils
import com.calmevel.basemodule.RouteTo
import com.calmevel.scan.code.ScanCodeLogin
import com.calmevel.scan.code.service.StatusQueryService
import com.calmevel.zhwmodule.R
import com.calmevel.zhwmodule.net.ZhwApiServiceKt
import com.calmevel.zhwmodule.utils.LocalDataUtils
import com.vallario.network.request.ApiRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

class SchemeActivity : AppCompatActivity(), CoroutineScope by MainScope() {

    private fun goToOrderDetail(orderId: String) {
        // Scan-login windows and status polling are shut down before routing to the order detail,
        // then this screen closes.
        RouteTo.actionFinishOrderDetail()
        ScanCodeLogin.closeAllWindow()
        StatusQueryService.stop()
        RouteTo.appOrderDetail(orderId)
        finish()
    }


    private fun handlerException(){
        ToastUtils.showShort("操作失败，请在游戏内点击「开始验证」重试")
        finish()
    }

    /**
     * A null intent, missing data or any exception while starting the upload closes the screen
     * with the retry toast.
     */
    private fun handlerScheme(intent: Intent?){
        if (intent == null || intent.data == null) {
            handlerException()
            return
        }
        try {
            val path = intent.data?.toString() ?: ""
            uploadScheme(path)
        } catch (e: Exception) {
            e.printStackTrace()
            handlerException()
        }
    }

    private fun uploadScheme(url: String) {
        if (TextUtils.isEmpty(url)) {
            handlerException()
            return
        }
        val mApi = ApiRequest.getApiService("ZHW_HOST", ZhwApiServiceKt::class.java)
        // The face check sends LastOrderId, but the detail page opens LastZHBOrderId; both fall
        // back to an empty string.
        val lastOrderId = LocalDataUtils.getString("LastOrderId", "")
        val zhbOrderId = LocalDataUtils.getString("LastZHBOrderId", "")
        ApiRequest.safeApiRequest<Any> {
            setApi { mApi.hasFace(orderId = lastOrderId, url = url) }
            // Navigation happens only on the empty-data success callback.
            onSuccessEmptyData {
                goToOrderDetail(zhbOrderId)
            }
            onFailed { _message, _code ->
                handlerException()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.module_zhw_activity_scheme)
        handlerScheme(intent)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent() pointing at the newest scheme.
        setIntent(intent)
        intent?.let {
            handlerScheme(it)
        }
    }
}
