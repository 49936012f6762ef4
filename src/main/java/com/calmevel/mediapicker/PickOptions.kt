package com.calmevel.mediapicker

/**
 * 选取配置。
 *
 * @property source 相册 / 拍照。
 * @property mediaType 资源类型。
 * @property maxCount 最大选择数，必须大于等于 1。
 * @property showCameraInGallery 相册中是否显示"拍照"入口。
 * @property crop 裁剪配置，`null` 表示不裁剪。
 */
data class PickOptions @JvmOverloads constructor(
    val source: PickSource = PickSource.GALLERY,
    val mediaType: PickMediaType = PickMediaType.IMAGE,
    val maxCount: Int = 1,
    val showCameraInGallery: Boolean = true,
    val crop: CropOptions? = null
) {
    /**
     * maxCount of 0 or less throws IllegalArgumentException here, including when it is set through
     * copy().
     */
    init {
        require(maxCount >= 1) { "maxCount \u5fc5\u987b\u5927\u4e8e\u7b49\u4e8e 1\uff0c\u5f53\u524d\u4e3a $maxCount" }
    }
}
