package com.calmevel.zhwmodule.utils

/**
 * Business event names (bhvType) of the launch windows.
 */
enum class BusinessType {
    launch_game_open_window,
    launch_game_close_window,
    screenshot
}
