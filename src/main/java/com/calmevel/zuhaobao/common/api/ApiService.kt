/*
 * Declares the app's HTTP endpoints as a Retrofit interface; Retrofit builds the implementation,
 * turning each method's annotations into one request whose arguments become query parameters, form
 * fields, multipart parts, headers or a converted JSON body. All methods but getCrashJson return
 * an RxJava Observable of a Retrofit Response wrapping ResponseBean. Subscribers therefore get the
 * HTTP status and headers along with the parsed envelope, and must check the status before
 * trusting the body. Every path starts with a slash, so Retrofit resolves it against the host of
 * the configured base URL and drops any path segment the base URL carries. The interface keeps no
 * state; each subscription to a returned Observable issues a fresh HTTP call.
 */
package com.calmevel.zuhaobao.common.api

import com.calmevel.basemodule.LoginBean
import com.calmevel.basemodule.SysConfigBean
import com.calmevel.httpmodule.ResponseBean
import com.calmevel.zuhaobao.activityTab.bean.UserInviteBean
import com.calmevel.zuhaobao.common.cbean.CrashNoticeBean
import com.calmevel.zuhaobao.detail.bean.AccountDetailBean
import com.calmevel.zuhaobao.detail.bean.CommonPropDetailBean
import com.calmevel.zuhaobao.detail.bean.MOBAPropDetailBean
import com.calmevel.zuhaobao.detail.bean.ShareInfoBean
import com.calmevel.zuhaobao.home.bean.CardSelectorBean
import com.calmevel.zuhaobao.home.bean.FilterPlan
import com.calmevel.zuhaobao.home.bean.GameAccountBean
import com.calmevel.zuhaobao.home.bean.GameBannerBean
import com.calmevel.zuhaobao.home.bean.GameBean
import com.calmevel.zuhaobao.home.bean.GameSelectorBean
import com.calmevel.zuhaobao.home.bean.HomeCommonImageDialogBean
import com.calmevel.zuhaobao.home.bean.MessageBean
import com.calmevel.zuhaobao.home.bean.OrderNoticeBean
import com.calmevel.zuhaobao.home.bean.QuickLinkBean
import com.calmevel.zuhaobao.home.bean.UserBehaviorInfoBean
import com.calmevel.zuhaobao.home.bean.VoiceCodeConfigBean
import com.calmevel.zuhaobao.order.bean.CertifyInitBean
import com.calmevel.zuhaobao.order.bean.ComplaintBean
import com.calmevel.zuhaobao.order.bean.ComplaintRecordBean
import com.calmevel.zuhaobao.order.bean.ConfirmOrderBean
import com.calmevel.zuhaobao.order.bean.CouponBean
import com.calmevel.zuhaobao.order.bean.NewCardV2Bean
import com.calmevel.zuhaobao.order.bean.OrderDetailBean
import com.calmevel.zuhaobao.search.bean.KeywordAssociationBean
import com.calmevel.zuhaobao.user.bean.AdRewardBean
import com.calmevel.zuhaobao.user.bean.BlockVipInfo
import com.calmevel.zuhaobao.user.bean.OpenVipPayResultBean
import com.calmevel.zuhaobao.user.bean.OpenVipPayTypeBean
import com.calmevel.zuhaobao.user.bean.QiYuConfig
import com.calmevel.zuhaobao.user.bean.TopDataBean
import com.calmevel.zuhaobao.user.bean.UserBindInfoBean
import com.calmevel.zuhaobao.user.bean.UserHomeDetailBean
import com.calmevel.zuhaobao.user.bean.UserInfoBean
import com.calmevel.zuhaobao.wallet.bean.GemListDetailBean
import com.calmevel.zuhaobao.wallet.bean.PayBean
import com.calmevel.zuhaobao.wallet.bean.RechargeBean
import com.calmevel.zuhaobao.wallet.bean.RechargeRecordBean
import com.calmevel.zuhaobao.wallet.bean.RechargeRecordDetailBean
import com.google.gson.JsonArray
import com.google.gson.JsonObject

import io.reactivex.Observable

import java.util.HashMap

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * No method here runs a request by being called; the request is only sent when the Observable is
 * subscribed. Because the success type is Response, HTTP error codes such as 404 or 500 still
 * arrive through onNext with a null body, and only transport or conversion failures reach onError.
 */
interface ApiService {
    /**
     * gameId is appended as a query parameter, so the request becomes
     * /api/common/bannerList?gameId=<value>, with the value URL-encoded by Retrofit.
     */
    @GET("/api/common/bannerList")
    fun getGameBannerList(@Query("gameId") gameId: String): Observable<Response<ResponseBean<List<GameBannerBean>>>>
    /**
     * FormUrlEncoded sends the arguments as an application/x-www-form-urlencoded body. Retrofit
     * omits a field whose value is null, so a null phoneToken posts only type.
     */
    @POST("/api/account/integratedLogin")
    @FormUrlEncoded
    fun postIntegratedLogin(@Field("phoneToken") phoneToken: String?, @Field("type") type: Int): Observable<Response<ResponseBean<LoginBean>>>
    /**
     * Either argument may be null; a null phone or vcode is left out of the form body rather than
     * sent as an empty value.
     */
    @POST("/api/account/phoneLogin")
    @FormUrlEncoded
    fun postPhoneLogin(@Field("phone") phone: String?, @Field("vcode") vcode: String?): Observable<Response<ResponseBean<LoginBean>>>

    // 文件上传
    @Multipart
    @POST("/api/common/uploadImage")
    fun uploadImage(@Part("type") type: RequestBody?, @Part image: MultipartBody.Part?): Observable<Response<ResponseBean<String>>>

    /**
     * v is sent as an integer query parameter next to accountId, giving for example
     * accountDetail?accountId=42&v=2 for the arguments "42" and 2.
     */
    @GET("/api/gameAccount/accountDetail")
    fun getAccountDetail(@Query("accountId") accountId: String, @Query("v") v: Int): Observable<Response<ResponseBean<AccountDetailBean>>>

    @GET("/api/user/getTopData")
    fun getTopData(): Observable<Response<ResponseBean<TopDataBean>>>

    //qq登录
    @FormUrlEncoded
    @POST("/api/account/qqLogin")
    fun qqLogin(@Field("openid") openid: String?, @Field("accessToken") accessToken: String?, @Field("type") type: Int): Observable<Response<ResponseBean<LoginBean>>>

    //手机+qq登录
    @FormUrlEncoded
    @POST("/api/account/phoneQqLogin")
    fun phoneQQLogin(@Field("phone") phoneToken: String?, @Field("vcode") type: String?, @Field("accessToken") accessToken: String?, @Field("openid") openid: String?): Observable<Response<ResponseBean<LoginBean>>>

    @GET("/api/user/getHeadIcon")
    fun getHeadIcon(): Observable<Response<ResponseBean<List<String>>>>

    //修改用户信息
    @POST("/api/user/profile/editUserProfile")
    fun editUserProfile(@Body params: JsonObject?): Observable<Response<ResponseBean<String>>>

    //注销登录
    @POST("/api/account/logout")
    fun logout(): Observable<Response<ResponseBean<LoginBean>>>

    /**
     * platform goes in the query string; the RechargeBean returned depends on whatever the server
     * selects for that integer.
     */
    @GET("/api/wallet/diamondGoods")
    fun getDiamondGoods(@Query("platform") platform: Int): Observable<Response<ResponseBean<RechargeBean>>>

    /**
     * Paged list: pageNum and pageSize select the page and queryType filters it, all as query
     * parameters. The result is a plain list, so callers find out they reached the end from its
     * size.
     */
    @GET("/api/order/getList")
    fun getOrderList(@Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int, @Query("queryType") queryType: Int): Observable<Response<ResponseBean<List<OrderDetailBean>>>>

    @GET("/api/gameAccount/gameList")
    fun gameList(): Observable<Response<ResponseBean<List<GameBean>>>>

    @GET("/api/gameAccount/customSelector")
    fun customSelector(@Query("gameId") gameId: String): Observable<Response<ResponseBean<List<FilterPlan>>>>

    @GET("/api/gameAccount/commonSelector")
    fun gameSelector(@Query("gameId") gameId: String): Observable<Response<ResponseBean<GameSelectorBean>>>

    /**
     * The filter criteria travel as a JSON object body written by the registered converter, so its
     * keys must match what the server expects; nothing in this interface checks them.
     */
    @POST("/api/gameAccount/accounts")
    fun getAccounts(@Body params: JsonObject): Observable<Response<ResponseBean<List<GameAccountBean>>>>

    /**
     * Sends the WeChat authorization code and a type flag as form fields; a null code is omitted
     * from the body.
     */
    @FormUrlEncoded
    @POST("/api/account/wechatLogin")
    fun wxLogin(@Field("code") code: String?, @Field("type") type: Int): Observable<Response<ResponseBean<LoginBean>>>

    /**
     * Marked Deprecated, so Kotlin callers get a warning; the batch of behaviour records is posted
     * as a JSON array body.
     */
    @Deprecated(message = "移除掉")
    @POST("/api/data/recommendBehaviorBatch")
    fun recommendBehaviorBatch(@Body data: JsonArray): Observable<Response<ResponseBean<Void>>>

    @GET("/api/gameAccount/quickLinks")
    fun quickLinks(@Query("gameId") gameId: String): Observable<Response<ResponseBean<List<QuickLinkBean>>>>

    /**
     * 手机+微信登录
     */
    @FormUrlEncoded
    @POST("/api/account/phoneWechatLogin")
    fun phoneWechatLogin(@Field("phone") phone: String?, @Field("vcode") vcode: String?, @Field("wxCode") wxCode: String): Observable<Response<ResponseBean<LoginBean>>>

    /**
     * 用户中心详情
     */
    @GET("/api/user/getHomeBase")
    fun getUserBase(): Observable<Response<ResponseBean<UserInfoBean>>>


    /**
     * 我的收藏账号
     */
    @POST("/api/gameAccount/accountCollectList")
    fun accountCollectList(@Query("pageNum") pageNum: Int,
                           @Query("pageSize") pageSize: Int, @Query("gameId") gameId: String,
                           @Query("rentStatus") rentStatus: Int, @Query("sort") sort: Int): Observable<Response<ResponseBean<List<GameAccountBean>>>>


    /**
     * 编辑收藏夹备注
     */
    @POST("/api/gameAccount/accountCollectRemark")
    fun accountCollectRemark(@Body params: JsonObject): Observable<Response<ResponseBean<Void>>>

    /**
     * 批量删除收藏
     */
    @POST("/api/gameAccount/deleteUserCollect")
    fun deleteUserCollect(@Body body: JsonArray): Observable<Response<ResponseBean<Void>>>

    /**
     * 批量删除足迹
     */
    @POST("/api/gameAccount/deleteUserView")
    fun deleteUserFootPoint(@Body body: JsonArray): Observable<Response<ResponseBean<Void>>>

    /**
     * 历史足迹列表
     */
    @GET("/api/gameAccount/accountViewList")
    fun footPointList(@Query("pageNum") pageNum: Int,
                      @Query("pageSize") pageSize: Int,
                      @Query("day") day: String,
                      @Query("gameId") gameId: String,
                      @Query("rentStatus") rentStatus: Int): Observable<Response<ResponseBean<List<GameAccountBean>>>>

    /**
     * 获取微信的二维码图片的参数
     */
    @GET("/api/user/getWXQRcode")
    fun getWXQRCode(): Observable<Response<ResponseBean<String>>>

    /**
     * POST with only query parameters: idcard and name are placed in the URL query string and the
     * request body is empty.
     */
    @POST("/api/user/idCardAuditByGame")
    fun idCardAudit(@Query("idcard") idcard: String, @Query("name") name: String): Observable<Response<ResponseBean<String>>>


    /**
     * 订单下单
     */
    @POST("/api/order/createOrder")
    fun createOrder(@Body body: JsonObject): Observable<Response<ResponseBean<OrderDetailBean>>>

    /**
     * 订单下单后确定支付接口
     */
    @POST("/api/order/confirmOrder")
    fun confirmOrder(@Body body: JsonObject): Observable<Response<ResponseBean<ConfirmOrderBean>>>

    /**
     * 获取关键词联想
     */
    @GET("/api/gameAccount/keywordAssociation")
    fun getKeywordAssociation(@Query("gameId") gameId: String?, @Query("keyword") keyword: String): Observable<Response<ResponseBean<List<KeywordAssociationBean>>>>

    /**
     * 获取热搜词
     */
    @GET("/api/gameAccount/searchHotKeywords")
    fun getHotKeywords(@Query("gameId") gameId: String?): Observable<Response<ResponseBean<List<String>>>>

    /**
     * Fetches one order by its number; the same OrderDetailBean type is returned by createOrder
     * and reletOrder, so one model covers all three calls.
     */
    @GET("/api/order/getDetail")
    fun getOrderDetail(@Query("orderNo") orderNo: String): Observable<Response<ResponseBean<OrderDetailBean>>>

    /**
     * 获取系统配置信息
     */
    @GET("/api/common/getSysConf")
    fun getSysConfig(): Observable<Response<ResponseBean<SysConfigBean>>>


    /**
     * 消息中心
     */
    @GET("/api/message/getMsgList")
    fun getMsgList(@Query("pageNum") pageNum: Int,
                   @Query("pageSize") pageSize: Int,
                   @Query("tabType") tabType: Int): Observable<Response<ResponseBean<List<MessageBean>>>>

    /**
     * This and wzHeroDetail hit different paths but parse into the same MOBAPropDetailBean, so one
     * detail screen model serves both skins and heroes.
     */
    @GET("/api/gameAccount/wzHeroSkinDetail")
    fun wzPropDetail(@Query("accountId") accountId: String): Observable<Response<ResponseBean<MOBAPropDetailBean>>>
    @GET("/api/gameAccount/wzHeroDetail")
    fun wzHeroDetail(@Query("accountId") accountId: String): Observable<Response<ResponseBean<MOBAPropDetailBean>>>

    /**
     * Same accountId-only query shape as the two MOBA calls, but the response parses into
     * CommonPropDetailBean.
     */
    @GET("/api/gameAccount/commonPropDetail")
    fun commonPropDetail(@Query("accountId") accountId: String): Observable<Response<ResponseBean<CommonPropDetailBean>>>

    /**
     * Url makes the argument the whole request address, replacing the base URL when absolute. This
     * is the only call without the Response and ResponseBean wrappers, so the JSON body maps
     * straight to CrashNoticeBean and a non-2xx status surfaces as an HttpException through
     * onError.
     */
    @GET
    fun getCrashJson(@Url url: String): Observable<CrashNoticeBean?>

    /**
     * Single-argument overload of sendLoginVCode; the three-argument overload further down posts
     * to the same path and also sends typeSend and captchaVerifyParam.
     */
    @POST("/api/account/sendLoginVCode")
    fun sendLoginVCode(@Query("phone") phone: String): Observable<Response<ResponseBean<Void>>>

    /**
     * content is a nullable query parameter; when null, Retrofit sends the POST with no query
     * string at all.
     */
    @POST("/api/ad/adReward")
    fun adReward(@Query("content") content: String?): Observable<Response<ResponseBean<AdRewardBean>>>

    /**
     * diamondNum goes in the query string; the data part is typed Void, so callers read nothing
     * from it and rely on the HTTP status and the envelope alone.
     */
    @GET("/api/wallet/chargeRecord")
    fun chargeRecord(@Query("diamondNum") diamondNum: Int): Observable<Response<ResponseBean<Void>>>

    /**
     * The JSON object is written as the request body by the converter; the Void result means
     * callers only learn whether the post succeeded.
     */
    @POST("/api/data/userBehavior")
    fun userBehavior(@Body params: JsonObject?): Observable<Response<ResponseBean<Void>>>

    /**
     * Form fields type and number are posted; the PayBean returned carries whatever the client
     * needs to continue the payment.
     */
    @FormUrlEncoded
    @POST("/api/wallet/pay")
    fun walletPay(@Field("type") type: Int, @Field("number") number: Int): Observable<Response<ResponseBean<PayBean>>>

    /**
     * Charge status comes back as a bare integer inside the envelope; the meaning of each value is
     * not defined in this interface.
     */
    @GET("/api/wallet/chargeStatus")
    fun getChargeStatus(@Query("tradeNo") tradeNo: String): Observable<Response<ResponseBean<Int>>>

    /**
     * accountId travels as a query parameter on a POST with an empty body.
     */
    @POST("/api/gameAccount/accountCollect")
    fun setAccountCollect(@Query("accountId") accountId: String): Observable<Response<ResponseBean<Void>>>

    /**
     * Takes no arguments and expects no data, so only the HTTP status and the envelope tell the
     * caller what happened.
     */
    @GET("/api/account/indexPopup")
    fun getIndexPopup(): Observable<Response<ResponseBean<Void>>>

    /**
     * Returns the description of a dialog as a HomeCommonImageDialogBean for the caller to show.
     */
    @GET("/api/sdk/commonProp")
    fun homeCommonImageDialog(): Observable<Response<ResponseBean<HomeCommonImageDialogBean>>>

    /**
     * type is a nullable Long; a null type omits the parameter, so the request goes to
     * commonPropClose with no query string.
     */
    @GET("/api/sdk/commonPropClose")
    fun homeCommonImageDialogClose(@Query("type") type: Long?): Observable<Response<ResponseBean<Any>>>

    @GET("/api/sdk/commonPropClose")
    fun startGameReport(): Observable<Response<ResponseBean<Any>>>

    /**
     * bid and entrance are both sent in the query string; the result parses into
     * UserBehaviorInfoBean.
     */
    @GET("/api/broadcast/list")
    fun getBroadcastList(@Query("bid") bid: String, @Query("entrance") entrance: Int): Observable<Response<ResponseBean<UserBehaviorInfoBean>>>

    /**
     * No parameters and a Void data part: the caller learns only whether the server accepted the
     * call.
     */
    @GET("/api/account/saveApkUpdateInfo")
    fun saveApkUpdateInfo(): Observable<Response<ResponseBean<Void>>>

    /**
     * Both the envelope and its data are declared nullable, so Kotlin makes callers handle a
     * missing ResponseBean as well as a missing VoiceCodeConfigBean.
     */
    @GET("/api/account/voiceCodeConfig")
    fun getVoiceCodeConfig(@Query("type") type: Int): Observable<Response<ResponseBean<VoiceCodeConfigBean?>?>>

    /**
     * 创建订单
     */
    @POST("/api/order/preCreateOrder")
    fun preCreateOrder(@Body body: JsonObject): Observable<Response<ResponseBean<Void?>>>

    /**
     * Both query parameters are nullable; each null one is dropped from the URL, so calling it
     * with accountId "7" and a null number requests checkCreateOrder?accountId=7.
     */
    @GET("/api/order/checkCreateOrder")
    fun checkCreateOrder(@Query("accountId") accountId: String?, @Query("number") number: String?): Observable<Response<ResponseBean<Void?>>>

    /**
     * The map is written as a JSON object body by the converter, so its keys become the JSON keys;
     * the result is a single integer count.
     */
    @POST("/api/order/renterOrderCount")
    fun renterOrderCount(@Body params: HashMap<String?, Any?>): Observable<Response<ResponseBean<Int>>>

    /**
     * Each header argument becomes one request header named in its annotation; Retrofit leaves out
     * any header whose value is null. The body is sent as the caller built it, including its media
     * type.
     */
    @POST("/api/sdk/deviceUpdate")
    fun deviceUpdate(@Header("x-time") timestamp: String?,
                     @Header("x-sdk-version") sdkVersion: String?,
                     @Header("x-package-name") packageName: String?,
                     @Header("x-deviceId") deviceId: String?,
                     @Header("x-system-version") systemVersion: String?,
                     @Body params: RequestBody?): Observable<Response<ResponseBean<LoginBean>>>

    /**
     * Same five headers and raw body as deviceUpdate, but every argument is non-null, so all five
     * headers are always sent.
     */
    @POST("/api/sdk/register")
    fun sdkRegister(@Header("x-time") timestamp: String,
                    @Header("x-sdk-version") sdkVersion: String,
                    @Header("x-package-name") packageName: String,
                    @Header("x-deviceId") deviceId: String,
                    @Header("x-system-version") systemVersion: String,
                    @Body params: RequestBody): Observable<Response<ResponseBean<LoginBean>>>

    /**
     * The vcode goes in the query string of a POST with an empty body, and a LoginBean is
     * returned.
     */
    @POST("/api/account/logoff")
    fun logoff(@Query("vcode") vcode: String): Observable<Response<ResponseBean<LoginBean>>>

    /**
     * No parameters; the response parses into UserHomeDetailBean.
     */
    @GET("/api/user/getHomeDetailInfo")
    fun getHomeDetailInfo(): Observable<Response<ResponseBean<UserHomeDetailBean>>>

    /**
     * relet is an integer query flag sent with accountId; the response reuses AccountDetailBean,
     * the model getAccountDetail also returns.
     */
    @GET("/api/gameAccount/accountDetailForOrder")
    fun accountDetailForOrder(@Query("accountId") accountId: String,
                              @Query("relet") relet: Int): Observable<Response<ResponseBean<AccountDetailBean>>>


    /**
     * Returns the selector cards for one game as a list parsed into CardSelectorBean.
     */
    @GET("/api/gameAccount/listSelectors")
    fun listSelectors(@Query("gameId") gameId: String): Observable<Response<ResponseBean<List<CardSelectorBean>>>>

    /**
     * Given one account id, returns a list in the same GameAccountBean shape as the main account
     * lists, so the same list code can show it.
     */
    @GET("/api/gameAccount/recommendSameAccounts")
    fun recommendSameAccounts(@Query("accountId") accountId: String): Observable<Response<ResponseBean<List<GameAccountBean>>>>

    /**
     * Relet counterpart of confirmOrder: same JSON body style and the same ConfirmOrderBean result
     * type.
     */
    @POST("/api/order/reletConfirmOrder")
    fun reletConfirmOrder(@Body body: JsonObject): Observable<Response<ResponseBean<ConfirmOrderBean>>>

    /**
     * Relet counterpart of createOrder, returning the OrderDetailBean used by the other order
     * calls.
     */
    @POST("/api/order/reletOrder")
    fun reletOrder(@Body body: JsonObject): Observable<Response<ResponseBean<OrderDetailBean>>>

    /**
     * POST whose parameters, gameId and sceneSource, are both query strings; no body is sent.
     */
    @POST("/api/gameAccount/recommendAccounts")
    fun getRecommendAccounts(@Query("gameId") gameId: String, @Query("sceneSource") sceneSource: String): Observable<Response<ResponseBean<List<GameAccountBean>>>>

    /**
     * Returns the sharing data for one account as a ShareInfoBean.
     */
    @GET("/api/gameAccount/accountDetailShare")
    fun accountDetailShare(@Query("accountId") accountId: String): Observable<Response<ResponseBean<ShareInfoBean>>>

    /**
     * The invite code is sent in the URL query string of an empty-bodied POST.
     */
    @POST("/api/invite/submitInviteCode")
    fun submitInviteCode(@Query("inviteCode") inviteCode: String): Observable<Response<ResponseBean<Void>>>

    /**
     * Paged like the other lists, with status as an extra integer filter.
     */
    @GET("/api/invite/getInviteList")
    fun getInviteList(@Query("pageNum") pageNum: Int,
                      @Query("pageSize") pageSize: Int,
                      @Query("status") status: Int): Observable<Response<ResponseBean<List<UserInviteBean>>>>

    /**
     * GET keyed by orderNo whose data part is Void?, so only the HTTP status and the envelope
     * carry the outcome.
     */
    @GET("/api/order/complaintConfirm")
    fun complaintConfirm(@Query("orderNo") orderNo: String): Observable<Response<ResponseBean<Void?>>>

    /**
     * The complaint is sent as a JSON object body; the result data is Void?, so nothing beyond the
     * envelope comes back.
     */
    @POST("/api/order/complaintOrder")
    fun complaintOrder(@Body body: JsonObject): Observable<Response<ResponseBean<Void?>>>

    /**
     * Returns the complaint types for one order as a list of ComplaintBean.
     */
    @GET("/api/order/complaintTypeListV2")
    fun complaintTypeListV2(@Query("orderNo") orderNo: String): Observable<Response<ResponseBean<List<ComplaintBean>>>>

    /**
     * Returns the complaint records already filed for the order as a list of ComplaintRecordBean.
     */
    @GET("/api/order/complaintList")
    fun getComplaintList(@Query("orderNo") orderNo: String): Observable<Response<ResponseBean<List<ComplaintRecordBean>>>>


    /**
     * Its path starts with /qiyu rather than /api, but the leading slash still resolves it against
     * the base URL's host.
     */
    @GET("/qiyu/api/getCmsConfig")
    fun getCmsConfig(): Observable<Response<ResponseBean<QiYuConfig>>>

    /**
     * Three query parameters on a POST with no body; selector is a single string, so any structure
     * inside it is the caller's to encode.
     */
    @POST("/api/gameAccount/saveUpdateSelector")
    fun saveUpdateSelector(@Query("gameId") gameId: String,
                           @Query("id") id: String, @Query("selector") selector: String): Observable<Response<ResponseBean<Void>>>

    /**
     * No arguments and a Void data part: a bare signal to the server.
     */
    @GET("/api/order/remind")
    fun orchardRemind(): Observable<Response<ResponseBean<Void>>>


    /**
     * Returns a list of orders in the OrderDetailBean shape used across the other order calls.
     */
    @GET("/api/order/orderCard")
    fun getOrderCard(): Observable<Response<ResponseBean<List<OrderDetailBean>>>>

    /**
     * Returns a list of OrderNoticeBean entries for the caller to display.
     */
    @GET("/api/order/orderNotice")
    fun getOrderNotice(): Observable<Response<ResponseBean<List<OrderNoticeBean>>>>


    /**
     * A null accountId leaves the parameter out of the URL; the Void result means the outcome is
     * read from the envelope alone.
     */
    @GET("/api/order/checkAccountDetail")
    fun checkAccountDetail(@Query("accountId") accountId: String?): Observable<Response<ResponseBean<Void>>>

    /**
     * No parameters; returns the account's binding information as a UserBindInfoBean.
     */
    @GET("/api/account/getBindInfo")
    fun getBindInfo(): Observable<Response<ResponseBean<UserBindInfoBean>>>

    /**
     * Overloads compile to separate Java methods, so Retrofit parses each one on its own; this
     * variant posts only phone.
     */
    @POST("/api/account/sendBindVCode")
    fun sendBindVCode(@Query("phone") phone: String): Observable<Response<ResponseBean<Void>>>
    /**
     * Same endpoint as the single-argument overload, adding typeSend and captchaVerifyParam as
     * query parameters, so the server receives phone, typeSend and captchaVerifyParam.
     */
    @POST("/api/account/sendBindVCode")
    fun sendBindVCode(
        @Query("phone") phone: String,
        @Query("typeSend") typeSend: Int,
        @Query("captchaVerifyParam") captchaVerifyParam: String
    ): Observable<Response<ResponseBean<Void>>>

    /**
     * phone and vcode are sent as query parameters, and the response is a LoginBean like the login
     * calls.
     */
    @POST("/api/account/bindPhone")
    fun bindPhone(@Query("phone") phone: String, @Query("vcode") vcode: String): Observable<Response<ResponseBean<LoginBean>>>

    /**
     * Phone-only variant; the overload below posts to the same path and also sends typeSend and
     * captchaVerifyParam.
     */
    @POST("/api/account/sendChangeNewVCode")
    fun sendChangeNewVCode(@Query("phone") phone: String): Observable<Response<ResponseBean<Void>>>
    /**
     * Extended overload of sendChangeNewVCode with the same two extra query parameters as the
     * other three-argument code senders.
     */
    @POST("/api/account/sendChangeNewVCode")
    fun sendChangeNewVCode(
        @Query("phone") phone: String,
        @Query("typeSend") typeSend: Int,
        @Query("captchaVerifyParam") captchaVerifyParam: String
    ): Observable<Response<ResponseBean<Void>>>

    /**
     * Same query-parameter shape as bindPhone but a different path; it also returns a LoginBean.
     */
    @POST("/api/account/bindNewPhone")
    fun bindNewPhone(@Query("phone") phone: String, @Query("vcode") vcode: String): Observable<Response<ResponseBean<LoginBean>>>

    /**
     * No arguments and a Void data part: a bare signal to the server.
     */
    @GET("/api/order/finishShare")
    fun finishShare(): Observable<Response<ResponseBean<Void>>>

    /**
     * type is the only form field posted, and a LoginBean comes back.
     */
    @FormUrlEncoded
    @POST("/api/account/unBind")
    fun unBind(@Field("type") type: Int): Observable<Response<ResponseBean<LoginBean>>>
    /**
     * Sends a JSON body and returns a CertifyInitBean; getAliCertResult asks for the result by
     * orderNo.
     */
    @POST("/api/order/aliCertInit")
    fun aliCertInit(@Body params: JsonObject): Observable<Response<ResponseBean<CertifyInitBean>>>

    /**
     * Paged coupon list in the same pageNum, pageSize and queryType shape as getOrderList.
     */
    @GET("/api/coupon/getList")
    fun getCouponList(@Query("pageNum") pageNum: Int,
                      @Query("pageSize") pageSize: Int,
                      @Query("queryType") queryType: Int): Observable<Response<ResponseBean<List<CouponBean>>>>

    /**
     * No parameters; returns a list in the same CouponBean shape as the paged coupon list.
     */
    @GET("/api/coupon/getAvailableList")
    fun getCouponAvailableList(): Observable<Response<ResponseBean<List<CouponBean>>>>

    /**
     * Same CouponBean list shape as getCouponAvailableList, from a different path.
     */
    @GET("/api/coupon/getFirstRechargeList")
    fun getFirstRechargeList(): Observable<Response<ResponseBean<List<CouponBean>>>>

    /**
     * No parameters; the result parses into NewCardV2Bean.
     */
    @GET("/api/coupon/newUserGift")
    fun getNewUserGift(): Observable<Response<ResponseBean<NewCardV2Bean>>>

    /**
     * The JSON body is written by the converter, and the reply parses into OpenVipPayResultBean.
     */
    @POST("/api/member/open")
    fun openVip(@Body params: JsonObject): Observable<Response<ResponseBean<OpenVipPayResultBean>>>

    /**
     * memberConfigId is a Long query parameter; the reply parses into OpenVipPayTypeBean.
     */
    @GET("/api/member/openType")
    fun openVipPayType(@Query("memberConfigId") memberConfigId: Long): Observable<Response<ResponseBean<OpenVipPayTypeBean>>>

    /**
     * The data part is Void, so the result is read only from the HTTP status and the envelope.
     */
    @GET("/api/order/getAliCertResult")
    fun getAliCertResult(@Query("orderNo") orderNo: String): Observable<Response<ResponseBean<Void>>>

    /**
     * date is passed through as an opaque string in the query; its format is set by the caller,
     * not here.
     */
    @GET("/api/user/charge/refund/applyHistory")
    fun applyHistory(@Query("date") date: String, @Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int): Observable<Response<ResponseBean<List<RechargeRecordBean>>>>

    /**
     * Uses the same RechargeRecordBean list type as applyHistory, without the date filter.
     */
    @GET("/api/user/charge/refund/recentList")
    fun walletRecentList(@Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int): Observable<Response<ResponseBean<List<RechargeRecordBean>>>>

    /**
     * Returns one record in detail, looked up by chargeRecordId.
     */
    @GET("/api/user/charge/refund/chargeDetail")
    fun chargeDetail(@Query("chargeRecordId") chargeRecordId: String): Observable<Response<ResponseBean<RechargeRecordDetailBean>>>

    /**
     * The request is sent as a JSON object body; only the envelope and status come back.
     */
    @POST("/api/user/charge/refund/apply")
    fun refundApply(@Body body: JsonObject): Observable<Response<ResponseBean<Void>>>

    /**
     * Unlike the other code senders, this one takes vcode rather than phone as its query
     * parameter.
     */
    @POST("/api/account/sendLogoffVCode")
    fun sendLogoffVCode(@Query("vcode") vcode: String): Observable<Response<ResponseBean<Void>>>
    /**
     * Extended overload of sendLogoffVCode that adds typeSend and captchaVerifyParam to the same
     * path.
     */
    @POST("/api/account/sendLogoffVCode")
    fun sendLogoffVCode(
        @Query("vcode") vcode: String,
        @Query("typeSend") typeSend: Int,
        @Query("captchaVerifyParam") captchaVerifyParam: String
    ): Observable<Response<ResponseBean<Void>>>

    /**
     * Four query parameters: date as a string, then type, pageNum and pageSize as integers, giving
     * a paged list of GemListDetailBean.
     */
    @GET("/api/wallet/diamondDetail")
    fun getGemWalletBill(@Query("date") date: String, @Query("type") type: Int, @Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int): Observable<Response<ResponseBean<List<GemListDetailBean>>>>

    /**
     * vcode goes in the query string of an empty-bodied POST; only the envelope reports the
     * result.
     */
    @POST("/api/account/checkChangeOldVCode")
    fun checkChangeOldVCode(@Query("vcode") vcode: String): Observable<Response<ResponseBean<Void>>>

    /**
     * orderId is sent as a query parameter, and the route comes back as a plain string inside the
     * envelope.
     */
    @GET("/api/order/getOrderRefundRoute")
    fun verifyBeforeRequestRefund(@Query("orderId") orderId: String): Observable<Response<ResponseBean<String>>>

    /**
     * Phone-only overload; the three-argument version below shares its path.
     */
    @POST("/api/account/sendChangeOldVCode")
    fun sendChangeOldVCode(@Query("phone") phone: String): Observable<Response<ResponseBean<Void>>>
    /**
     * Extended overload of sendChangeOldVCode with the typeSend and captchaVerifyParam query
     * parameters.
     */
    @POST("/api/account/sendChangeOldVCode")
    fun sendChangeOldVCode(
        @Query("phone") phone: String,
        @Query("typeSend") typeSend: Int,
        @Query("captchaVerifyParam") captchaVerifyParam: String
    ): Observable<Response<ResponseBean<Void>>>

    /**
     * Extended overload of sendLoginVCode: same path as the phone-only version, with typeSend and
     * captchaVerifyParam also sent.
     */
    @POST("/api/account/sendLoginVCode")
    fun sendLoginVCode(
        @Query("phone") phone: String,
        @Query("typeSend") typeSend: Int,
        @Query("captchaVerifyParam") captchaVerifyParam: String
    ): Observable<Response<ResponseBean<Void>>>

    /**
     * codesStr is nullable; passing null sends GET /api/data/point with no query string.
     */
    @GET("/api/data/point")
    fun userBehaviorV2(@Query("codesStr") codesStr: String?): Observable<Response<ResponseBean<Void>>>

    /**
     * No parameters; returns the user's block and VIP information as a BlockVipInfo.
     */
    @GET("/api/block/userBlockVipInfo")
    fun userBlockVipInfo(): Observable<Response<ResponseBean<BlockVipInfo>>>
}
