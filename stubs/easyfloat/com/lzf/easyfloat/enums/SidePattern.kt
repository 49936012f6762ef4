// Stand-in for EasyFloat (com.lzf.easyfloat, not served by any registry): where a dragged float window settles.
package com.lzf.easyfloat.enums

enum class SidePattern {
    /** Stays where it is dropped. */
    DEFAULT,

    /** Moves to the nearer of the left and right screen edges. */
    AUTO_SIDE
}
