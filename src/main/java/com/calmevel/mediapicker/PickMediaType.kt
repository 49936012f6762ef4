package com.calmevel.mediapicker

/** 选择资源类型。 */
enum class PickMediaType { IMAGE, VIDEO }
