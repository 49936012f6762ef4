/*
 * Exposes search data as LiveData, with account search results, keyword suggestions and hot
 * keywords fetched through SearchRepo Rx streams and each subscription handed to autoDispose with
 * this view model. A failed request posts null, so observers must treat null as an error rather
 * than as an empty list. Search history is kept per game in SharedPreferences as a JSON string
 * array, newest first and capped at 10. updateHistoryList builds on the current LiveData value, so
 * getSearchHistoryList should run first or stored entries are overwritten.
 */
package com.calmevel.zuhaobao.search.viewmodel

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.calmevel.httpmodule.ResponseBean
import com.calmevel.zuhaobao.base.RxViewModel
import com.calmevel.zuhaobao.base.autoDispose
import com.calmevel.zuhaobao.home.bean.GameAccountBean
import com.calmevel.zuhaobao.search.bean.KeywordAssociationBean
import com.calmevel.zuhaobao.search.repo.SearchRepo

class SearchViewModel : RxViewModel() {
    val repo = SearchRepo()

    /**
     * Each holds the latest response for the screen, or null after a failed request.
     */
    var mSearchAccounts = MutableLiveData<ResponseBean<List<GameAccountBean>>>()
    var mKeywordAssociations = MutableLiveData<ResponseBean<List<KeywordAssociationBean>>>()
    var mHotKeywords = MutableLiveData<ResponseBean<List<String>>>()
    var mSearchHistoryListLD = MutableLiveData<List<String>>()

    fun clearHistoryList(gameId: String) {
        SPStaticUtils.remove("sp_search_history_bean_V2_" + gameId)
        mSearchHistoryListLD.value = arrayListOf()
    }

    fun getHotKeywords(gameId: String? = null) {
        repo.getHotKeywords(gameId).subscribe({
            mHotKeywords.value = it
        }, {
            mHotKeywords.value = null
        }).autoDispose(this)
    }

    fun getKeywordAssociation(keyword: String, gameId: String? = null) {
        repo.getKeywordAssociation(gameId, keyword).subscribe({
            mKeywordAssociations.value = it
        }, {
            mKeywordAssociations.value = null
        }).autoDispose(this)
    }

    /**
     * pageSize defaults to 30, and pageNum is passed to the repo unchanged.
     */
    fun getSearchAccounts(gameId: String?, keyword: String, pageNum: Int, pageSize: Int = 30) {
        repo.getSearchAccounts(gameId, keyword, pageNum, pageSize).subscribe({
            mSearchAccounts.value = it
        }, { mSearchAccounts.value = null }).autoDispose(this)
    }

    fun getSearchHistoryList(gameId: String) {
        try {
            val listString = SPStaticUtils.getString("sp_search_history_bean_V2_" + gameId, "")
            if (listString != null) {
                // Malformed stored JSON throws here, and the catch below handles it.
                val arr = GsonUtils.fromJson(listString, Array<String>::class.java)
                // Only the first 10 entries are shown, even if more were stored.
                mSearchHistoryListLD.value = arr.toList().take(10)
            } else {
                mSearchHistoryListLD.value = emptyList()
            }
        } catch (e: Exception) {
            // The unreadable value is deleted so later reads and writes start from an empty
            // history.
            SPStaticUtils.remove("sp_search_history_bean_V2_" + gameId)
            mSearchHistoryListLD.value = emptyList()
        }
    }

    fun updateHistoryList(keyword: String, gameId: String) {
        // The new keyword goes first, followed by the earlier entries without it. For example, [a,
        // b, c] plus b gives [b, a, c].
        val resultList = arrayListOf(keyword)
        //移除重复的
        mSearchHistoryListLD.value?.filter { it != keyword }?.let { resultList.addAll(it) }
        // With 10 entries and a new keyword, the oldest one is dropped.
        val resultList1 = resultList.take(10)

        val jsonData = GsonUtils.toJson(resultList1)
        SPStaticUtils.put("sp_search_history_bean_V2_" + gameId, jsonData)
        mSearchHistoryListLD.value = resultList1
    }

}
