/*
 * Uploads a push-service token to the backend through MainApiService, and the caller's callback is
 * wired only to the request's empty-data success handler.
 */
package com.calmevel.zuhaobao.push

import androidx.annotation.Keep
import com.calmevel.zuhaobao.common.api.MainApiService
import com.vallario.network.request.ApiRequest

@Keep
class UMSDKUtils {

    companion object {
        //友盟token
        @JvmStatic
        fun sendUMToken(token: String?, callback: () -> Unit) {
            val mainApiService =
                ApiRequest.getDefaultApiService(MainApiService::class.java)
            // run makes the service the receiver, so uploadUMToken inside api resolves against it.
            mainApiService.run {
                ApiRequest.safeApiRequest {
                    api = {
                        uploadUMToken(token)
                    }
                    onSuccessEmptyData {
                        callback()
                    }
                }
            }
        }
    }
}
