/*
 * Goods entry with image, name, count and money; isSelected defaults to false and can be left out.
 */
package com.calmevel.zuhaobao.wallet.bean

data class DiamondGoodsVo(
    var goodsImg: String?,
    var goodsName: String?,
    var goodsNum: Int?,
    var money: Int?,
    var isDefault: Int?,
    var isSelected: Boolean=false
)
