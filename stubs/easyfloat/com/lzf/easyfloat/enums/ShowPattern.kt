// Stand-in for EasyFloat (com.lzf.easyfloat, not served by any registry): when a float window is visible.
package com.lzf.easyfloat.enums

enum class ShowPattern {
    /** Only while the app is in the background. */
    BACKGROUND,

    /** Always, in the foreground and the background. */
    ALL_TIME
}
