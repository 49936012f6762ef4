/*
 * Holds one game's banner entries, each a route and url pair; @Keep keeps the names intact under
 * code shrinking.
 */
package com.calmevel.zuhaobao.home.bean

import androidx.annotation.Keep

@Keep
data class GameBannerBean(
    val bannerInfoList: List<BannerInfo>?,
    val gameId: Int?,
    val gameName: String?
) {
    @Keep
    data class BannerInfo(
        val route: String?,
        val url: String?
    )
}
