/*
 * Loads the user's balance record into balanceInfo for observers, and pays a fine to lift a ban.
 * Both requests show a loading dialog while they run; a successful payment shows a toast and
 * closes the page.
 */
package com.calmevel.safety.check.activity

import androidx.lifecycle.MutableLiveData
import com.calmevel.safety.check.api.SafetyCheckModelApiService
import com.calmevel.safety.check.bean.UserPluginBean
import com.vallario.base.viewmodel.BaseViewModel
import com.calmevel.zuhaobao.common.widget.utils.safeGet
import com.vallario.network.expand.getDefaultApiService
import com.vallario.network.expand.safeApiRequest

class UnlockBannedPayActivityViewModel : BaseViewModel() {
    private val apiService = getDefaultApiService(SafetyCheckModelApiService::class.java)

    val balanceInfo = MutableLiveData<UserPluginBean>()

    /**
     * 查询用户余额数据
     */
    fun getUserPlugin() {
        safeApiRequest<List<UserPluginBean>> {
            setApi { apiService.getUserPlugin() }
            onLoading { showLoading("正在处理中...") }
            // Only the first list item is posted to balanceInfo; a null list or null item leaves
            // the previous value in place.
            onSuccessEmptyData { list -> list?.safeGet(0)?.let { balanceInfo.value = it } }
            onHideLoading { dismissLoading() }
        }
    }

    /**
     * 支付罚金解除封禁
     */
    fun payFine(id:Long?) {
        safeApiRequest<Any> {
            // A null id is sent as 0, so payFine(null) still sends a request with id 0.
            setApi { apiService.payFine(id?:0) }
            onLoading { showLoading("正在处理中...") }
            onSuccessEmptyData {
                toast("已成功解除本次封禁")
                finishPage()
            }
            onHideLoading { dismissLoading() }
        }
    }
}
