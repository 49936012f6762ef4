/*
 * Wraps network calls: each public method gets the ApiService through apiService(), calls one
 * endpoint and returns its Observable. apiService() builds the service once from HttpManager's
 * Retrofit instance and stores it in HttpManager's shared cacheMap. Every method attaches the same
 * two stages in the same order, the io2main transformer and then liftHandleResult(true), so
 * callers receive a ResponseBean that has already passed through both. The class holds no state of
 * its own; all sharing goes through cacheMap, so instances are interchangeable.
 */
package com.calmevel.zuhaobao.home

import com.calmevel.httpmodule.HttpManager
import com.calmevel.httpmodule.ResponseBean
import com.calmevel.httpmodule.RxSchedulers
import com.calmevel.zuhaobao.common.api.ApiService
import com.calmevel.zuhaobao.home.bean.CardSelectorBean
import com.calmevel.zuhaobao.home.bean.FilterPlan
import com.calmevel.zuhaobao.home.bean.GameAccountBean
import com.calmevel.zuhaobao.home.bean.GameBannerBean
import com.calmevel.zuhaobao.home.bean.GameBean
import com.calmevel.zuhaobao.home.bean.GameSelectorBean
import com.calmevel.zuhaobao.home.bean.OrderNoticeBean
import com.calmevel.zuhaobao.home.bean.QuickLinkBean
import com.calmevel.zuhaobao.home.bean.UserBehaviorInfoBean
import com.calmevel.zuhaobao.order.bean.NewCardV2Bean
import com.calmevel.zuhaobao.order.bean.OrderDetailBean
import com.google.gson.JsonObject
import io.reactivex.Observable

class HomeRepo {

    // Reuses the ApiService cached in HttpManager, creating and caching it on first use
    private fun apiService(): ApiService {
        // The key is the ApiService class object, so any other code writing under the same key
        // shares this instance, and the cast below assumes the stored value implements ApiService.
        val cacheMap = HttpManager.cacheMap
        val cached = cacheMap[ApiService::class.java]
        if (cached != null) {
            return cached as ApiService
        }
        // Only reached on a cache miss, so after the first call later calls return the stored
        // proxy instead of creating a new one.
        val service = HttpManager.sRetrofit.create(ApiService::class.java)
        cacheMap[ApiService::class.java] = service
        return service
    }

    /**
     * Retrofit's RxJava adapter performs the request only when the returned Observable is
     * subscribed, so callers that never subscribe send nothing, and each new subscription sends it
     * again.
     */
    fun customSelector(gameId: String): Observable<ResponseBean<List<FilterPlan>>> {
        return apiService()
            .customSelector(gameId)

            .compose(RxSchedulers.io2main())
            .lift(RxSchedulers.liftHandleResult(true))
    }

    fun gameList(): Observable<ResponseBean<List<GameBean>>> {
        return apiService()
            .gameList()

            .compose(RxSchedulers.io2main())
            .lift(RxSchedulers.liftHandleResult(true))
    }

    fun gameSelector(gameId: String): Observable<ResponseBean<GameSelectorBean>> {
        return apiService()
            .gameSelector(gameId)

            .compose(RxSchedulers.io2main())
            .lift(RxSchedulers.liftHandleResult(true))
    }


    /**
     * The body is forwarded unchanged, so the caller must build every JSON field the endpoint
     * expects.
     */
    fun getAccounts(body: JsonObject): Observable<ResponseBean<List<GameAccountBean>>> {
        return apiService()
            .getAccounts(body)

            .compose(RxSchedulers.io2main())
            .lift(RxSchedulers.liftHandleResult(true))
    }

    /**
     * bid and page go to the endpoint as given; no paging bounds are checked here.
     */
    fun getBroadcastList(bid: String, page: Int): Observable<ResponseBean<UserBehaviorInfoBean>> {
        return apiService()
            .getBroadcastList(bid, page)

            .compose(RxSchedulers.io2main())
            .lift(RxSchedulers.liftHandleResult(true))
    }

    fun getGameBannerList(gameId: String): Observable<ResponseBean<List<GameBannerBean>>> {
        return apiService()
            .getGameBannerList(gameId)

            .compose(RxSchedulers.io2main())
            .lift(RxSchedulers.liftHandleResult(true))
    }

    fun getNewUserGift(): Observable<ResponseBean<NewCardV2Bean>> {
        return apiService()
            .getNewUserGift()

            .compose(RxSchedulers.io2main())
            .lift(RxSchedulers.liftHandleResult(true))
    }

    fun getOrderCard(): Observable<ResponseBean<List<OrderDetailBean>>> {
        return apiService()
            .getOrderCard()

            .compose(RxSchedulers.io2main())
            .lift(RxSchedulers.liftHandleResult(true))
    }

    fun getOrderNotice(): Observable<ResponseBean<List<OrderNoticeBean>>> {
        return apiService()
            .getOrderNotice()

            .compose(RxSchedulers.io2main())
            .lift(RxSchedulers.liftHandleResult(true))
    }

    /**
     * Same pipeline as the other methods, written as an expression body.
     */
    fun listSelectors(gameId: String): Observable<ResponseBean<List<CardSelectorBean>>> =
        apiService()
            .listSelectors(gameId)

            .compose(RxSchedulers.io2main())
            .lift(RxSchedulers.liftHandleResult(true))

    fun quickLinks(gameId: String): Observable<ResponseBean<List<QuickLinkBean>>> {
        return apiService()
            .quickLinks(gameId)

            .compose(RxSchedulers.io2main())
            .lift(RxSchedulers.liftHandleResult(true))
    }

    /**
     * The Void type argument means the response carries no usable data, so subscribers act on
     * success or error rather than on a returned value.
     */
    fun saveUpdateSelector(
        gameId: String,
        id: String,
        selector: String
    ): Observable<ResponseBean<Void>> {
        return apiService()
            .saveUpdateSelector(gameId, id, selector)

            .compose(RxSchedulers.io2main())
            .lift(RxSchedulers.liftHandleResult(true))
    }




}
