/*
 * Drives the order-confirmation screen: each public method sends one request through
 * safeApiRequest and puts the result into a LiveData field that the screen observes. The account
 * detail and the confirmation data arrive separately, and dataCombined merges them once both
 * exist. Outcomes of creating and pre-creating an order are sent to tracking. Tracking reads
 * accountDetail, so nothing is tracked until getOrderDetail has succeeded.
 */
package com.calmevel.zuhaobao.order

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.calmevel.httpmodule.RxSchedulers
import com.calmevel.tracking.v2.DataTrackingSDKV2
import com.calmevel.tracking.v2.TrackingConstants
import com.calmevel.tracking.v2.bean.FailReason
import com.calmevel.zuhaobao.common.api.MainApiService
import com.calmevel.zuhaobao.common.cbean.UserBehaviorEnum
import com.calmevel.zuhaobao.detail.bean.AccountDetailBean
import com.calmevel.zuhaobao.order.bean.ConfirmOrderBean
import com.calmevel.zuhaobao.order.bean.OrderDetailBean
import com.google.gson.JsonObject
import com.vallario.base.viewmodel.BaseViewModel
import com.vallario.network.expand.getDefaultApiService
import com.vallario.network.expand.safeApiRequest

import kotlin.Pair

class ConfirmOrderActivityViewModel : BaseViewModel() {

    private val apiService = getDefaultApiService(MainApiService::class.java)

    fun getOrderDetail(accountId: String?) {
        safeApiRequest {
            // A null accountId is sent as an empty string instead of skipping the request.
            setApi { apiService.accountDetailForOrder(accountId ?: "", 1) }

            onSuccess {
                accountDetail.value = it
            }

            // On failure the page switches to status 2 with the server message.
            onFailed { errorMessage, _ ->
                changePageStatus(2, errorMessage)
            }
        }
    }

    //获取确认订单参数
    fun confirmOrder(data: JsonObject, callback: ((ConfirmOrderBean) -> Unit)? = null) {
        safeApiRequest {
            setApi { apiService.confirmOrder(data) }

            onSuccess {
                // invoke returns Unit, which is never null, so with a callback the result goes
                // only to it and confirmData, and hence dataCombined, stays unchanged.
                callback?.invoke(it) ?: run {
                    confirmData.value = it
                }
            }

        }
    }

    fun createOrder(
        data: JsonObject
    ) {
        safeApiRequest {
            setApi { apiService.createOrder(data) }

            onLoading { showLoading("正在创建订单...") }

            onSuccess {
                createOrder.value = it
                // No fail reason is passed, so the event is tracked with isSuccess true.
                trackOrderResult()
            }

            onFailed { errorMessage, code ->
                trackOrderResult(FailReason(code, errorMessage))
            }

            onHideLoading { dismissLoading() }
        }
    }

    fun preCreateOrder(
        data: JsonObject
    ) {
        safeApiRequest {
            setApi { apiService.preCreateOrder(data) }

            onLoading { showLoading("正在加载中") }

            // Only a success with empty data sets 0; the screen is notified through
            // checkOrderResult, not createOrder.
            onSuccessEmptyData {
                checkOrderResult.value = 0
            }

            onFailed { errorMessage, code ->
                when (code) {
                    // Insufficient balance sets 2 and is tracked with a fixed reason; every other
                    // code leaves checkOrderResult unchanged and is only tracked.
                    RxSchedulers.USER_NO_BALANCE_V2 -> {
                        checkOrderResult.value = 2
                        trackOrderResult(FailReason(code, "余额不足,拉起支付"))
                    }

                    else -> {
                        trackOrderResult(FailReason(code, errorMessage))
                    }
                }
            }

            onHideLoading { dismissLoading() }
        }
    }

    fun userBehaviorV2(vararg bhvType: UserBehaviorEnum) {
        safeApiRequest {
            // Behavior codes are joined with commas, so two behaviors with codes 3 and 5 send
            // "3,5".
            setApi { apiService.userBehaviorV2(bhvType.joinToString(",") { it.code.toString() }) }

        }
    }

    val accountDetail = MutableLiveData<AccountDetailBean>()
    val confirmData = MutableLiveData<ConfirmOrderBean>()

    val checkOrderResult = MutableLiveData<Int>()
    val createOrder = MutableLiveData<OrderDetailBean>()

    //依赖于accountDetail confirmData
    var dataCombined = MediatorLiveData<Pair<AccountDetailBean, ConfirmOrderBean>>().apply {
        addSource(accountDetail) {
            // Both sources run the same check, so a pair is emitted only after both values are
            // non-null, and again whenever either one changes.
            if (accountDetail.value != null && confirmData.value != null) {
                value = Pair(accountDetail.value!!, confirmData.value!!)
            }
        }
        addSource(confirmData) {
            if (accountDetail.value != null && confirmData.value != null) {
                value = Pair(accountDetail.value!!, confirmData.value!!)
            }
        }
    }

    /**
     * 埋点 下单结果
     */
    private fun trackOrderResult(
        failReason: FailReason? = null,
    ) {
        // Tracking is skipped if accountDetail has no value yet.
        accountDetail.value?.let {
            DataTrackingSDKV2.trackOrderResult(
                pageName = "ConfirmOrderActivity", //页面id
                failReason = failReason,
                productId = it.id,
                gameId = it.gameId,
                isSuccess = failReason == null
            ).submitTo(TrackingConstants.TrackingFlow.ORDER, "failReason")
        }
    }

}
