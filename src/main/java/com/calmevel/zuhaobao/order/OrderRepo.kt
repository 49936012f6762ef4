/*
 * Wraps order-related backend calls as RxJava Observables for placing, confirming and renewing
 * orders, complaints, image upload, coupons, refund checks and payment status. Nearly every method
 * builds the same pipeline: get ApiService from HttpManager, call the matching endpoint, apply
 * io2main scheduling, then lift liftHandleResult over the ResponseBean. queryLoginData instead
 * goes through RetrofitManager, ApiService2 and RxHelper. The class keeps no fields, so its
 * methods can be called in any order, and each call builds a new chain. getMoneyOrderDetail
 * differs: it asks ZuHaoWangBridge for an order and routes its face-verification state to handlers
 * that the caller registers in a FaceStatusDsl block.
 */
package com.calmevel.zuhaobao.order

import com.calmevel.httpmodule.HttpManager
import com.calmevel.httpmodule.ResponseBean
import com.calmevel.httpmodule.RxSchedulers
import com.calmevel.zhwmodule.ZuHaoWangBridge
import com.calmevel.zhwmodule.bean.PassInfoBean
import com.calmevel.zuhaobao.common.api.ApiService
import com.calmevel.zuhaobao.detail.bean.AccountDetailBean
import com.calmevel.zuhaobao.order.bean.ComplaintBean
import com.calmevel.zuhaobao.order.bean.ComplaintRecordBean
import com.calmevel.zuhaobao.order.bean.ConfirmOrderBean
import com.calmevel.zuhaobao.order.bean.CouponBean
import com.calmevel.zuhaobao.order.bean.OrderDetailBean
import com.calmevel.zuhaobao.order.dsl.FaceStatusDsl
import com.google.gson.JsonObject

import io.reactivex.Observable

import java.io.File

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import app.network.ApiService2
import app.network.RetrofitManager
import app.network.RxHelper

class OrderRepo {

    /**
     * 创建预订单
     */
    fun preCreateOrder(body: JsonObject): Observable<ResponseBean<Void?>> {
        // The body type is Void?, so only the outcome of the chain matters to subscribers, not any
        // payload.
        return HttpManager.getApiService(ApiService::class.java)
            .preCreateOrder(body)
            .compose(RxSchedulers.io2main())
            .lift(RxSchedulers.liftHandleResult(true))
    }

    /**
     * 创建订单
     */
    fun createOrder(body: JsonObject): Observable<ResponseBean<OrderDetailBean>> {
        // Unlike every other HttpManager call here, liftHandleResult gets no argument, so its
        // default parameter applies instead of true; keep that difference when editing this chain.
        return HttpManager.getApiService(ApiService::class.java)
            .createOrder(body)
            .compose(RxSchedulers.io2main())
            .lift(RxSchedulers.liftHandleResult())
    }

    /**
     * 账号详情
     */
    fun accountDetailForOrder(
        accountId: String,
        orderNo: Int
    ): Observable<ResponseBean<AccountDetailBean>> {
        // orderNo is an Int here, while the other order-number parameters in this class are
        // Strings, so callers must convert.
        return HttpManager.getApiService(ApiService::class.java)
            .accountDetailForOrder(accountId, orderNo)
            .compose(RxSchedulers.io2main())
            .lift(RxSchedulers.liftHandleResult(true))
    }

    /**
     * 确认订单
     */
    fun confirmOrder(body: JsonObject): Observable<ResponseBean<ConfirmOrderBean>> {
        return HttpManager.getApiService(ApiService::class.java)
            .confirmOrder(body)
            .compose(RxSchedulers.io2main())
            .lift(RxSchedulers.liftHandleResult(true))
    }

    /**
     * 检查能否创建订单
     */
    fun checkCreateOrder(accountId: String, number: String): Observable<ResponseBean<Void?>> {
        // Like preCreateOrder, this yields Void?, so whether the chain succeeds or fails is the
        // only result.
        return HttpManager.getApiService(ApiService::class.java)
            .checkCreateOrder(accountId, number)
            .compose(RxSchedulers.io2main())
            .lift(RxSchedulers.liftHandleResult(true))
    }

    /**
     * 获取订单详情
     */
    fun getOrderDetail(orderNo: String): Observable<ResponseBean<OrderDetailBean>> {
        return HttpManager.getApiService(ApiService::class.java)
            .getOrderDetail(orderNo)
            .compose(RxSchedulers.io2main())
            .lift(RxSchedulers.liftHandleResult(true))
    }

    /**
     * 按订单号查询登录数据
     */
    fun queryLoginData(orderNo: String): Observable<com.calmevel.common.network.ResponseBean<PassInfoBean?>> {
        // This call uses a separate client chain and returns
        // com.calmevel.common.network.ResponseBean, not the httpmodule ResponseBean used by the
        // other methods.
        return RetrofitManager.getInstance().createService(ApiService2::class.java).queryLoginData(orderNo)
            .compose(RxHelper.ioMain())
            .lift(RxHelper.responseTransformer())
    }

    /**
     * 投诉类型列表
     */
    fun complaintTypeListV2(orderNo: String): Observable<ResponseBean<List<ComplaintBean>>> {
        return HttpManager.getApiService(ApiService::class.java)
            .complaintTypeListV2(orderNo)
            .compose(RxSchedulers.io2main())
            .lift(RxSchedulers.liftHandleResult(true))
    }

    /**
     * 申诉/投诉
     */
    fun complaintOrder(body: JsonObject): Observable<ResponseBean<Void?>> {
        return HttpManager.getApiService(ApiService::class.java)
            .complaintOrder(body)
            .compose(RxSchedulers.io2main())
            .lift(RxSchedulers.liftHandleResult(true))
    }

    /**
     * 确认投诉
     */
    fun complaintConfirm(id: String): Observable<ResponseBean<Void?>> {
        return HttpManager.getApiService(ApiService::class.java)
            .complaintConfirm(id)
            .compose(RxSchedulers.io2main())
            .lift(RxSchedulers.liftHandleResult(true))
    }

    /**
     * 投诉列表
     */
    fun getComplaintList(orderNo: String): Observable<ResponseBean<List<ComplaintRecordBean>>> {
        return HttpManager.getApiService(ApiService::class.java)
            .getComplaintList(orderNo)
            .compose(RxSchedulers.io2main())
            .lift(RxSchedulers.liftHandleResult(true))
    }

    /**
     * 上传图片
     */
    fun uploadImage(type: String, imagePath: String, resultName: String): Observable<ResponseBean<String>> {
        // The File is only wrapped, not opened or checked, so a bad path shows up when the request
        // body is written, not when this method runs.
        val file = File(imagePath)
        // The part is named "file" and the server sees resultName as its filename, not the local
        // one: imagePath "/sdcard/a.jpg" with resultName "proof.png" uploads the bytes of a.jpg as
        // proof.png.
        val imgPart =  MultipartBody.Part.createFormData("file", resultName, file.asRequestBody("multipart/form-data".toMediaType()))
        // type travels as its own multipart field and is also labelled multipart/form-data.
        val requestType = type.toRequestBody("multipart/form-data".toMediaType())
        // The type part is passed first and the image part second, matching the parameter order of
        // ApiService.uploadImage.
        return HttpManager.getApiService(ApiService::class.java)
            .uploadImage(requestType, imgPart)
            .compose(RxSchedulers.io2main())
            .lift(RxSchedulers.liftHandleResult(true))
    }


    /**
     * 退款前校验
     */
    fun verifyBeforeRequestRefund(orderId: String): Observable<ResponseBean<String>> {
        return HttpManager.getApiService(ApiService::class.java)
            .verifyBeforeRequestRefund(orderId)
            .compose(RxSchedulers.io2main())
            .lift(RxSchedulers.liftHandleResult(true))
    }

    /**
     * 获取可用的优惠券列表接口(只是查询优惠券列表，并没有根据订单进行筛选)
     */
    fun getCouponAvailableList(): Observable<ResponseBean<List<CouponBean>>> {
        return HttpManager.getApiService(ApiService::class.java)
            .getCouponAvailableList()
            .compose(RxSchedulers.io2main())
            .lift(RxSchedulers.liftHandleResult(true))
    }

    /**
     * 获取支付状态
     */
    fun getChargeStatus(tradeNo: String): Observable<ResponseBean<Int>> {
        // Each call builds a new request, so callers can call this repeatedly with the same
        // tradeNo to re-check the status.
        return HttpManager.getApiService(ApiService::class.java)
            .getChargeStatus(tradeNo)
            .compose(RxSchedulers.io2main())
            .lift(RxSchedulers.liftHandleResult(true))
    }

    /**
     * 续租确认订单
     */
    fun reletConfirmOrder(body: JsonObject): Observable<ResponseBean<ConfirmOrderBean>> {
        // Mirrors confirmOrder for renewals and returns the same ConfirmOrderBean type.
        return HttpManager.getApiService(ApiService::class.java)
            .reletConfirmOrder(body)
            .compose(RxSchedulers.io2main())
            .lift(RxSchedulers.liftHandleResult(true))
    }

    /**
     * 续租下单
     */
    fun reletOrder(body: JsonObject): Observable<ResponseBean<OrderDetailBean>> {
        // Mirrors createOrder for renewals, but passes true to liftHandleResult where createOrder
        // uses the default.
        return HttpManager.getApiService(ApiService::class.java)
            .reletOrder(body)
            .compose(RxSchedulers.io2main())
            .lift(RxSchedulers.liftHandleResult(true))
    }




    /**
     * Returns nothing. Results reach the caller only through the handlers that dsl sets on a fresh
     * FaceStatusDsl in each bridge callback.
     */
    fun getMoneyOrderDetail(mOutOrderId: String, dsl: FaceStatusDsl.() -> Unit) {
        // With an empty id there is no bridge call, dsl never runs and no handler fires, so the
        // caller gets no signal at all.
        if (mOutOrderId.isNotEmpty()) {
            ZuHaoWangBridge.getMoneyOrderDetail(mOutOrderId) { zuHaoWOrderBean ->
                val faceStatusDsl = FaceStatusDsl()
                // The handlers must be registered before the dispatch below reads them, so dsl
                // runs first inside the callback.
                dsl.invoke(faceStatusDsl)
                // A missing faceInfo maps to 0, which matches no branch. The same holds for any
                // status other than 1 to 3: no status handler fires, but both route checks below
                // still run.
                when (zuHaoWOrderBean.faceInfo?.faceStatus ?: 0) {
                    //未人脸
                    1 -> {
                        // Status 1 invokes onNoFace; if that handler was never set, the safe call
                        // skips it.
                        faceStatusDsl.onNoFace?.invoke()
                    }
                    //人脸中
                    2 -> {
                        // faceInfo is read again and null-checked so it can be passed to handlers
                        // as non-null.
                        val faceInfo = zuHaoWOrderBean.faceInfo
                        if (faceInfo != null) {
                            // A positive countdown means time remains: 30 calls onFacing, while 0
                            // or a negative value calls onFaceTimeOut with the same faceInfo.
                            if (faceInfo.countdownSecond > 0) {
                                faceStatusDsl.onFacing?.invoke(faceInfo)
                            } else {
                                faceStatusDsl.onFaceTimeOut?.invoke(faceInfo)
                            }
                        }
                    }
                    //解除人脸
                    3 -> {
                        // Status 3 invokes onFaceDismiss with no arguments.
                        faceStatusDsl.onFaceDismiss?.invoke()
                    }
                }
                //需要去人脸弹窗
                if (zuHaoWOrderBean.facePopRoute != null && zuHaoWOrderBean.facePopRoute?.isNotEmpty()!!) {
                    // Runs after any status handler, and only when facePopRoute is both non-null
                    // and non-empty.
                    faceStatusDsl.onRoute?.invoke(zuHaoWOrderBean.facePopRoute!!)
                }
                //人脸信息中的跳转
                val route = zuHaoWOrderBean.faceInfo?.route
                // This check is independent of the one above, so onRoute can fire twice in one
                // callback, first with facePopRoute and then with faceInfo.route.
                if (route != null && route.isNotEmpty()) {
                    faceStatusDsl.onRoute?.invoke(route)
                }
            }
        }
    }

}
