package com.calmevel.mediapicker

/** 选取来源。 */
enum class PickSource { GALLERY, CAMERA }
