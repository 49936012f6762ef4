/*
 * Holds a game account's detail info. Most properties have private setters, so code outside the
 * class only reads them, while propCountDesc, monkeyGameType and confirmPop stay publicly
 * writable.
 */
package com.calmevel.zuhaobao.detail.bean

import androidx.annotation.Keep

/**
 * 游戏账号详情
 * @propDesc: 属性描述
 * @title: 账号标题
 * @describe: 相似商品标题
 */
@Keep
class ServerPropsInfoBean {
    var worth: Float? = null
        private set
    var propDesc: String? = null
        private set
    var checkUrl: String? = null
        private set
    /**
     * title and accountDesc are vals, so no Kotlin code can reassign them, though both stay
     * nullable.
     */
    val title: String? = ""
    val accountDesc:String?= ""
    var describe: String? = null
        private set
    var serverName: String? = null
        private set

    var extendAttribute: String? = null
        private set

    var images: ArrayList<String>? = null
        private set
    /**
     * 详情图片
     */
    var detailImages: ArrayList<String>? = null
        private set

    var propList: List<PropCountBean>? = null
        private set
    var propCounts: List<PropCount>? = null
        private set

    //碎片
    var propCountList: List<PropCount>? = null
        private set
    var propCountDesc: String? = null

    var monkeyGameType:Int ?=null

    var wzNationalHeroes:List<WzNationalHeroes>?= null
        private set

    /**
     * Popup content shown before purchase; unlike most fields here it can be replaced from
     * outside.
     */
    var confirmPop:ConfirmPoBean?= null
}
