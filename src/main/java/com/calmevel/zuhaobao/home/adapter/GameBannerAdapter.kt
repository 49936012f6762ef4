/*
 * Shows each BannerInfo's image in a banner page through GlideManager, passing an empty string
 * when url is null. Position and size are not used.
 */
package com.calmevel.zuhaobao.home.adapter

import com.calmevel.zuhaobao.common.widget.utils.GlideManager
import com.calmevel.zuhaobao.home.bean.GameBannerBean
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

class GameBannerAdapter(data: List<GameBannerBean.BannerInfo>) :
    BannerImageAdapter<GameBannerBean.BannerInfo>(data) {
    override fun onBindView(
        holder: BannerImageHolder,
        data: GameBannerBean.BannerInfo,
        position: Int,
        size: Int
    ) {
        GlideManager.loadImage(data.url ?: "", holder.imageView)
    }
}
