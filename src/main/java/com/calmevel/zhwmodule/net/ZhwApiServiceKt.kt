/*
 * Declares the Retrofit endpoints as suspend functions that each return a ResponseBean wrapper.
 * The relative paths resolve against the base URL of whatever Retrofit instance creates the
 * service. FileRepos obtains it through RetrofitManager.
 */
package com.calmevel.zhwmodule.net

import com.calmevel.common.network.ResponseBean
import com.calmevel.scan.code.bean.LoginGameStatusBean
import com.calmevel.zhwmodule.bean.OrderDetailInfoBean

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface ZhwApiServiceKt {


    /**
     * Both values go out as query parameters, so Retrofit URL-encodes the url argument.
     */
    @GET("/api/facehelper/hasFace")
     suspend fun hasFace(@Query("orderId") orderId: String, @Query("url") url: String): ResponseBean<Any>

    /**
     * 是否已实名认证
     */
    @GET("/api/king/getOrderFaceResult")
    suspend fun getOrderFaceResult(@Query("orderId") orderId: String): ResponseBean<Int>

    /**
     * The type goes as a plain part and the file as a prepared MultipartBody.Part; FileRepos
     * builds both parts.
     */
    @Multipart
    @POST("/api/common/uploadImage")
    suspend fun uploadImage(@Part("type") type: RequestBody, @Part file: MultipartBody.Part): ResponseBean<Any>

    /**
     * The map is serialized into the request body by the Retrofit converter configured on the
     * instance.
     */
    @POST("/api/user/course/add")
    suspend fun courseAdd(@Body data: HashMap<String, Any>): ResponseBean<Any>

    /**
     * Unlike the other order endpoints, this one takes the order id as a Long.
     */
    @GET("/api/trade/getAccountCallStatusNew")
    suspend fun getLaunchGameStatus(@Query("orderId") orderId: Long): ResponseBean<LoginGameStatusBean>



    @GET("/api/order/startGame")
    suspend fun launchGameReport(
        @Query("id") orderId: String?
    ): ResponseBean<Any>


    /**
     * 提交二维码信息和要给账号的二维码图片手机等
     *
     * @param orderId  订单id
     * @param qRLink 二维码信息，文字
     * @param rotation  二维码是否为左右翻转状态
     */

    @POST("/api/trade/refeshQRLogLink")
    suspend fun refeshQRLogLink(@Query("orderId") orderId: String, @Query("QRPic") qRPic: String?, @Query(
        "QRLink") qRLink: String, @Query("number") number: Int, @Query("rotation") rotation: Int): ResponseBean<String?>

    /**
     * Takes a raw RequestBody, so the caller chooses the content type.
     */
    @POST("/api/common/decodeQR")
    suspend fun parseQR(@Body body: RequestBody): ResponseBean<String>


    @GET("/api/trade/order/orderView")
    suspend fun getHireOrderDetail(
        @Query("orderId") orderId: String
    ): ResponseBean<OrderDetailInfoBean>

}
