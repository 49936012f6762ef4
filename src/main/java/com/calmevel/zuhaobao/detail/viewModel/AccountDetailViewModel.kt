/*
 * Backs the account detail screen. Each public method calls one repository request, subscribes to
 * its Rx stream and writes the result into its own LiveData, tied to this view model through
 * autoDispose. A failed request writes null, or false for the collect flag. getAccountDetail is
 * the only method that does more: when the detail carries a prop URL, it fetches and merges prop
 * data in a coroutine before publishing, and on first load it may signal launcher preloading.
 * wzHeroDetail and wzPropDetail write to the same LiveData, so observers see whichever response
 * arrives last.
 */
package com.calmevel.zuhaobao.detail.viewModel

import android.text.TextUtils

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.GsonUtils
import com.calmevel.common.utils.HttpUtils
import com.calmevel.httpmodule.ResponseBean
import com.calmevel.zuhaobao.base.RxViewModel
import com.calmevel.zuhaobao.base.autoDispose
import com.calmevel.zuhaobao.detail.bean.AccountDetailBean
import com.calmevel.zuhaobao.detail.bean.CommonPropDetailBean
import com.calmevel.zuhaobao.detail.bean.MOBAPropDetailBean
import com.calmevel.zuhaobao.detail.bean.ServerPropsInfoBean
import com.calmevel.zuhaobao.detail.repo.AccountDetailRepo
import com.calmevel.zuhaobao.home.bean.GameAccountBean

import kotlinx.coroutines.launch

import org.json.JSONObject

/**
 * 账号详情
 */
class AccountDetailViewModel : RxViewModel() {
    private val repo = AccountDetailRepo()
    /**
     * Holds null after a failed request; otherwise holds the response, with prop fields merged in
     * when a prop URL was present and its fetch succeeded.
     */
    val mAccountDetail = MutableLiveData<ResponseBean<AccountDetailBean>?>()
    /**
     * Only ever set to true, and only when getAccountDetail runs with isInit and the detail's
     * startType is 10; it is never reset here.
     */
    val mPreLoadLauncherLD = MutableLiveData<Boolean>()
    /**
     * Holds the requested isCollect value on success and false on any error.
     */
    val mSetCollectLD = MutableLiveData<Boolean>()
    val mDeleteUserCollectLD = MutableLiveData<ResponseBean<Void>?>()
    /**
     * Shared by wzHeroDetail and wzPropDetail.
     */
    val wzPropDetailLD = MutableLiveData<ResponseBean<MOBAPropDetailBean>?>()
    val commonPropDetailLD = MutableLiveData<ResponseBean<CommonPropDetailBean>?>()
    val mCheckAccountDetailLD = MutableLiveData<ResponseBean<Void>?>()
    val mRecommendSameAccountsLD = MutableLiveData<ResponseBean<List<GameAccountBean>>?>()

    /**
     * 检查账号详情信息
     */
    fun checkAccountDetail(accountId: String) {
        repo.checkAccountDetail(accountId)
            .subscribe({
                mCheckAccountDetailLD.value = it
            }, {
                mCheckAccountDetailLD.value = null
            }).autoDispose(this)
    }

    /**
     * 通用道具详情
     */
    fun commonPropDetail(accountId: String) {
        repo.commonPropDetail(accountId)
            .subscribe({
                commonPropDetailLD.value = it
            }, {
                commonPropDetailLD.value = null
            }).autoDispose(this)
    }

    /**
     * 账号详情
     */
    fun getAccountDetail(accountId: String, isInit: Boolean = false) {
        repo.getAccountDetail(accountId)
            .subscribe({
                //有道具地址时先拉取道具信息再发布
                if (!TextUtils.isEmpty(it.data?.propUrl)) {
                    // Publishing moves into a coroutine, so mAccountDetail is set later than the
                    // isInit check below, which runs straight away on the Rx callback.
                    viewModelScope.launch {
                        try {
                            val propsContent: Any = HttpUtils.requestGet(it.data?.propUrl)
                            // A non-String result makes this cast throw, which the catch below
                            // handles like any other fetch or parse failure.
                            val bodyJson = propsContent as String
                            val jsonObject = JSONObject(bodyJson)
                            val data: JSONObject? = jsonObject.optJSONObject("data")
                            val st = data?.toString() ?: ""
                            val serverBeanBaen: ServerPropsInfoBean =
                                GsonUtils.fromJson(st, ServerPropsInfoBean::class.java)
                            // The five fields are copied only when propList is non-null; if
                            // propList is null, propCountList, extendAttribute, propDesc and
                            // checkUrl are not applied even when the server sent them.
                            serverBeanBaen.propList?.let { listProp ->
                                for (prop in listProp) {
                                    prop.items?.let { listPropInfo ->
                                        listPropInfo.forEach { promInfo ->
                                            promInfo.picWidth = prop.picWidth
                                            promInfo.picHeight = prop.picHeight
                                            promInfo.titleWidth = prop.titleWidth
                                        }
                                    }
                                }
                                it.data?.propList = serverBeanBaen.propList
                                it.data?.propCountList = serverBeanBaen.propCountList
                                it.data?.extendAttribute = serverBeanBaen.extendAttribute
                                it.data?.propDesc = serverBeanBaen.propDesc
                                it.data?.checkUrl = serverBeanBaen.checkUrl
                            }
                            mAccountDetail.value = it
                        } catch (e: Exception) {
                            e.printStackTrace()
                            mAccountDetail.value = it
                        }
                    }
                } else {
                    mAccountDetail.value = it
                }
                // Evaluated on the original response, independent of whether the prop fetch later
                // succeeds.
                if (isInit) {
                    if (it.data != null && it.data?.startType == 10) {
                        mPreLoadLauncherLD.value = true
                    }
                }
            }, {
                mAccountDetail.value = null
            }).autoDispose(this)
    }

    /**
     * 账号详情页面-商品推荐信息
     */
    fun recommendSameAccounts(accountId: String) {
        repo.recommendSameAccounts(accountId)
            .subscribe({
                mRecommendSameAccountsLD.value = it
            }, {
                mRecommendSameAccountsLD.value = null
            }).autoDispose(this)
    }


    /**
     * 游戏账号详情-收藏 （收藏成功或取消收藏成功时）
     */
    fun setAccountCollect(accountId: String, isCollect: Boolean) {
        repo.setAccountCollect(accountId, isCollect)
            .subscribe({
                mSetCollectLD.value = isCollect
            }, { mSetCollectLD.value = false }).autoDispose(this)
    }

    /**
     * 获取英雄详情
     */
    fun wzHeroDetail(accountId: String) {
        repo.wzHeroDetail(accountId)
            .subscribe({
                wzPropDetailLD.value = it
            }, {
                wzPropDetailLD.value = null
            }).autoDispose(this)
    }

    /**
     * 获取道具详情
     */
    fun wzPropDetail(accountId: String) {
        repo.wzPropDetail(accountId)
            .subscribe({
                wzPropDetailLD.value = it
            }, {
                wzPropDetailLD.value = null
            }).autoDispose(this)
    }

    /**
     * 批量移除用户收藏列表
     */
    fun setAccountCollect(accountIds: List<String>) {
        // This overload takes a list and removes all those ids from the user's collection,
        // reporting through mDeleteUserCollectLD instead of mSetCollectLD.
        repo.deleteUserCollect(accountIds)
            .subscribe({
                mDeleteUserCollectLD.value = it
            }, { mDeleteUserCollectLD.value = null }).autoDispose(this)
    }
}
