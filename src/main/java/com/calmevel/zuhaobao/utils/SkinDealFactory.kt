/*
 * Picks per-game display settings for item images and titles by comparing a game id string with
 * GameEnum ids: image transform, padding, text end margin and title line limit.
 * handlerImageByGameId loads images for one game directly through Glide, optionally rotated 45°,
 * and for every other game through GlideManager's rounded loader with centre-crop. getInstance
 * builds a new object on each call, and the class holds no state.
 */
package com.calmevel.zuhaobao.utils

import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.calmevel.common.game.GameEnum
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.common.widget.utils.GlideManager
import com.calmevel.zuhaobao.detail.bean.PropDetailBean
import com.vallario.expand.getDp
import transformation.RotateTransformation

class SkinDealFactory {

    companion object{
        fun getInstance(): SkinDealFactory{
            return SkinDealFactory()
        }
    }

    private fun loadImage(option: RequestOptions, imageView: ImageView, url: String) {
        // Loads the URL with the default game icon as placeholder, applies the caller's options
        // and disables Glide's transition animation.
        Glide.with(imageView.context)
            .load(url)
            .placeholder(R.drawable.icon_game_default)
            .apply(option)
            .dontAnimate()
            .into(imageView)
    }

    //获取图片展示方式
    fun getImageTransform(item: PropDetailBean): RequestOptions {
        // An item counts as inclined only when incline is exactly 1; null or any other value gives
        // plain options.
        if (item.incline != null && item.incline == 1) {
            return RequestOptions().transform(RotateTransformation(45f))
        }
        return RequestOptions()
    }

    //获取text的结束边距
    fun getMarginEnd(gameId: String): Int {
        // gameId is not read, so every game gets 4dp.
        return 4.getDp()
    }

    //获取图片padding
    fun getPadding(gameId: String): Int {
        // Two games get 6dp of padding and every other game gets 0.
        if (gameId == GameEnum.高能英雄.id||gameId == GameEnum.和平精英.id) {
            return 6.getDp()
        }else{
            return 0
        }
    }

    //获取text的最大行数
    fun getMaxLines(gameId: String): Int {
        // One game gets a single title line and all others get two; handTextViewMaxLine applies
        // the same rule directly to a TextView.
        if (gameId == GameEnum.王者荣耀.id) {
            return 1
        }
        return 2
    }

    //根据游戏区分图片展示、占位图
    fun handlerImageByGameId(gameId: String, image: ImageView, imageUrl: String, incline: Int?) {
        if (gameId == GameEnum.枪战王者.id) {
            // Clears padding so the fit-centre image uses the full view bounds.
            image.setPadding(0,0,0,0)
            if (incline != null && incline == 1) {
                image.scaleType = ImageView.ScaleType.FIT_CENTER
                loadImage(
                    RequestOptions().transform(RotateTransformation(45f)),
                    image,
                    imageUrl
                )
            } else {
                image.scaleType = ImageView.ScaleType.FIT_CENTER
                loadImage(
                    RequestOptions(),
                    image,
                    imageUrl
                )
            }
        }else if(gameId == GameEnum.和平精英.id){
            image.scaleType = ImageView.ScaleType.CENTER_CROP
            val placeholderResId = R.drawable.icon_game_default //默认占位图

            // The placeholder is shown while the rounded image loads.
            GlideManager.loadRoundImage(imageUrl, image, placeholderResId, 11)
            // The 6dp on every side matches what getPadding returns for this game.
            image.setPadding(6.getDp(),6.getDp(),6.getDp(),6.getDp())
        }else{
            image.scaleType = ImageView.ScaleType.CENTER_CROP
            val placeholderResId = R.drawable.icon_game_default //默认占位图
            GlideManager.loadRoundImage(imageUrl, image, placeholderResId, 11)
        }
    }


    //设置标题最大行数
    fun handTextViewMaxLine(gameId: String,textView: TextView,content:String?){
        // content may be null, which a TextView shows as empty text.
        if (gameId == GameEnum.王者荣耀.id) {
            textView.maxLines = 1
            textView.text = content
        }else{
            textView.maxLines = 2
            textView.text = content
        }
    }

}
