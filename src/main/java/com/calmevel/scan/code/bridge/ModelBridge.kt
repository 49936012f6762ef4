/*
 * Declares what this module needs from the host app: a persistence key, routing, dialogs and
 * notifications, clipboard, icon and face-tip resources, a YiDun check reported through a
 * callback, the user ID and server time info.
 */
package com.calmevel.scan.code.bridge

import android.content.Context
import android.content.Intent

import androidx.annotation.DrawableRes
import androidx.annotation.Keep

import com.calmevel.scan.code.bean.ModelTimeInfoBean

import java.util.ArrayList

@Keep
interface ModelBridge {

  /**
   * 获取全局持久化使用的AesKey
   */
  fun getAesKey(): String

  /**
   * 规则内路由跳转
   */
  fun onRouter(context: Context, router: String?)

  /**
   * 是否上传截图至OSS
   */
  fun isUploadScreenshot2Oss(): Boolean

  /**
   * 显示通用弹窗
   */
  fun showCommonDialog(
    context: Context,
    title: String?,
    desc: String?,
    okBtnStr: String?,
    cancelStr: String?,
    onConfirm: () -> Unit,
    onCancel: () -> Unit
  )

  /**
   * 前台服务显示消息
   */
  fun showForegroundNotification(context: Context, title: String?, desc: String?)

  /**
   * 复制到剪切板
   */
  fun copyData(data: String?)

  /**
   * 返回App主Activity Intent
   */
  fun getMainActivityIntent(): Intent


  /**
   * 返回自己的图标
   */
  @DrawableRes
  fun getAppIcon(): Int

  /**
   * 返回自己的GifID
   */
  @DrawableRes
  fun gameFaceTipsGifRes(): Int

  /**
   * 返回自己的静态对照
   */
  fun gameFaceTipsRes(): ArrayList<Int>

  /**
   * 易盾校验
   */
  fun onYiDunCheck(
    fromType: Int,
    orderId: String?,
    callback: (Boolean, String, String) -> Unit
  )

  /**
   * 返回用户ID
   */
  fun getUserId(): String?

  /**
   * 返回服务端时间
   */
  fun getGlobalTimeInfo(): ModelTimeInfoBean


}
