package com.calmevel.zuhaobao.search.repo

import com.calmevel.httpmodule.HttpManager
import com.calmevel.httpmodule.ResponseBean
import com.calmevel.httpmodule.RxSchedulers
import com.calmevel.zuhaobao.common.api.ApiService
import com.calmevel.zuhaobao.home.bean.GameAccountBean
import com.calmevel.zuhaobao.search.bean.KeywordAssociationBean
import com.google.gson.JsonObject
import io.reactivex.Observable

/**
 * 搜索页请求：热搜词、关联词、按关键词搜索账号。每个请求都经过 io2main 与 liftHandleResult。
 */
class SearchRepo {

    private fun apiService(): ApiService = HttpManager.getApiService(ApiService::class.java)

    fun getHotKeywords(gameId: String?): Observable<ResponseBean<List<String>>> {
        return apiService()
            .getHotKeywords(gameId)
            .compose(RxSchedulers.io2main())
            .lift(RxSchedulers.liftHandleResult(true))
    }

    fun getKeywordAssociation(gameId: String?, keyword: String): Observable<ResponseBean<List<KeywordAssociationBean>>> {
        return apiService()
            .getKeywordAssociation(gameId, keyword)
            .compose(RxSchedulers.io2main())
            .lift(RxSchedulers.liftHandleResult(true))
    }

    fun getSearchAccounts(gameId: String?, keyword: String, pageNum: Int, pageSize: Int): Observable<ResponseBean<List<GameAccountBean>>> {
        val body = JsonObject().apply {
            addProperty("gameId", gameId ?: "")
            addProperty("keyword", keyword)
            addProperty("pageNum", pageNum)
            addProperty("pageSize", pageSize)
        }
        return apiService()
            .getAccounts(body)
            .compose(RxSchedulers.io2main())
            .lift(RxSchedulers.liftHandleResult(true))
    }
}
