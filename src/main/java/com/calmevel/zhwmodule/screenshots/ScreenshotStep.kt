package com.calmevel.zhwmodule.screenshots

/**
 * The step the screenshot login has reached, posted to the page.
 */
enum class ScreenshotStep {
    正在登录
}
