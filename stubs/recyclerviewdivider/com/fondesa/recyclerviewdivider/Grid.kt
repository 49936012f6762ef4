// Stand-in for recycler-view-divider (com.fondesa.recyclerviewdivider, not served by any registry):
// the layout a divider belongs to.
package com.fondesa.recyclerviewdivider

class Grid(val spanCount: Int, val orientation: Orientation)
