/*
 * Mutable record pairing an isAdd flag with three image path strings.
 */
package com.calmevel.zuhaobao.order.bean

data class SelectImgBean(
    var isAdd: Boolean,
    var imgUrl: String,//图床路径
    var imgPath: String,//裁剪或压缩路径
    var originPath: String//裁剪或压缩前原路径
)
