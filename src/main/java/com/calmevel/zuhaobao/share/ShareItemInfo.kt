/*
 * Lists the share targets, each pairing the label shown to the user with its icon resource.
 */
package com.calmevel.zuhaobao.share

import com.calmevel.zuhaobao.R

/**
 * The share dialog logs an entry's name, not its title, with userBehaviorV3.
 */
enum class ShareItemInfo(val title: String, val icon: Int) {
    IMAGE("生成海报", R.mipmap.icon_share_haibao),
    WECHAT("微信好友", R.mipmap.icon_share_wechat),
    MOMENTS("朋友圈", R.mipmap.icon_share_moments),
    QQ("QQ好友", R.mipmap.icon_share_qq),
    QZONE("QQ空间", R.mipmap.icon_share_qzone),
    LINK("复制链接", R.mipmap.icon_share_link),
    DOWNLOAD("保存本地", R.mipmap.icon_share_download)
}
