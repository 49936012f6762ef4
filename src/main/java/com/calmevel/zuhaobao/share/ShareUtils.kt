/*
 * Sends images and links to WeChat and QQ through their SDKs, or through an Android share intent
 * for images bound for QQ. The public entry points, shareImg and shareLink, map a ShareItemInfo
 * value to a private sender and ignore any other value. Every sender first checks that the target
 * app is installed and shows a toast and returns if it is not. Both QQ link senders share one
 * lazily created listener. The WeChat link path loads its thumbnail on an IO thread before sending
 * on the main thread.
 */
package com.calmevel.zuhaobao.share

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.core.content.FileProvider

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.calmevel.zuhaobao.MainApplication
import com.calmevel.zuhaobao.common.widget.utils.nullAsFalse
import com.calmevel.zuhaobao.detail.bean.ShareInfoBean
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.tauth.IUiListener
import com.tencent.tauth.UiError

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.ArrayList

object ShareUtils {

    /**
     * Created on first use and reused by the QQ and QZone link shares; it only reacts to warnings,
     * and completion, error and cancel are ignored.
     */
    private val qqListener by lazy { object : IUiListener {
        override fun onComplete(p0: Any?) {
        }
        override fun onError(p0: UiError?) {

        }
        override fun onCancel() {

        }
        override fun onWarning(p0: Int) {
            // Warning code -19 is the only value handled; it shows a toast asking the user to
            // grant read access to the shared file.
            if(p0 == -19){
                ToastUtils.showShort("请授权手Q访问分享的文件的读取权限!")
            }
        }
    } }
    /**
     * Returns null when the file does not exist. Otherwise it builds a content URI under the
     * authority "<package name>.provider", grants read access to the com.tencent.mm package, and
     * returns the URI as a string, which is the form the image object's path setter takes.
     */
    private fun getFileUri(file: File): String? {
        if (!file.exists()) {
            return null
        }
        return FileProvider.getUriForFile(
            MainApplication.mContext,
            AppUtils.getAppPackageName() + ".provider", file
        ).also {
            // Without this grant the receiving app could not open the content URI.
            MainApplication.mContext.grantUriPermission("com.tencent.mm", it, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }.toString()
    }

    /**
     * Sends the image with a plain ACTION_SEND intent pinned to the QQ package rather than through
     * the QQ SDK, passing the URI as EXTRA_STREAM with a read-grant flag.
     * FileProvider.getUriForFile throws if the path is outside the provider's configured roots.
     */
    private fun shareImageToQQ(shareImagePath: String) {
        val activity = ActivityUtils.getTopActivity()
        if (!MainApplication.mTencentApi?.isQQInstalled(activity).nullAsFalse()) {
            ToastUtils.showShort("您的设备未安装QQ客户端")
            return
        }
        val file = File(shareImagePath)
        val imageUri: Uri = FileProvider.getUriForFile(
            activity,
            AppUtils.getAppPackageName() + ".provider", file
        )
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "image/*"
        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri)
        shareIntent.setPackage("com.tencent.mobileqq")
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // The chooser is created with a null title.
        activity.startActivity(Intent.createChooser(shareIntent, null))
    }

    /**
     * Runs the same steps as shareImageToQQ and targets the same package, so it produces the same
     * intent.
     */
    private fun shareImageToQZone(shareImagePath: String) {
        val activity = ActivityUtils.getTopActivity()
        if (!MainApplication.mTencentApi?.isQQInstalled(activity).nullAsFalse()) {
            ToastUtils.showShort("您的设备未安装QQ客户端")
            return
        }
        val file = File(shareImagePath)
        val imageUri: Uri = FileProvider.getUriForFile(
            activity,
            AppUtils.getAppPackageName() + ".provider", file
        )
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "image/*"
        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri)
        shareIntent.setPackage("com.tencent.mobileqq")
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivity(Intent.createChooser(shareIntent, null))

    }


    /**
     * WECHAT sends to the chat session scene and MOMENTS to the timeline scene. Any other
     * ShareItemInfo value does nothing.
     */
    fun shareImg(shareType: ShareItemInfo, imgPath: String) {
        when (shareType) {
            ShareItemInfo.WECHAT -> {
                shareImageToWx(imgPath , SendMessageToWX.Req.WXSceneSession)
            }
            ShareItemInfo.MOMENTS -> {
                shareImageToWx(imgPath , SendMessageToWX.Req.WXSceneTimeline)
            }
            ShareItemInfo.QQ -> shareImageToQQ(imgPath)
            ShareItemInfo.QZONE -> shareImageToQZone(imgPath)
            else -> {}
        }
    }

    /**
     * Builds an image message from the file's provider URI string and sends it to the given WeChat
     * scene.
     */
    private fun shareImageToWx(imgPath: String, wxScene: Int) {
        if (!MainApplication.mWxApi?.isWXAppInstalled.nullAsFalse()) {
            ToastUtils.showShort("您的设备未安装微信客户端")
            return
        }
        val imgObj = WXImageObject()
        // This is null if the file is missing, and that null is still passed to setImagePath.
        val fileUri = getFileUri(File(imgPath))
        imgObj.setImagePath(fileUri)
        val msg = WXMediaMessage()
        msg.mediaObject = imgObj
        val req = SendMessageToWX.Req()
        // The current time in milliseconds is used as the request's transaction id; two shares in
        // the same millisecond would get the same id.
        req.transaction = System.currentTimeMillis().toString()
        req.message = msg
        req.scene = wxScene
        MainApplication.mWxApi?.sendReq(req)
    }

    /**
     * Uses the same scene mapping as shareImg, but the payload is a ShareInfoBean's link, title,
     * description and thumbnail.
     */
    fun shareLink(shareType: ShareItemInfo, shareInfoBean: ShareInfoBean) {
        when (shareType) {
            ShareItemInfo.WECHAT -> {
                shareLinkToWx(shareInfoBean, SendMessageToWX.Req.WXSceneSession)
            }
            ShareItemInfo.MOMENTS -> {
                shareLinkToWx(shareInfoBean, SendMessageToWX.Req.WXSceneTimeline)
            }
            ShareItemInfo.QQ -> shareLinkToQQ(shareInfoBean)
            ShareItemInfo.QZONE -> shareLinkToQZone(shareInfoBean)
            else -> {}
        }
    }

    /**
     * The bundle passes req_type 1 and the thumbnail as a single imageUrl string, and the SDK
     * reports results to qqListener.
     */
    private fun shareLinkToQQ(shareInfoBean: ShareInfoBean) {
        val activity = ActivityUtils.getTopActivity()
        if (!MainApplication.mTencentApi?.isQQInstalled(activity).nullAsFalse()) {
            ToastUtils.showShort("您的设备未安装QQ客户端")
            return
        }
        val bundle = Bundle().apply {
            putInt(
                "req_type",
                1
            )
            putString("appName", AppUtils.getAppName())
            putString("targetUrl", shareInfoBean.link)
            putString("title", shareInfoBean.title)
            putString("imageUrl", shareInfoBean.thumbData)
            putString("summary", shareInfoBean.description)
        }
        MainApplication.mTencentApi?.shareToQQ(activity, bundle, qqListener)
    }

    /**
     * Unlike the QQ path, this uses req_type 0, sends imageUrl as a string list, and replaces a
     * null description with an empty string.
     */
    private fun shareLinkToQZone(shareBean: ShareInfoBean) {
        val activity = ActivityUtils.getTopActivity()
        if (!MainApplication.mTencentApi?.isQQInstalled(activity).nullAsFalse()) {
            ToastUtils.showShort("您的设备未安装QQ客户端")
            return
        }
        val bundle = Bundle().apply {
            putInt(
                "req_type",
                0
            )
            putString("appName", AppUtils.getAppName())
            putString("targetUrl", shareBean.link)
            putString("summary", StringUtils.null2Length0(shareBean.description))
            putString("title", shareBean.title)
            val imgList = ArrayList<String>()
            // A null thumbData becomes an empty string, so the list always holds exactly one
            // entry.
            imgList.add(shareBean.thumbData ?: "")
            putStringArrayList("imageUrl", imgList)
        }
        MainApplication.mTencentApi?.shareToQzone(activity, bundle,qqListener)
    }

    /**
     * The lint check is suppressed because the Disposable from subscribe is not kept, so the chain
     * cannot be cancelled.
     */
    @SuppressLint("CheckResult")
    private fun shareLinkToWx(shareBean: ShareInfoBean, wxScene: Int) {
        if (!MainApplication.mWxApi?.isWXAppInstalled.nullAsFalse()) {
            ToastUtils.showShort("您的设备未安装微信客户端")
            return
        }
        // Load the thumbnail off the main thread, then send on the main thread
        Observable.just(1)
            .observeOn(Schedulers.io())
            .map {
                // The blocking get() is allowed here because it runs on the IO scheduler; it
                // decodes the thumbnail into a bitmap requested at 180 by 180.
                Glide.with(MainApplication.mContext)
                    .asBitmap()
                    .load(shareBean.thumbData)
                    .submit(180, 180)
                    .get()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // This runs on the main thread with the loaded bitmap as it; the page link, title,
                // description and thumbnail go into one message sent to the chosen scene.
                WXWebpageObject().apply {
                    webpageUrl = shareBean.link
                }.also { webPageUri ->
                    val msg = WXMediaMessage(webPageUri).apply {
                        title = shareBean.title
                        description = shareBean.description
                        setThumbImage(it)
                    }
                    val req = SendMessageToWX.Req()
                    req.transaction = System.currentTimeMillis().toString()
                    req.message = msg
                    req.scene = wxScene
                    MainApplication.mWxApi?.sendReq(req)
                }
            }
    }

}
