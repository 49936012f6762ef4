/*
 * Wraps the account-detail, prop, hero, collect and recommendation endpoints of ApiService behind
 * one repository. Each method gets the service from HttpManager, calls one endpoint and returns
 * the Observable to the caller. Before returning, it passes the Observable through the shared
 * RxSchedulers.io2main transformer and the liftHandleResult(true) operator. The class holds no
 * state, so its methods can be called in any order.
 */
package com.calmevel.zuhaobao.detail.repo

import com.calmevel.httpmodule.HttpManager
import com.calmevel.httpmodule.ResponseBean
import com.calmevel.httpmodule.RxSchedulers
import com.calmevel.zuhaobao.common.api.ApiService
import com.calmevel.zuhaobao.detail.bean.AccountDetailBean
import com.calmevel.zuhaobao.detail.bean.CommonPropDetailBean
import com.calmevel.zuhaobao.detail.bean.MOBAPropDetailBean
import com.calmevel.zuhaobao.home.bean.GameAccountBean
import com.google.gson.JsonArray

import io.reactivex.Observable

class AccountDetailRepo {

    /**
     * Sends the fixed value 3 as the second argument alongside the account id.
     */
    fun getAccountDetail(accountId: String): Observable<ResponseBean<AccountDetailBean>> {
        return HttpManager.getApiService(ApiService::class.java)
            .getAccountDetail(accountId, 3)
            .compose(RxSchedulers.io2main())
            .lift(RxSchedulers.liftHandleResult(true))
    }


    fun commonPropDetail(accountId: String): Observable<ResponseBean<CommonPropDetailBean>> {
        return HttpManager.getApiService(ApiService::class.java)
            .commonPropDetail(accountId)
            .compose(RxSchedulers.io2main())
            .lift(RxSchedulers.liftHandleResult(true))
    }

    fun wzHeroDetail(accountId: String): Observable<ResponseBean<MOBAPropDetailBean>> {
        return HttpManager.getApiService(ApiService::class.java)
            .wzHeroDetail(accountId)
            .compose(RxSchedulers.io2main())
            .lift(RxSchedulers.liftHandleResult(true))
    }


    fun wzPropDetail(accountId: String): Observable<ResponseBean<MOBAPropDetailBean>> {
        return HttpManager.getApiService(ApiService::class.java)
            .wzPropDetail(accountId)
            .compose(RxSchedulers.io2main())
            .lift(RxSchedulers.liftHandleResult(true))
    }


    fun checkAccountDetail(accountId: String): Observable<ResponseBean<Void>> {
        return HttpManager.getApiService(ApiService::class.java)
            .checkAccountDetail(accountId)
            .compose(RxSchedulers.io2main())
            .lift(RxSchedulers.liftHandleResult(true))
    }


    /**
     * When isCollect is true, the string id goes to setAccountCollect. When it is false, the id is
     * parsed to an int and sent to deleteUserCollect as a one-element JSON array, so "42" becomes
     * [42]. The compose and lift calls apply to whichever branch was taken.
     */
    fun setAccountCollect(accountId: String, isCollect: Boolean): Observable<ResponseBean<Void>> {
        return if (isCollect) {
            HttpManager.getApiService(ApiService::class.java)
                .setAccountCollect(accountId)
        } else {
            val jsonArray = JsonArray().apply {
                // toInt throws NumberFormatException for a non-numeric id, synchronously and
                // before any request is built.
                add(accountId.toInt())
            }
            HttpManager.getApiService(ApiService::class.java)
                .deleteUserCollect(jsonArray)
        }.compose(RxSchedulers.io2main())
            .lift(RxSchedulers.liftHandleResult(true))
    }

    fun recommendSameAccounts(accountId: String): Observable<ResponseBean<List<GameAccountBean>>> {
        return HttpManager.getApiService(ApiService::class.java)
            .recommendSameAccounts(accountId)
            .compose(RxSchedulers.io2main())
            .lift(RxSchedulers.liftHandleResult(true))
    }

    fun deleteUserCollect(accountIds: List<String>): Observable<ResponseBean<Void>> {
        // All ids are converted before the array is built, so one bad id throws before any
        // request. For example, ["3","7"] becomes [3,7], and an empty list sends [].
        val intList = accountIds.map { it.toInt() }
        val accountId = JsonArray().apply {
            intList.forEach {
                add(it)
            }
        }
        return HttpManager.getApiService(ApiService::class.java)
            .deleteUserCollect(accountId)
            .compose(RxSchedulers.io2main())
            .lift(RxSchedulers.liftHandleResult(true))
    }
}
