package com.calmevel.zuhaobao.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.widget.ImageView
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.FileUtils
import com.bumptech.glide.Glide
import com.calmevel.zuhaobao.MainApplication
import com.calmevel.zuhaobao.common.api.MainApiService
import com.calmevel.zuhaobao.common.cbean.AppThemeBean
import com.calmevel.zuhaobao.common.widget.navigation.NavigationItemData
import com.vallario.expand.safetyExecute
import com.vallario.network.request.ApiRequest
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import kotlin.jvm.JvmStatic

object ThemeManager {
    @JvmStatic
    fun loadSplashImage(image: ImageView) {
        safetyExecute {
            ThreadUtils.getIoPool().execute {
                val netUrl = SPStaticUtils.getString("sp_splash_image", "")
                if (netUrl.isNotEmpty()) {
                    val fileExtension = netUrl.substring(netUrl.lastIndexOf("."))
                    val file =
                        File(MainApplication.mContext.applicationInfo.dataDir, "splashImage$fileExtension")

                    if (file.exists()) {
                        val bitmap = FileInputStream(file).use { BitmapFactory.decodeStream(it) }

                        // Views may only be changed on the UI thread, so the decoded bitmap is
                        // posted there.
                        ThreadUtils.runOnUiThread {
                            image.setImageBitmap(bitmap)
                        }
                    }
                }
            }
        }
    }

    @JvmStatic
    fun saveSplashImage(netSplashUrl: String) {
        safetyExecute {
            val netUrl = SPStaticUtils.getString("sp_splash_image", "")
            // An unchanged URL, including empty to empty, does nothing.
            if (netSplashUrl != netUrl) {

                if (netSplashUrl.isEmpty()) {
                    if (netUrl.isNotEmpty()) {
                        val fileExtension = netUrl.substring(netUrl.lastIndexOf("."))
                        val deleteFile =
                            File(MainApplication.mContext.applicationInfo.dataDir, "splashImage$fileExtension")
                        // The name is derived from the old URL, since that is the file that was
                        // written.
                        FileUtils.delete(deleteFile)
                    }
                } else {
                    val fileExtension = netSplashUrl.substring(netSplashUrl.lastIndexOf("."))
                    val saveFile =
                        File(MainApplication.mContext.applicationInfo.dataDir, "splashImage$fileExtension")

                    // Glide's submit(760, 1588).get() blocks until the bitmap is ready, so it runs
                    // on the IO pool rather than the calling thread.
                    ThreadUtils.getIoPool().execute {
                        try {
                            val bitmap = Glide.with(MainApplication.mContext).asBitmap()
                                .load(netSplashUrl)
                                .submit(760, 1588)
                                .get()
                            if (saveFile.exists()) {
                                saveFile.delete()
                            }
                            val outputStream = FileOutputStream(saveFile)
                            // The file keeps the URL's extension, but its bytes are PNG at quality
                            // 100.
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                            outputStream.flush()
                            outputStream.close()
                            // A failed download skips this put, so the old URL stays and a later
                            // call with the new URL tries again.
                            SPStaticUtils.put("sp_splash_image", netSplashUrl)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                }

                // Storing the new URL makes the next call with the same URL do nothing. A download
                // stores it only once the image is saved.
                if (netSplashUrl.isEmpty()) {
                    SPStaticUtils.put("sp_splash_image", netSplashUrl)
                }
            }
        }
    }

    /**
     * Passes the default MainApiService and the callback to PullServiceConfigRequest, which
     * ApiRequest.safeApiRequest runs.
     */
    fun pullServiceConfig(callback: (AppThemeBean, List<NavigationItemData>) -> Unit) {
        val apiService = ApiRequest.getDefaultApiService(MainApiService::class.java)
        ApiRequest.safeApiRequest(PullServiceConfigRequest(apiService, callback))
    }
}
