/*
 * Backs a page that loads the user's plugin balance into observable data and pays a fine by id.
 * Each request shows a loading message while it runs and hides it afterwards. A successful fine
 * payment shows a message and closes the page.
 */
package com.calmevel.common.safety.check.activity

import androidx.lifecycle.MutableLiveData
import com.calmevel.common.safety.check.bean.UserPluginBean
import com.calmevel.common.safety.check.network.ApiService
import com.vallario.base.viewmodel.BaseViewModel
import com.calmevel.zuhaobao.common.widget.utils.safeGet
import com.vallario.network.expand.getDefaultApiService
import com.vallario.network.request.ApiRequest

class UnlockBannedPayActivityViewModel : BaseViewModel() {

    private val apiService = getDefaultApiService(ApiService::class.java)

    val balanceInfo = MutableLiveData<UserPluginBean>()

    fun getUserPlugin() {
        ApiRequest.safeApiRequest<List<UserPluginBean>> {
            setApi {
                apiService.getUserPlugin()
            }
            onLoading {
                showLoading("正在处理中...")
            }
            onSuccessEmptyData {
                // Only the first list element is published. A null list, or a null result from
                // safeGet, leaves balanceInfo unchanged.
                it?.safeGet(0)?.let {
                    balanceInfo.value = it
                }
            }
            onHideLoading {
                dismissLoading()
            }
        }
    }

    fun payFine(id: Long?) {
        ApiRequest.safeApiRequest<Any> {
            setApi {
                // A null id is sent to the server as 0.
                apiService.payFine(id ?: 0)
            }
            onLoading {
                showLoading("正在处理中...")
            }
            onSuccessEmptyData {
                toast("已成功解除本次封禁")
                finishPage()
            }
            onHideLoading {
                dismissLoading()
            }
        }
    }

}
