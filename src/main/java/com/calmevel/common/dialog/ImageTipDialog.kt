/*
 * Shows a bottom popup with an image, a title, an HTML description and one OK button, and waits
 * for a remote image before showing. For a blank imageUrl, showDialog shows the popup at once with
 * the bundled drawable. Otherwise it preloads imageUrl with Glide while a one-second timeout runs,
 * and whichever comes first of success, failure or timeout calls showPopup. useFallbackImage tells
 * initView which image to draw, and hasShownPopup makes showPopup proceed only once. Tapping OK
 * passes callback to dismissWith.
 */
package com.calmevel.common.dialog

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View

import com.bumptech.glide.Glide
import com.calmevel.common.R
import com.calmevel.common.bean.ImageTipBean
import com.calmevel.common.databinding.DialogImageTipBinding
import app.util.HtmlTextHelper
import com.lxj.xpopup.core.BottomPopupView

import com.lxj.xpopup.XPopup

import com.bumptech.glide.request.target.CustomTarget

import com.bumptech.glide.request.transition.Transition

/**
 * 顶部是png图片+标题+描述内容+确定按钮
 * 描述为富文本
 */
class ImageTipDialog(
    context: Context,
    private val data: ImageTipBean,
    private val callback: () -> Unit,
) : BottomPopupView(context), View.OnClickListener {
    
    // 延迟创建ViewBinding
    private val viewBinding: DialogImageTipBinding by lazy {
        // popupImplView exists only after XPopup inflates the layout, so the first access must
        // come from onCreate or later.
        DialogImageTipBinding.bind(popupImplView)
    }

    private var useFallbackImage = false
    private var hasShownPopup = false // 防止重复show
    private var preloadTarget: CustomTarget<android.graphics.drawable.Drawable>? = null

    private val mainHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * Runs after the one-second wait, or at once when starting the preload throws. If nothing has
     * shown the popup yet, it switches to the bundled drawable.
     */
    private val timeoutRunnable = Runnable {
        if (!hasShownPopup) {
            useFallbackImage = true // 超时后使用默认图片
            showPopup()
        }
    }

    private fun initView() {
        // 确保图片和相关控件可见
        viewBinding.mascotImage.visibility = View.VISIBLE
        viewBinding.topSpacer.visibility = View.VISIBLE
        
        // 根据预加载结果和降级策略决定使用哪个图片
        if (useFallbackImage) {
            // 预加载失败或超时，直接使用本地图片
            Glide.with(context)
                .load(R.drawable.fz_zhb)
                .dontAnimate()
                .into(viewBinding.mascotImage)
        } else {
            // 使用远程图片
            val imageUrl = data.imageUrl
            // This branch is reached only after a successful preload, so the blank check repeats
            // the one in showDialog.
            if (!imageUrl.isNullOrBlank()) {
                viewBinding.mascotImage.load(imageUrl)
            } else {
                // imageUrl为null或为空，使用本地png图片
                Glide.with(context)
                    .load(R.drawable.fz_zhb)
                    .dontAnimate()
                    .into(viewBinding.mascotImage)
            }
        }

        viewBinding.title.text = data.title ?: ""
        HtmlTextHelper.setHtmlText(data.desc, viewBinding.desc)

        // A null or blank btnText keeps the text the layout gives okBtn.
        if (!data.btnText.isNullOrBlank()) {
            viewBinding.okBtn.text = data.btnText
        }

        viewBinding.okBtn.setOnClickListener(this)
    }
    
    /**
     * 显示弹窗（在图片加载完成或超时后调用）
     * 确保不会重复show
     */
    private fun showPopup() {
        // This guard is shared by the timeout and both Glide callbacks. For example, if the image
        // arrives at 1.4 s, the timeout already showed the fallback at 1.0 s, so the late success
        // changes nothing.
        if (hasShownPopup) return
        hasShownPopup = true
        // Drag, back press and outside touch are disabled, so in this setup only the OK button
        // closes the popup.
        XPopup.Builder(context)
            .enableDrag(false)
            .hasShadowBg(true)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(this)
            .show()
    }

    override fun onCreate() {
        super.onCreate()
        initView()
    }

    fun showDialog() {
        // 统一处理逻辑：检查imageUrl，如果为null则使用本地png图片
        if (data.imageUrl.isNullOrBlank()) {
            // imageUrl为null或为空，使用本地png图片，立即创建，不延迟
            useFallbackImage = true
            showPopup()
        } else {
            // 有imageUrl，尝试预加载
            // 创建Target用于预加载图片
            preloadTarget = object : CustomTarget<android.graphics.drawable.Drawable>() {
                // On success the pending timeout is removed, so it cannot later force the fallback
                // image.
                override fun onResourceReady(
                    resource: android.graphics.drawable.Drawable,
                    transition: Transition<in android.graphics.drawable.Drawable>?
                ) {
                    // 图片预加载成功，取消超时任务并显示弹窗
                    mainHandler.removeCallbacks(timeoutRunnable)
                    if (!hasShownPopup) {
                        useFallbackImage = false // 使用加载完成的图片
                        showPopup()
                    }
                }
                
                override fun onLoadFailed(errorDrawable: android.graphics.drawable.Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    // 图片加载失败，取消超时任务，直接显示本地图片
                    mainHandler.removeCallbacks(timeoutRunnable)
                    if (!hasShownPopup) {
                        useFallbackImage = true
                        showPopup()
                    }
                }
                
                override fun onLoadCleared(placeholder: android.graphics.drawable.Drawable?) {
                    // 清理时不需要处理
                }
            }
            
            // The timeout is posted after the Glide request. If the image comes from cache and
            // succeeds synchronously, the timeout is still posted but finds hasShownPopup true and
            // does nothing.
            try {
                // 预加载图片
                Glide.with(context.applicationContext)
                    .load(data.imageUrl)
                    .dontAnimate()
                    .into(preloadTarget!!)
                
                // 设置1秒超时
                // 如果超时，直接显示本地图片，避免延迟
                mainHandler.postDelayed(timeoutRunnable, 1000)
            } catch (e: Exception) {
                // 预加载失败，直接显示本地图片
                e.printStackTrace()
                mainHandler.post(timeoutRunnable)
            }
        }
    }

    override fun getImplLayoutId() = R.layout.dialog_image_tip

    override fun onClick(view: View?) {
        // Only okBtn has this listener; the id check ignores any other view.
        if (view?.id == R.id.okBtn) {
            dismissWith {
                callback.invoke()
            }

        }
    }
}
