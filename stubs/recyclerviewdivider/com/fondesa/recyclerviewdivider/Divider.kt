// Stand-in for recycler-view-divider (com.fondesa.recyclerviewdivider, not served by any registry):
// one divider, described by the direction it runs in and the edge of the list it lies on.
package com.fondesa.recyclerviewdivider

class Divider(
    val orientation: Orientation,
    val isTopDivider: Boolean = false,
    val isBottomDivider: Boolean = false,
    val isStartDivider: Boolean = false,
    val isEndDivider: Boolean = false
)
