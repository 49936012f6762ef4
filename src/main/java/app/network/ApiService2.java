/*
 * Declares the HTTP endpoints as a Retrofit interface; the manager's createService builds its
 * proxy. Every method returns an RxJava Observable of a Retrofit Response, so callers see the HTTP
 * status as well as the body. Fixed paths resolve against the manager's base URL, and most
 * payloads come wrapped in a ResponseBean for the response-checking operator to unwrap. Two
 * methods take a full URL instead and return the raw body as a String.
 */
package app.network;

import com.calmevel.common.network.ResponseBean;
import com.calmevel.zhwmodule.bean.FaceCheckConfBean;
import com.calmevel.scan.code.bean.GameLaunchModelBean;
import com.calmevel.scan.code.bean.LoginGameConfigBean;
import com.calmevel.scan.code.bean.LoginGameStatusBean;
import com.calmevel.scan.code.bean.NeedCheckFaceBean;
import com.calmevel.scan.code.bean.PhoneCallsRemindingConfigBean;
import com.calmevel.zhwmodule.bean.PassInfoBean;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * @see app.network.RetrofitManager#createService(Class)
 */
public interface ApiService2 {
    /**
     * Takes the same order id as selectGameStartParamNew but calls the older path; its payload is
     * a plain String inside the bean.
     */
    @GET("/api/trade/selectGameStartParam")
    Observable<Response<ResponseBean<String>>> selectGameStartParam(@Query("orderId") String orderId);

    @GET("/api/trade/getScanLoginConf")
    Observable<Response<ResponseBean<LoginGameConfigBean>>> getScanLoginConf(@Query("orderId") String orderId);

    @GET
    Observable<Response<String>> get(@Url String url);

    /**
     * The scalars converter registered first handles only strings and primitives, so the Gson
     * converter serializes the JsonObject body.
     */
    @POST
    Observable<Response<String>> postJsonUrl(@Url String url, @Body JsonObject jsonObject);

    /**
     * 刷新二维码链接
     *
     * @param orderId  订单Id
     * @param qrCodeUrl 二维码地址
     * @param type  number
     */
    @POST("/api/trade/refeshQRLogLink")
    Observable<Response<ResponseBean<String>>> refreshQrLogLink(@Query("orderId") String orderId, @Query
            ("QRLink") String qrCodeUrl, @Query("number") int type);

    @POST("/api/trade/reCall")
    Observable<Response<ResponseBean<String>>> reCall(@Query("orderId") String orderId);

    /**
     * Here the order id is a Long, not a String. Retrofit leaves a null query value out of the
     * URL.
     */
    @GET("/api/trade/getAccountCallStatusNew")
    Observable<Response<ResponseBean<LoginGameStatusBean>>> getAccountCallStatus(@Query("orderId") Long orderId);

    @GET("/api/trade/selectGameStartParamNew")
    Observable<Response<ResponseBean<String>>> selectGameStartParamNew(@Query("orderId") String orderId);

    @GET("/api/accountManage/faceCheck")
    Observable<Response<ResponseBean<NeedCheckFaceBean>>> faceCheck(@Query("orderId") String orderId);

    /**
     * 游戏启动方式
     *
     * @param orderId 订单id
     */
    @POST("/api/trade/getLogTypeNew")
    Observable<Response<ResponseBean<GameLaunchModelBean>>> getLogType(@Query("orderId") Long orderId);

    /**
     * 刷新订单人脸信息
     *
     * @param orderId 订单id
     */
    @POST("/api/trade/refreshOrderFaceInfo")
    Observable<Response<ResponseBean<PhoneCallsRemindingConfigBean>>> refreshOrderFaceInfo(@Query("orderId") Long orderId);

    /**
     * 人脸校验配置
     *
     * @param orderId 订单id
     */
    @GET("/api/trade/getFaceCheckConf")
    Observable<Response<ResponseBean<FaceCheckConfBean>>> getFaceCheckConf(@Query("orderId") String orderId);

    /**
     * 帐密登录的账号信息
     *
     * @param orderId 订单id
     */
    @GET("/api/trade/order/getLoginData")
    Observable<Response<ResponseBean<PassInfoBean>>> queryLoginData(@Query("orderId") String orderId);

    /**
     * 上报游戏启动
     *
     * @param orderId 订单id
     */
    @GET("/api/order/startGame")
    Observable<Response<ResponseBean<String>>> startGameReport(@Query("id") String orderId);
}
