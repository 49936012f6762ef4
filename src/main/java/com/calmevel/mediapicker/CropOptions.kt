package com.calmevel.mediapicker

/**
 * 裁剪配置。
 *
 * @property aspectX 裁剪宽高比的宽度部分（1:1 表示正方形）。
 * @property aspectY 裁剪宽高比的高度部分。
 * @property maxWidth 输出图片最大宽度。
 * @property maxHeight 输出图片最大高度。
 * @property circle 是否裁剪为圆形。
 * @property quality 输出图片质量。
 */
data class CropOptions @JvmOverloads constructor(
    val aspectX: Float = 1f,
    val aspectY: Float = 1f,
    val maxWidth: Int = 0,
    val maxHeight: Int = 0,
    val circle: Boolean = false,
    val quality: Int = 90
)
