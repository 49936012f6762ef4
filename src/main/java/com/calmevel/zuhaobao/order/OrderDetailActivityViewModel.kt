/*
 * The view model loads an order's detail from the default API, attaches a second order record
 * fetched from the ZHW_HOST service by the detail's outOrderId, and publishes the result in
 * orderDetailData. It also requests a refund route and passes it to the router, and fetches a
 * mailbox verification code into emailVerifyCodeLiveData. Apart from the LiveData, the only shared
 * state is the timestamp that throttles code requests. getOrderDetail tests orderDetailData before
 * assigning the new value, so the IM connection is made only on the first successful load.
 */
package com.calmevel.zuhaobao.order

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ActivityUtils
import com.calmevel.httpmodule.HttpManager
import com.calmevel.router.RouterManage
import com.calmevel.zhwmodule.MonkeyDataManager
import com.calmevel.zhwmodule.ZuHaoWangBridge
import com.calmevel.zuhaobao.common.api.MainApiService
import com.calmevel.zuhaobao.order.bean.OrderDetailBean
import com.vallario.base.viewmodel.BaseViewModel
import com.vallario.expand.safetyExecute
import com.vallario.network.expand.getApiService
import com.vallario.network.expand.getDefaultApiService
import com.vallario.network.expand.safeApiRequest
import com.vallario.network.request.ApiRequest

class OrderDetailActivityViewModel : BaseViewModel() {

    internal val apiService: MainApiService =
        getDefaultApiService(MainApiService::class.java)

    internal val zhwService: MainApiService =
        getApiService("ZHW_HOST", MainApiService::class.java)

    val orderDetailData: MutableLiveData<OrderDetailBean> = MutableLiveData()

    //邮箱验证码缓存
    val emailVerifyCodeLiveData: MutableLiveData<Pair<String, String?>> = MutableLiveData()
    /**
     * Time of the last accepted code request; it starts at zero, so the first call always passes
     * the throttle.
     */
    private var lastFetchEmailCodeTime: Long = 0L

    private fun connectZhwImService(detail: OrderDetailBean?) {
        safetyExecute {
            // Missing token or user id values are replaced with empty strings before being stored
            // and passed to the bridge.
            MonkeyDataManager.setMonkeyToken(detail?.monkeyToken ?: "")
            MonkeyDataManager.setMonkeyUserId(detail?.monkeyUserId ?: "")
            HttpManager.monkeyToken = detail?.monkeyToken ?: ""
            ZuHaoWangBridge.start(activity, detail?.monkeyUserId ?: "")
        }
    }

    /**
     * 申请退款
     */
    fun applyRefund(orderNo: String?) {
        safeApiRequest<String> {
            setApi {
                apiService.getOrderRefundRoute(orderNo.orEmpty())
            }
            onLoading {
                showLoading("正在申请退款")
            }
            onSuccess {
                // The success payload string is used directly as the router target.
                RouterManage.executeRouter(ActivityUtils.getTopActivity(), it)
            }
            onHideLoading {
                dismissLoading()
            }
        }
    }

    fun fetchEmailVerifyCode(orderNo: String) {
        val now = System.currentTimeMillis()
        // Calls within 1500 ms of the last accepted one are dropped. For example, a last call at
        // 10000 and now at 11200 gives 1200, so the call returns.
        if (now - lastFetchEmailCodeTime < 1500) return
        // The time is recorded before the request, so a failed request still blocks retries for
        // 1500 ms.
        lastFetchEmailCodeTime = now
        safeApiRequest<String> {
            onLoading {
                showLoading("正在获取验证码...")
            }
            setApi {
                apiService.getGameMailVerifyCode(orderNo)
            }
            onSuccess {
                // Pairing with the order number lets observers tell which order the code belongs
                // to.
                emailVerifyCodeLiveData.value = orderNo to it
                ToastUtils.showLong("已获取最新验证码")
            }

            // A null code in the pair signals that fetching the code failed.
            onFailed { _, _ ->
                emailVerifyCodeLiveData.value = orderNo to null
            }
            onHideLoading {
                dismissLoading()
            }
        }
    }

    fun getOrderDetail(orderNo: String?) {
        safeApiRequest<OrderDetailBean> {
            setApi {
                apiService.getOrderDetail(orderNo.orEmpty())
            }
            onBeforeHandler {
                MonkeyDataManager.setMonkeyToken(it?.monkeyToken ?: "")
                // A null detail is passed on unchanged without the second lookup.
                if (it == null) return@onBeforeHandler it
                val info = ApiRequest.safeApiRequestAwait {
                    zhwService.getZhwOrderDetail(it.outOrderId ?: "")
                }
                // The extra record is attached here, so onSuccess receives the enriched detail.
                it.zhwOrderInfo = info
                return@onBeforeHandler it
            }
            onSuccess {
                // This check has to come before the assignment below. Otherwise reloads with
                // channel 2 would reconnect the IM service each time.
                if (orderDetailData.value == null && it.accountChannel == 2) {
                    connectZhwImService(it)
                }
                orderDetailData.value = it
            }
            onFailed { message, _ ->
                changePageStatus(3, message)
            }
        }

    }
}
