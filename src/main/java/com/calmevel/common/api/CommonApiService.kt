/*
 * Declares the Retrofit endpoints for shared calls, each a suspend function returning a nullable
 * ResponseBean. Face verification takes two steps: faceVerifyInitialize posts a map body, then
 * faceVerifyResult queries by orderNo, and both decode into FaceVerifyInitializeBean. uploadFile
 * sends a multipart request made of a type part and the file part.
 */
package com.calmevel.common.api

import com.calmevel.common.bean.FaceVerifyInitializeBean
import com.calmevel.common.network.ResponseBean
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface CommonApiService {

    /**
     * 上传文件
     */
    @Multipart
    @POST("/api/common/uploadImage")
    suspend fun uploadFile(
        @Part("type") type: RequestBody,
        @Part file: MultipartBody.Part
    ): ResponseBean<String>?

    /**
     * 阿里人脸识别初始化接口
     */
    @POST("/api/order/aliCertInitV2")
    suspend fun faceVerifyInitialize(@Body data: HashMap<String, Any>): ResponseBean<FaceVerifyInitializeBean>?

    /**
     * 阿里人脸识别查询结果接口
     */
    @GET("/api/order/getAliCertResultV2")
    suspend fun faceVerifyResult(@Query("orderNo") orderNo: String): ResponseBean<FaceVerifyInitializeBean>?


    /**
     * 上报代理状态
     */
    @POST("/api/trade/order/uploadLoginLog")
    suspend fun uploadProxyStatus(@Body params: HashMap<String, Any?>): ResponseBean<Any>?
}
