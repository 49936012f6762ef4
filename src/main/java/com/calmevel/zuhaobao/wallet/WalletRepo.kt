/*
 * Wraps wallet-related endpoints of ApiService, each as an Observable of ResponseBean. Every
 * method resolves the service through HttpManager on each call, invokes one endpoint with its
 * arguments unchanged, then applies RxSchedulers.io2main() and lifts
 * RxSchedulers.liftHandleResult(true) in that order. The class keeps no state, so calls are
 * independent and may be made in any order.
 */
package com.calmevel.zuhaobao.wallet

import com.calmevel.httpmodule.HttpManager
import com.calmevel.httpmodule.ResponseBean
import com.calmevel.httpmodule.RxSchedulers
import com.calmevel.zuhaobao.common.api.ApiService
import com.calmevel.zuhaobao.order.bean.CouponBean
import com.calmevel.zuhaobao.wallet.bean.PayBean
import com.calmevel.zuhaobao.wallet.bean.RechargeBean
import com.calmevel.zuhaobao.wallet.bean.RechargeRecordBean
import com.calmevel.zuhaobao.wallet.bean.RechargeRecordDetailBean
import com.google.gson.JsonObject
import io.reactivex.Observable

/**
 * Holds no fields, so any instance behaves the same as any other.
 */
class WalletRepo {
    fun walletRecentList(
        page: Int,
        pageSize: Int
    ): Observable<ResponseBean<List<RechargeRecordBean>>> {
        // The compose-then-lift chain is identical in every method here, always with true, so a
        // change to result handling should be applied to all of them alike.
        return HttpManager.getApiService(ApiService::class.java).walletRecentList(page, pageSize)
            .compose(RxSchedulers.io2main()).lift(RxSchedulers.liftHandleResult(true))
    }


    fun applyHistory(
        date: String,
        page: Int,
        pageSize: Int
    ): Observable<ResponseBean<List<RechargeRecordBean>>> {
        // The date string is forwarded without parsing or validation.
        return HttpManager.getApiService(ApiService::class.java).applyHistory(date, page, pageSize)
            .compose(RxSchedulers.io2main()).lift(RxSchedulers.liftHandleResult(true))
    }

    fun getDiamondGoods(businessId: Int): Observable<ResponseBean<RechargeBean>> {
        return HttpManager.getApiService(ApiService::class.java).getDiamondGoods(businessId)
            .compose(RxSchedulers.io2main()).lift(RxSchedulers.liftHandleResult(true))
    }

    /**
     * The JsonObject body is passed through as built by the caller; with a Void payload the caller
     * learns only success or error.
     */
    fun refundApply(body: JsonObject): Observable<ResponseBean<Void>> {
        return HttpManager.getApiService(ApiService::class.java).refundApply(body)
            .compose(RxSchedulers.io2main()).lift(RxSchedulers.liftHandleResult(true))
    }

    fun walletPay(payType: Int, id: Int): Observable<ResponseBean<PayBean>> {
        return HttpManager.getApiService(ApiService::class.java).walletPay(payType, id)
            .compose(RxSchedulers.io2main()).lift(RxSchedulers.liftHandleResult(true))
    }

    fun chargeRecord(id: Int): Observable<ResponseBean<Void>> {
        return HttpManager.getApiService(ApiService::class.java).chargeRecord(id)
            .compose(RxSchedulers.io2main()).lift(RxSchedulers.liftHandleResult(true))
    }

    /**
     * This takes the record id as a String, while chargeRecord takes an Int id.
     */
    fun chargeDetail(chargeRecordId: String): Observable<ResponseBean<RechargeRecordDetailBean>> {
        return HttpManager.getApiService(ApiService::class.java).chargeDetail(chargeRecordId)
            .compose(RxSchedulers.io2main()).lift(RxSchedulers.liftHandleResult(true))
    }

    fun getFirstRechargeList(): Observable<ResponseBean<List<CouponBean>>> {
        return HttpManager.getApiService(ApiService::class.java).getFirstRechargeList()
            .compose(RxSchedulers.io2main()).lift(RxSchedulers.liftHandleResult(true))
    }
}
