/*
 * Polls a capture API for the rent status of accounts and publishes the results, keyed by data id,
 * through updateAccountStatus on the main thread. startQueryCardStatus picks how to gather the
 * visible ids from the list type, using one of three private helpers that read adapter data at the
 * visible positions. startQueryDetailStatus polls a single id instead. Each loop runs inside
 * repeatOnLifecycle(CREATED) on the owner's lifecycleScope, so it ends when the owner is
 * destroyed. Card-side helpers turn the posted map into an AccountStatus, cache it in statusByIid
 * and apply its tag to a RentStatusTagView.
 */
package com.calmevel.zuhaobao.common.viewmodel

import android.text.TextUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.calmevel.zuhaobao.common.api.MainApiService
import com.calmevel.zuhaobao.common.cbean.MultiItemEntityBean
import com.calmevel.zuhaobao.home.AccountStatus
import com.calmevel.zuhaobao.home.RentStatusTagView
import com.calmevel.zuhaobao.home.UserCollectFragmentImpl.Companion.AdapterItemType
import com.calmevel.zuhaobao.home.adapter.GameAccountsAdapter
import com.calmevel.zuhaobao.home.bean.GameAccountBean
import com.calmevel.zuhaobao.home.bean.RentAccountStatusBean
import com.calmevel.zuhaobao.home.widget.AccountListRecyclerView
import com.calmevel.zuhaobao.search.adapter.GameSearchResultAdapter
import com.calmevel.zuhaobao.search.adapter.PreviewSearchAdapter
import com.vallario.base.viewmodel.BaseViewModel
import com.calmevel.zuhaobao.common.widget.utils.safeGet
import com.vallario.expand.safetyExecute
import com.vallario.network.expand.getApiService
import com.vallario.network.expand.safeApiRequestAwait
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class AccountStatusQueryViewModel : BaseViewModel() {
    /**
     * Both polling loops share this service, built from the base URL keyed "CAPTURE_API_URL".
     */
    private val captureApiService: MainApiService =
        getApiService("CAPTURE_API_URL", MainApiService::class.java)
    /**
     * Shown code never posts null because a null response is skipped; entries without a dataId all
     * get key 0, and associateBy keeps the last of them.
     */
    val updateAccountStatus = MutableLiveData<Map<Long, RentAccountStatusBean>?>()
    /**
     * Every call starts its own loop, so two calls with one owner run two loops posting to the
     * same LiveData; rk only appears in the log line.
     */
    fun startQueryCardStatus(
        viewLifecycleOwner: LifecycleOwner,
        homeRecyclerView: AccountListRecyclerView?,
        recyclerView2: AccountListRecyclerView? = null,
        type: AccountListType,
        rk: String = ""
    ) {
        safetyExecute {
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    try {
                        // Poll the status of the visible cards every second, skipping while the list scrolls
                        while (isActive) {
                            LogUtils.v("轮询中卡片状态:$rk")
                            // Only homeRecyclerView's scrolling pauses polling; recyclerView2 is
                            // read even while it scrolls.
                            if (homeRecyclerView?.isScrolling == true) {
                                delay(1000)
                                continue
                            }
                            val itemVisibleIds: List<Long> = when (type) {
                                AccountListType.通用卡片 -> getCommonAccountVisibleIds(homeRecyclerView)
                                AccountListType.收藏 -> getCollectAccountVisibleIds(homeRecyclerView)
                                AccountListType.搜索结果 -> getSearchResult(homeRecyclerView, recyclerView2)
                            }
                            // When nothing is visible the request is skipped, but the loop still
                            // waits one second before looking again.
                            if (itemVisibleIds.isNotEmpty()) {
                                safeApiRequestAwait {
                                    captureApiService.queryAccountDataStatusByIds(itemVisibleIds)
                                }?.associateBy {
                                    it.dataId ?: 0L
                                }?.let {
                                    // setValue must run on the main thread, so the map is handed
                                    // to a main-dispatcher coroutine instead of being set from the
                                    // polling coroutine.
                                    viewModelScope.launch(Dispatchers.Main) {
                                        updateAccountStatus.value = it
                                    }
                                }
                            }
                            delay(1000)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /** The last status worked out for each card, by the account's iid. */
    private val statusByIid = HashMap<String, AccountStatus>()

    /**
     * 可租用 when the queried rent status of the account is 0, otherwise 默认 (no label). The
     * result is kept under the account's iid for getStatusByIid.
     */
    fun getRentableStatus(statusMap: Map<Long, RentAccountStatusBean>?, bean: GameAccountBean): AccountStatus {
        // For id "42" the map is read at 42L; a non-numeric id, a null map or a missing entry
        // leaves queried null and so gives 默认.
        val queried = bean.id?.toLongOrNull()?.let { statusMap?.get(it) }
        val status = if (queried?.accountRentStatus == 0) AccountStatus.可租用 else AccountStatus.默认
        // Beans without an iid get a status but are not cached.
        bean.iid?.let { statusByIid[it] = status }
        return status
    }

    /** A card takes the queried status unless it holds an earlier status to give back. */
    fun isConsumeCard(item: MultiItemEntityBean<*>): Boolean = item.prevStatus == AccountStatus.默认

    /**
     * Null until getRentableStatus has run for a bean with this iid.
     */
    fun getStatusByIid(iid: String): AccountStatus? = statusByIid[iid]

    /** The label changes once the status animation ends; onEnd runs after the running frame. */
    fun showStatusAnim(status: AccountStatus, onEnd: () -> Unit) {
        viewModelScope.launch(Dispatchers.Main) { onEnd() }
    }

    /**
     * The tag view shows whatever tag the status carries.
     */
    fun updateCardStatus(tagView: RentStatusTagView, status: AccountStatus) {
        tagView.operatorName = status.tag
    }

    enum class AccountListType {
        通用卡片, 收藏, 搜索结果
    }

    /**
     * Merges ids from both lists and drops repeats, so visible ids [1, 2] and [2, 3] give [1, 2,
     * 3].
     */
    private fun getSearchResult(
        homeRecyclerView: AccountListRecyclerView?,
        recyclerView2: AccountListRecyclerView?
    ): List<Long> = try {
        var visibleIds1 = listOf<Long>()
        homeRecyclerView?.getVisiblePosition()?.let {
            val adapter = homeRecyclerView.adapter as? GameSearchResultAdapter
            // toLong throws on a non-numeric id, and the catch then discards the whole round,
            // returning an empty list.
            visibleIds1 = it.map { index ->
                adapter?.data?.safeGet(index)
            }.mapNotNull { it?.id?.toLong() }
        }
        var visibleIds2 = listOf<Long>()
        // Only items whose t is a GameAccountBean contribute; other preview entries are skipped.
        recyclerView2?.getVisiblePosition()?.let {
            val adapter = recyclerView2.adapter as? PreviewSearchAdapter
            visibleIds2 =
                it.mapNotNull { index -> adapter?.data?.safeGet(index) }.mapNotNull { bean ->
                    bean.t as? GameAccountBean
                }.mapNotNull { bean -> bean.id?.toLong() }
        }
        val itemVisibleIds: List<Long> = visibleIds1 + visibleIds2
        itemVisibleIds.distinct()
    } catch (e: Exception) {
        // An empty result makes the caller skip the request for this round.
        emptyList()
    }

    private fun getCommonAccountVisibleIds(homeRecyclerView: AccountListRecyclerView?): List<Long> =
        try {
            var itemVisibleIds: List<Long> = listOf()
            homeRecyclerView?.getVisiblePosition()?.let {
                val adapter = homeRecyclerView.adapter as? GameAccountsAdapter
                // Items whose t is not a GameAccountBean, or whose id is null, are dropped.
                itemVisibleIds = it.map { index ->
                    adapter?.data?.safeGet(index)
                }.mapNotNull { bean ->
                    bean?.t as? GameAccountBean
                }.mapNotNull { bean -> bean.id?.toLong() }
            }
            itemVisibleIds
        } catch (e: Exception) {
            emptyList()
        }

    private fun getCollectAccountVisibleIds(homeRecyclerView: AccountListRecyclerView?): List<Long> =
        try {
            var itemVisibleIds: List<Long> = listOf()
            homeRecyclerView?.getVisiblePosition()?.let {
                // The star projection lets any multi-item adapter pass; the cast of each item to
                // MultiItemEntityBean throws if the data holds another type, which the catch turns
                // into an empty list.
                val adapter = homeRecyclerView.adapter as? BaseMultiItemQuickAdapter<*, *>
                itemVisibleIds = it.map { index ->
                    adapter?.data?.safeGet(index) as MultiItemEntityBean<*>?
                }.filter { bean ->
                    bean?.itemType == AdapterItemType.CollectList.ordinal || bean?.itemType == AdapterItemType.RecommendList.ordinal
                }.map { bean ->
                    bean?.t as? GameAccountBean
                }.map { bean -> bean?.id?.toLong() }.mapNotNull { bean -> bean }
            }
            itemVisibleIds
        } catch (e: Exception) {
            emptyList()
        }

    fun startQueryDetailStatus(viewLifecycleOwner: LifecycleOwner, dataId: String?) {
        // A null or empty id starts no polling at all.
        if (TextUtils.isEmpty(dataId)) return
        safetyExecute {
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    try {
                        while (isActive) {
                            LogUtils.v("轮询中卡片状态:帐号详情")
                            // A non-numeric dataId makes toLong throw here, which the catch below
                            // turns into the end of polling.
                            val ids: List<Long> = listOf(dataId?.toLong() ?: 0)
                            safeApiRequestAwait {
                                captureApiService.queryAccountDataStatusByIds(ids)
                            }?.associateBy {
                                it.dataId ?: 0L
                            }?.let {
                                viewModelScope.launch(Dispatchers.Main) {
                                    updateAccountStatus.value = it
                                }
                            }
                            // The detail view polls every 1.5 seconds, slower than the one-second
                            // card loop.
                            delay(1500)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

}
