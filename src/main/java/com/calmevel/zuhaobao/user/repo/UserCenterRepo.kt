/*
 * Wraps the user-center HTTP endpoints as Rx streams. Each method gets the ApiService proxy from
 * HttpManager, calls one endpoint, composes the result with RxSchedulers.io2main and lifts it
 * through RxSchedulers.liftHandleResult. Some methods pass true to liftHandleResult and the rest
 * use its argument-less form. A few methods first build the request payload locally: a JsonArray
 * of parsed ids, a JsonObject, a multipart form or a fixed paging map. The class keeps no fields,
 * so its methods share no state and can be called in any order.
 */
package com.calmevel.zuhaobao.user.repo

import com.calmevel.basemodule.LoginBean
import com.calmevel.httpmodule.HttpManager
import com.calmevel.httpmodule.ResponseBean
import com.calmevel.httpmodule.RxSchedulers
import com.calmevel.zuhaobao.activityTab.bean.UserInviteBean
import com.calmevel.zuhaobao.common.api.ApiService
import com.calmevel.zuhaobao.home.bean.GameAccountBean
import com.calmevel.zuhaobao.home.bean.HomeCommonImageDialogBean
import com.calmevel.zuhaobao.home.bean.MessageBean
import com.calmevel.zuhaobao.order.bean.CouponBean
import com.calmevel.zuhaobao.order.bean.OrderDetailBean
import com.calmevel.zuhaobao.user.activity.UserCouponActivity
import com.calmevel.zuhaobao.user.activity.UserOrderActivity
import com.calmevel.zuhaobao.user.bean.BlockVipInfo
import com.calmevel.zuhaobao.user.bean.GemIncomeType
import com.calmevel.zuhaobao.user.bean.QiYuConfig
import com.calmevel.zuhaobao.user.bean.TopDataBean
import com.calmevel.zuhaobao.user.bean.UserBindInfoBean
import com.calmevel.zuhaobao.user.bean.UserHomeDetailBean
import com.calmevel.zuhaobao.user.bean.UserInfoBean
import com.calmevel.zuhaobao.wallet.bean.GemListDetailBean
import com.google.gson.JsonArray
import com.google.gson.JsonObject

import io.reactivex.Observable

import java.io.File

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Stateless facade. Every method rebuilds its request chain from HttpManager.getApiService, so a
 * new instance costs nothing beyond the object itself.
 */
class UserCenterRepo {
    /**
     * Uses liftHandleResult(true), like getUserInfo, bindInfo and logout. getHeadIcon, idCardAudit
     * and the other argument-less calls differ only in that argument, so keep it when copying a
     * method from one group to the other.
     */
    fun getHomeDetailInfo(): Observable<ResponseBean<UserHomeDetailBean>> {
        return HttpManager.getApiService(ApiService::class.java)
            .getHomeDetailInfo().compose(RxSchedulers.io2main())
            .lift(RxSchedulers.liftHandleResult(true))
    }

    fun checkHomeCommonImageDialog(): Observable<ResponseBean<HomeCommonImageDialogBean>> {
        return HttpManager.getApiService(ApiService::class.java).homeCommonImageDialog()
            .compose(RxSchedulers.io2main())
            .lift(RxSchedulers.liftHandleResult(true))
    }

    fun getHeadIcon(): Observable<ResponseBean<List<String>>> {
        return HttpManager.getApiService(ApiService::class.java)
            .getHeadIcon().compose(RxSchedulers.io2main())
            .lift(RxSchedulers.liftHandleResult())
    }

    /**
     * Sends idCard and name unchanged, with no local validation. Any format check is left to the
     * endpoint and to the result handler in the lifted stream.
     */
    fun idCardAudit(idCard: String, name: String): Observable<ResponseBean<String>> {
        return HttpManager.getApiService(ApiService::class.java).idCardAudit(idCard, name)
            .compose(RxSchedulers.io2main())
            .lift(RxSchedulers.liftHandleResult())
    }

    fun getUserInfo(): Observable<ResponseBean<UserInfoBean>> {
        return HttpManager.getApiService(ApiService::class.java)
            .getUserBase().compose(RxSchedulers.io2main())
            .lift(RxSchedulers.liftHandleResult(true))
    }

    /**
     * pageNum, pageSize and messageType are passed straight through, so the paging base (0 or 1)
     * is whatever the caller and endpoint agree on.
     */
    fun getMessageList(
        pageNum: Int,
        pageSize: Int,
        messageType: Int
    ): Observable<ResponseBean<List<MessageBean>>> {
        return HttpManager.getApiService(ApiService::class.java)
            .getMsgList(pageNum, pageSize, messageType)
            .compose(RxSchedulers.io2main())
            .lift(RxSchedulers.liftHandleResult(true))
    }

    fun getWXQRCode(): Observable<ResponseBean<String>> {
        return HttpManager.getApiService(ApiService::class.java)
            .getWXQRCode().compose(RxSchedulers.io2main())
            .lift(RxSchedulers.liftHandleResult())
    }

    fun getTopData(): Observable<ResponseBean<TopDataBean>> {
        return HttpManager.getApiService(ApiService::class.java)
            .getTopData().compose(RxSchedulers.io2main())
            .lift(RxSchedulers.liftHandleResult())
    }

    fun bindInfo(): Observable<ResponseBean<UserBindInfoBean>> {
        return HttpManager.getApiService(ApiService::class.java)
            .getBindInfo().compose(RxSchedulers.io2main())
            .lift(RxSchedulers.liftHandleResult(true))
    }

    /**
     * Sends the enum's index property rather than the enum itself. Changing the index values in
     * UserOrderActivity.OrderType changes which orders the server returns.
     */
    fun getOrderList(
        pageNum: Int,
        pageSize: Int,
        type: UserOrderActivity.OrderType
    ): Observable<ResponseBean<List<OrderDetailBean>>> {
        return HttpManager.getApiService(ApiService::class.java).getOrderList(pageNum, pageSize, type.index)
            .compose(RxSchedulers.io2main())
            .lift(RxSchedulers.liftHandleResult(true))
    }

    /**
     * timeType is converted to its decimal string before sending, for example 7 becomes "7", while
     * accountType stays an Int. This matches the parameter types footPointList expects on
     * ApiService.
     */
    fun footPointList(
        pageNum: Int,
        pageSize: Int,
        timeType: Int,
        gameId: String,
        accountType: Int
    ): Observable<ResponseBean<List<GameAccountBean>>> {
        return HttpManager.getApiService(ApiService::class.java)
            .footPointList(pageNum, pageSize, timeType.toString(), gameId, accountType)
            .compose(RxSchedulers.io2main())
            .lift(RxSchedulers.liftHandleResult())
    }

    /**
     * Unlike footPointList, every numeric argument here, sortType included, is forwarded as an Int
     * without conversion.
     */
    fun accountCollectList(
        pageNum: Int,
        pageSize: Int,
        gameId: String,
        accountType: Int,
        sortType: Int
    ): Observable<ResponseBean<List<GameAccountBean>>> {
        return HttpManager.getApiService(ApiService::class.java)
            .accountCollectList(pageNum, pageSize, gameId, accountType, sortType)
            .compose(RxSchedulers.io2main())
            .lift(RxSchedulers.liftHandleResult())
    }

    /**
     * The JsonObject is sent as given. The caller owns which profile fields it contains.
     */
    fun editUserProfile(body: JsonObject): Observable<ResponseBean<String>> {
        return HttpManager.getApiService(ApiService::class.java).editUserProfile(body)
            .compose(RxSchedulers.io2main())
            .lift(RxSchedulers.liftHandleResult())
    }

    fun logout(): Observable<ResponseBean<LoginBean>> {
        return HttpManager.getApiService(ApiService::class.java)
            .logout().compose(RxSchedulers.io2main())
            .lift(RxSchedulers.liftHandleResult(true))
    }

    /**
     * Builds the request body by parsing each id string to an Int. For example, ["12", "7"]
     * becomes the JSON array [12, 7]. A non-numeric or out-of-int-range id throws
     * NumberFormatException here, before any request is built. An empty list sends an empty array.
     */
    fun deleteUserFootPoint(accountIds: List<String>): Observable<ResponseBean<Void>> {
        val jsonArray = JsonArray()
        for (accountId in accountIds) {
            // parseInt rejects surrounding whitespace and a leading "+" is accepted, so " 12"
            // fails while "+12" becomes 12.
            jsonArray.add(Integer.parseInt(accountId))
        }
        return HttpManager.getApiService(ApiService::class.java)
            .deleteUserFootPoint(jsonArray)
            .compose(RxSchedulers.io2main())
            .lift(RxSchedulers.liftHandleResult(true))
    }

    /**
     * Same id parsing and failure behaviour as deleteUserFootPoint, but posts to the
     * collect-removal endpoint.
     */
    fun deleteUserCollect(accountIds: List<String>): Observable<ResponseBean<Void>> {
        val jsonArray = JsonArray()
        for (accountId in accountIds) {
            jsonArray.add(Integer.parseInt(accountId))
        }
        return HttpManager.getApiService(ApiService::class.java)
            .deleteUserCollect(jsonArray)
            .compose(RxSchedulers.io2main())
            .lift(RxSchedulers.liftHandleResult(true))
    }

    /**
     * status is forwarded unchanged alongside the paging values and filters the invite list on the
     * server.
     */
    fun getInviteList(
        pageNum: Int,
        pageSize: Int,
        status: Int
    ): Observable<ResponseBean<List<UserInviteBean>>> {
        return HttpManager.getApiService(ApiService::class.java).getInviteList(pageNum, pageSize,status)
            .compose(RxSchedulers.io2main())
            .lift(RxSchedulers.liftHandleResult(true))
    }

    fun submitInviteCode(inviteCode: String): Observable<ResponseBean<Void>> {
        return HttpManager.getApiService(ApiService::class.java).submitInviteCode(inviteCode)
            .compose(RxSchedulers.io2main())
            .lift(RxSchedulers.liftHandleResult(true))
    }

    /**
     * Sends CouponType.rawValue rather than the enum, so the rawValue of each entry must match
     * what the endpoint expects.
     */
    fun getCouponList(
        pageNum: Int,
        pageSize: Int,
        type: UserCouponActivity.CouponType
    ): Observable<ResponseBean<List<CouponBean>>> {
        return HttpManager.getApiService(ApiService::class.java)
            .getCouponList(pageNum, pageSize, type.rawValue)
            .compose(RxSchedulers.io2main())
            .lift(RxSchedulers.liftHandleResult(true))
    }

    fun getCmsConfig(): Observable<ResponseBean<QiYuConfig>> {
        return HttpManager.getApiService(ApiService::class.java)
            .getCmsConfig().compose(RxSchedulers.io2main())
            .lift(RxSchedulers.liftHandleResult(true))
    }

    /**
     * incomeType.type is converted with toInt() so the endpoint receives an Int. date is sent as
     * the caller formats it.
     */
    fun getGemWalletBill(
        date: String,
        incomeType: GemIncomeType,
        pageNum: Int,
        pageSize: Int
    ): Observable<ResponseBean<List<GemListDetailBean>>> {
        return HttpManager.getApiService(ApiService::class.java)
            .getGemWalletBill(date, incomeType.type.toInt(), pageNum, pageSize)
            .compose(RxSchedulers.io2main())
            .lift(RxSchedulers.liftHandleResult())
    }

    /**
     * Builds a two-part multipart request. The file is wrapped as a multipart/form-data body and
     * attached under the form field "file", using the file's own name as the filename. okhttp's
     * asRequestBody reads the file only when the request body is written, so the file must still
     * exist at that point.
     */
    fun uploadImage(bizType: Int, uploadFile: File): Observable<ResponseBean<String>> {
        val file: RequestBody = uploadFile.asRequestBody("multipart/form-data".toMediaType())
        val part: MultipartBody.Part =
            MultipartBody.Part.createFormData("file", uploadFile.getName(), file)
        // bizType travels as a separate text part holding its decimal string, for example 3 is
        // sent as "3".
        val _bizType: RequestBody =
            bizType.toString().toRequestBody("multipart/form-data".toMediaType())
        return HttpManager.getApiService(ApiService::class.java)
            .uploadImage(_bizType, part)
            .compose(RxSchedulers.io2main())
            .lift(RxSchedulers.liftHandleResult())
    }

    /**
     * Always asks with pageNum 0 and pageSize 20. The response carries a single Int count rather
     * than a list, so callers cannot page through this call.
     */
    fun getRenterOrderCount(): Observable<ResponseBean<Int>> {
        // Nullable key and value types are used to match the map type renterOrderCount accepts.
        val map = HashMap<String?, Any?>()
        map["pageNum"] = 0
        map["pageSize"] = 20
        return HttpManager.getApiService(ApiService::class.java)
            .renterOrderCount(map).compose(RxSchedulers.io2main())
            .lift(RxSchedulers.liftHandleResult(true))
    }

    /**
     * gameId and sceneSource are forwarded as strings without checks, so an empty gameId is sent
     * as-is.
     */
    fun getRecommendAccounts(
        gameId: String,
        sceneSource: String
    ): Observable<ResponseBean<List<GameAccountBean>>> {
        return HttpManager.getApiService(ApiService::class.java)
            .getRecommendAccounts(gameId, sceneSource)
            .compose(RxSchedulers.io2main())
            .lift(RxSchedulers.liftHandleResult(true))
    }


    /**
     * Sends the remark in a JSON object under the keys "accountId" and "content". Both key names
     * must match what the endpoint reads.
     */
    fun accountCollectRemark(
        accountId: String,
        remark: String?
    ): Observable<ResponseBean<Void>> {
        val body = JsonObject()
        body.addProperty("accountId", accountId)
        // With a null remark, Gson's addProperty stores JsonNull, so "content" is still present in
        // the body with a null value rather than being omitted.
        body.addProperty("content", remark)
        return HttpManager.getApiService(ApiService::class.java)
            .accountCollectRemark(body)
            .compose(RxSchedulers.io2main())
            .lift(RxSchedulers.liftHandleResult(true))
    }

    /**
     * Takes no arguments and uses liftHandleResult(true), like the other account-state queries in
     * this class.
     */
    fun userBlockVipInfo(): Observable<ResponseBean<BlockVipInfo>> {
        return HttpManager.getApiService(ApiService::class.java)
            .userBlockVipInfo()
            .compose(RxSchedulers.io2main())
            .lift(RxSchedulers.liftHandleResult(true))
    }
}
