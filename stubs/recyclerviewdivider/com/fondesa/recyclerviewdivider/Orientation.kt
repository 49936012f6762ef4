// Stand-in for recycler-view-divider (com.fondesa.recyclerviewdivider, not served by any registry):
// the direction a divider line runs in.
package com.fondesa.recyclerviewdivider

enum class Orientation { HORIZONTAL, VERTICAL }
