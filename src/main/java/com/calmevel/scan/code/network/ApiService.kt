/*
 * Declares the Retrofit endpoints the app calls for order-based game login: face-check status and
 * config, launch and scan-login parameters, QR decoding and refresh, image upload, and status, log
 * and course reporting. Nearly every method suspends and returns a ResponseBean, whose code and
 * desc decide success. The exception is baseUrlCall, which returns a raw Call with no body. Every
 * path begins with a slash, so Retrofit resolves it against the host of the base URL and drops any
 * path the base URL carries.
 */
package com.calmevel.scan.code.network

import com.calmevel.zhwmodule.bean.FaceCheckConfBean
import com.calmevel.scan.code.bean.GameLaunchModelBean
import com.calmevel.scan.code.bean.LoginGameConfigBean
import com.calmevel.scan.code.bean.LoginGameStatusBean
import com.calmevel.scan.code.bean.NeedCheckFaceBean
import com.calmevel.scan.code.bean.PhoneCallsRemindingConfigBean
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Url

interface ApiService {
    @GET("/api/accountManage/faceCheck")
    suspend fun faceCheck(@Query("orderId") orderId: String): ResponseBean<NeedCheckFaceBean>

    @GET("/api/launch/params")
    suspend fun getProxyParams(@Query("orderId") orderId: String?): ResponseBean<String>

    /**
     * The target comes entirely from trackUrl at call time, so this post can reach a host other
     * than the base URL. The map is serialized by the Retrofit instance's converter.
     */
    @POST
    suspend fun uploadProxyResult(@Url trackUrl: String, @Body params: HashMap<String, Any>): ResponseBean<Any>

    @POST("/api/trade/order/uploadLoginLog")
    suspend fun uploadProxyStatus(@Body params: HashMap<String, Any>): ResponseBean<Any>

    /**
     * A RequestBody such as BitmapRequestBody is sent as-is, bypassing the converter.
     */
    @POST("/api/common/decodeQR")
    suspend fun parseQR(@Body body: RequestBody): ResponseBean<String>

    /**
     * type becomes a part named "type". The file part must carry its own form-data name, because
     * Retrofit forbids a name on a MultipartBody.Part parameter.
     */
    @Multipart
    @POST("/api/common/uploadImage")
    suspend fun uploadImage(@Part("type") type: RequestBody, @Part file: MultipartBody.Part): ResponseBean<Any>

    /**
     * Although this is a POST, every argument travels in the query string. If qrPic or x is null,
     * Retrofit leaves that parameter out of the URL.
     */
    @POST("/api/trade/refeshQRLogLink")
    suspend fun refeshQRLogLink(
        @Query("orderId") orderId: String,
        @Query("QRPic") qrPic: String?,
        @Query("QRLink") qrLink: String,
        @Query("number") number: Int,
        @Query("rotation") rotation: Int,
        @Query("x") x: String?
    ): ResponseBean<String>

    @GET("/api/trade/getAccountCallStatusNew")
    suspend fun getLaunchGameStatus(@Query("orderId") orderId: Long?): ResponseBean<LoginGameStatusBean>


    @POST("/api/trade/reCall")
    suspend fun floatWindowReCall(@Query("orderId") orderId: String?): ResponseBean<String>

    /**
     * Unlike the others, this is not suspending, so the caller must execute or enqueue it. Void
     * discards any body, leaving only the status and reachability.
     */
    @GET("/")
    fun baseUrlCall(): Call<Void>

    @POST("/api/trade/getLogTypeNew")
    suspend fun queryLaunchType(@Query("orderId") orderId: String): ResponseBean<GameLaunchModelBean>

    @POST("/api/trade/refreshOrderFaceInfo")
    suspend fun refreshOrderFaceInfo(@Query("orderId") orderId: Long?): ResponseBean<PhoneCallsRemindingConfigBean>

    @GET("/api/trade/getScanLoginConf")
    suspend fun getScanLoginConf(@Query("orderId") orderId: String?): ResponseBean<LoginGameConfigBean>

    /**
     * This shares its path with queryScanLaunchParams; the two differ only in whether orderId may
     * be null.
     */
    @GET("/api/trade/selectGameStartParamNew")
    suspend fun selectGameStartParamNew(@Query("orderId") orderId: String?): ResponseBean<String>

    @GET("/api/trade/selectGameStartParamNew")
    suspend fun queryScanLaunchParams(@Query("orderId") orderId: String): ResponseBean<String>

    /**
     * 握手
     */
    @POST("/api/plug/v")
    suspend fun getScanLoginCheckParams(@Query("data") data: String?): ResponseBean<String>?

    /**
     * 回传验证结果
     */
    @Headers("READ_TIMEOUT:10000")
    @POST("/api/plug/x")
    suspend fun uploadScanLoginCheckResult(@Query("data") data: String?): ResponseBean<String>?

    @GET("/api/trade/getFaceCheckConf")
    suspend fun getFaceCheckConf(@Query("orderId") orderId: String?): ResponseBean<FaceCheckConfBean>

    /**
     * The map goes through the converter as the JSON body, like the other HashMap posts.
     */
    @POST("/api/user/course/add")
    suspend fun courseAdd(@Body data: HashMap<String, Any>):ResponseBean<Any>
}
