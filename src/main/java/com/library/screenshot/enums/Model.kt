package com.library.screenshot.enums

/**
 * 工作模式
 *
 */
enum class Model {

    //截屏模式
    SCREENSHOT,

    //录屏模式
    SCREEN_RECORDING
}
