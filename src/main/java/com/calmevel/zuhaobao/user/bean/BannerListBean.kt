/*
 * One banner entry: an image link and the route opened on tap.
 */
package com.calmevel.zuhaobao.user.bean

import androidx.annotation.Keep

@Keep
data class BannerListBean(
    val pic: String?,//图片链接
    val route: String?,//点击后的跳转路由
)
