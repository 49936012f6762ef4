/*
 * Loads an order's detail from the ZHW host and, before it is delivered, fetches renewal info from
 * the default host by order number and stores it as the detail's extendData. Observers get the
 * combined bean through the returned LiveData. getCurrentWxPayType reads the pay type from it,
 * returning -1 until loading succeeds or when extendData is not a RenewInfoBean. If the request
 * fails, the page shows a toast and closes.
 */
package com.calmevel.zuhaobao.order

import androidx.lifecycle.MutableLiveData
import com.calmevel.zhwmodule.bean.OrderDetailInfoBean
import com.calmevel.zuhaobao.common.api.MainApiService
import com.calmevel.zuhaobao.order.bean.RenewInfoBean
import com.vallario.base.viewmodel.BaseViewModel
import com.vallario.network.expand.getApiService
import com.vallario.network.expand.getDefaultApiService
import com.vallario.network.expand.safeApiRequest
import com.vallario.network.request.ApiRequest

class RenewalRechargeActivityViewModel : BaseViewModel() {
    private val apiService = getDefaultApiService(MainApiService::class.java)
    private val zhwApiService = getApiService("ZHW_HOST", MainApiService::class.java)
    private val renewalData = MutableLiveData<OrderDetailInfoBean>()
    private var orderNo: String? = ""

    fun getCurrentWxPayType(): Int {
        return try {
            (renewalData.value?.extendData as? RenewInfoBean)?.currentWxPayType ?: -1
        } catch (e: Exception) {
            -1
        }
    }

    fun getRenewalData(): MutableLiveData<OrderDetailInfoBean> {
        return renewalData
    }

    /**
     * The renewal lookup uses the orderNo parameter, and a null outOrderId is sent as an empty
     * string.
     */
    fun getRenewalData(orderNo: String?, outOrderId: String?) {
        this.orderNo = orderNo
        safeApiRequest<OrderDetailInfoBean> {
            api {
                zhwApiService.getZhwOrderDetail(outOrderId ?: "")
            }
            // Attach the renewal info to the order detail before it is delivered
            onBeforeHandler { zhwOrderDetailBean ->
                val renewInfo = ApiRequest.safeApiRequestAwait { apiService.renewInfo(orderNo) }
                // A null detail bean is passed on unchanged.
                zhwOrderDetailBean?.extendData = renewInfo
                zhwOrderDetailBean
            }
            onSuccess {
                renewalData.value = it
            }
            onFailed { message, _ ->
                toast(message)
                finishPage()
            }
        }
    }
}
