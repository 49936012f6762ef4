/*
 * Loads two pieces of account data through the default API service and publishes each result in a
 * LiveData for observers. Each request shows a loading message while it runs and dismisses it once
 * done. getUserBindInfo posts its result as is, while getUserPlugin keeps only the first entry of
 * the returned list.
 */
package com.calmevel.safety.check.activity

import androidx.lifecycle.MutableLiveData
import com.calmevel.safety.check.api.SafetyCheckModelApiService
import com.calmevel.safety.check.bean.BindInfoBean
import com.calmevel.safety.check.bean.UserPluginBean
import com.vallario.base.viewmodel.BaseViewModel
import com.calmevel.zuhaobao.common.widget.utils.safeGet
import com.vallario.network.expand.getDefaultApiService
import com.vallario.network.expand.safeApiRequest

class FaceVerifyActivityViewModel : BaseViewModel() {

    private val apiService = getDefaultApiService(SafetyCheckModelApiService::class.java)

    val pluginInfo: MutableLiveData<UserPluginBean> = MutableLiveData()

    val bindInfo: MutableLiveData<BindInfoBean> = MutableLiveData()

    fun getUserBindInfo() {
        safeApiRequest<BindInfoBean> {
            setApi { apiService.getBindInfo() }
            onLoading { showLoading("正在处理中...") }
            onSuccess { bean ->
                bindInfo.value = bean
            }
            onHideLoading { dismissLoading() }
        }
    }


    fun getUserPlugin() {
        safeApiRequest<List<UserPluginBean>> {
            setApi { apiService.getUserPlugin() }
            onLoading { showLoading("正在处理中...") }
            // This is an onSuccessEmptyData handler, so the list itself may be null. When the list
            // is null or safeGet(0) gives null, nothing is posted and pluginInfo keeps its
            // previous value.
            onSuccessEmptyData { list ->
                val userPluginBean = list?.safeGet(0)
                userPluginBean?.let { bean ->
                    pluginInfo.value = bean
                }
            }
            onHideLoading { dismissLoading() }
        }
    }
}
