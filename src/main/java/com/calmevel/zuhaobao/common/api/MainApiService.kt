/*
 * Declares the app's Retrofit endpoints as suspend functions, each returning a ResponseBean
 * wrapper around its typed payload. The calls cover themes, order creation and renewal, account
 * details and favourites, wallet payment, penalty records and log reporting. GET calls pass their
 * arguments as query parameters. POST calls send a Gson JsonObject or JsonArray body, form fields,
 * or plain query parameters. For a nullable @Query or @Field argument given as null, Retrofit
 * leaves that key out of the request.
 */
package com.calmevel.zuhaobao.common.api

import com.calmevel.httpmodule.ResponseBean
import com.calmevel.safety.check.bean.OrderParamsBean
import com.calmevel.zhwmodule.bean.OrderDetailInfoBean
import com.calmevel.zhwmodule.bean.PassInfoBean
import com.calmevel.zuhaobao.common.cbean.AppThemeBean
import com.calmevel.zuhaobao.detail.bean.AccountDetailBean
import com.calmevel.zuhaobao.home.bean.GameAccountBean
import com.calmevel.zuhaobao.home.bean.GameBean
import com.calmevel.zuhaobao.home.bean.RentAccountStatusBean
import com.calmevel.zuhaobao.order.bean.ConfirmOrderBean
import com.calmevel.zuhaobao.order.bean.OrderDetailBean
import com.calmevel.zuhaobao.order.bean.RenewInfoBean
import com.calmevel.zuhaobao.user.bean.PunishBean
import com.calmevel.zuhaobao.wallet.bean.PayBean
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface MainApiService {
    @GET("/api/sdk/guide")
    suspend fun getAppThemeConfig(): ResponseBean<AppThemeBean>

    /**
     * Both arguments are nullable, and a null one is dropped from the URL. The payload is untyped
     * Any.
     */
    @GET("/api/order/checkCreateOrder")
    suspend fun checkCreateOrder(@Query("accountId") accountId: String?, @Query("number") number: String?): ResponseBean<Any>

    /**
     * preCreateOrder, confirmOrder and createOrder all take a JsonObject that the caller builds,
     * so the interface sets no field names. Each key in the JSON is up to the caller.
     */
    @POST("/api/order/preCreateOrder")
    suspend fun preCreateOrder(@Body postBody: JsonObject): ResponseBean<Any>

    @POST("/api/order/confirmOrder")
    suspend fun confirmOrder(@Body postBody: JsonObject): ResponseBean<ConfirmOrderBean>

    @POST("/api/order/createOrder")
    suspend fun createOrder(@Body postBody: JsonObject): ResponseBean<OrderDetailBean>

    /**
     * Renewal posts to reletOrder and yields the same OrderDetailBean type as createOrder.
     */
    @POST("/api/order/reletOrder")
    suspend fun renewalOrder(@Body postBody: JsonObject): ResponseBean<OrderDetailBean>

    @GET("/api/order/checkAccountDetail")
    suspend fun checkAccountDetail(@Query("accountId") accountId: String?): ResponseBean<Any>

    @GET("/api/gameAccount/accountDetailForOrder")
    suspend fun accountDetailForOrder(@Query("accountId") accountId: String,@Query("relet") relet: Int): ResponseBean<AccountDetailBean>



    @GET("/api/order/getPlayedGame")
    suspend fun getPlayedGame(): ResponseBean<List<GameBean>>

    @GET("/api/gameAccount/recommendSameAccounts")
    suspend fun recommendSameAccounts(@Query("accountId") accountId: String): ResponseBean<List<GameAccountBean>>

    /**
     * Sends the ids as a JSON array body, so several favourites go in one request.
     * setAccountCollect instead adds a single id as a query parameter.
     */
    @POST("/api/gameAccount/deleteUserCollect")
    suspend fun deleteUserCollect(@Body accountIds: JsonArray): ResponseBean<Any>

    @GET("/api/accountManage/getGameMailVerifyCode")   // 获取游戏邮箱验证码
    suspend fun getGameMailVerifyCode(@Query("orderId") orderId: String): ResponseBean<String>

    /**
     * A POST with no body, where the only data is the accountId query parameter.
     */
    @POST("/api/gameAccount/accountCollect")            // 收藏
    suspend fun setAccountCollect(@Query("accountId") accountId: String): ResponseBean<Any>

    @GET("/api/gameAccount/accountDetail")
    suspend fun getAccountDetail(@Query("accountId") accountId: String, @Query("v") v: Int): ResponseBean<AccountDetailBean>

    /**
     * Both the argument and the payload type are nullable, so callers must handle a successful
     * response that carries no RenewInfoBean.
     */
    @GET("/api/order/renewInfo")
    suspend fun renewInfo(@Query("orderNo") orderNo: String?): ResponseBean<RenewInfoBean?>

    @GET("/api/order/getDetail")
    suspend fun getOrderDetail(@Query("orderNo") orderNo: String): ResponseBean<OrderDetailBean>

    /**
     * The Kotlin parameter codes maps to the query key codesStr, and a null value sends no
     * parameter.
     */
    @GET("/api/data/point")
    suspend fun userBehaviorV2(@Query("codesStr") codes: String?): ResponseBean<Any?>

    /**
     * The token goes in the query string of a POST rather than in a body.
     */
    @POST("/api/message/umengToken")
    suspend fun uploadUMToken(@Query("deviceToken") deviceToken: String?): ResponseBean<Any>


    /**
     * Uses com.calmevel.common.network.ResponseBean, a different wrapper from every other call
     * here.
     */
    @GET("/api/trade/selectGameParam")
    suspend fun getOrderParams(@Query("gameType") gameType: Int?, @Query("fromType") fromType: Int): com.calmevel.common.network.ResponseBean<OrderParamsBean>

    @GET("/api/trade/order/getLoginData")              // 获取账号信息
    suspend fun queryLoginData(@Query("orderId") orderId: String): ResponseBean<PassInfoBean>

    /**
     * walletPay and orderPay both post form-encoded fields to /api/wallet/pay. walletPay sends an
     * Int number, while orderPay sends a Long number plus an optional orderPay flag. For example,
     * orderPay(true, 1, 5000L) sends orderPay=true&type=1&number=5000. With a null flag, the
     * orderPay field is dropped and the body has the same keys as walletPay.
     */
    @FormUrlEncoded
    @POST("/api/wallet/pay")
    suspend fun walletPay(@Field("type") type: Int, @Field("number") number: Int): ResponseBean<PayBean>

    /**
     * @param orderPay  是否是用来创建订单
     */
    @FormUrlEncoded
    @POST("/api/wallet/pay")
    suspend fun orderPay(@Field("orderPay") orderPay: Boolean?, @Field("type") type: Int, @Field("number") number: Long): ResponseBean<PayBean>

    /**
     * The payload is a bare Int, with no wrapper bean around it.
     */
    @GET("/api/wallet/chargeStatus")
    suspend fun getChargeStatus(@Query("tradeNo") tradeNo: String): ResponseBean<Int>

    @GET("/api/trade/order/orderView")
    suspend fun getZhwOrderDetail(@Query("orderId") orderId: String): ResponseBean<OrderDetailInfoBean>



    // 批量查询
    @POST("/api/trade/account/queryAccountDataStatusByIds")
    suspend fun queryAccountDataStatusByIds(@Body ids: List<Long>): ResponseBean<List<RentAccountStatusBean>>


    /**
     * Posts a caller-built JsonObject and receives a Boolean payload.
     */
    @POST("/api/sdk/log/report")
    suspend fun mSdkLogReport(@Body postBody: JsonObject): ResponseBean<Boolean>



    /**
     * pageNum and pageSize are always sent. A null status is dropped from the query, and the list
     * comes back as a MutableList.
     */
    @GET("/api/punish/getList")
    suspend fun getPunishRecordList(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("status") status: Int?
    ): ResponseBean<MutableList<PunishBean>>


    @GET("/api/punish/getDetail")
    suspend fun getPunishRecordDetail(@Query("id") id: String): ResponseBean<PunishBean>

    /**
     * Payment of a penalty record takes a JsonObject body and returns the resulting PunishBean.
     */
    @POST("/api/punish/pay")
    suspend fun mPayPunishRecordBill(@Body postBody: JsonObject): ResponseBean<PunishBean>

    /**
     * 获取订单退款参数
     */
    @GET("/api/order/getOrderRefundRoute")
    suspend fun getOrderRefundRoute(@Query("orderId") orderId: String): ResponseBean<String>
}
