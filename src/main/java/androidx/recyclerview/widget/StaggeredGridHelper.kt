package androidx.recyclerview.widget

import android.view.View

/**
 * 设置 View 所属 RecyclerView.LayoutParams 的 mInsetsDirty 标记
 */
fun View.setInsetsDirty(isInsetsDirty: Boolean) {
    // The file sits in this package so it can reach the package-private mInsetsDirty field. Views
    // whose params are another type are left unchanged.
    if (layoutParams is RecyclerView.LayoutParams) {
        val rvParams = layoutParams as RecyclerView.LayoutParams
        rvParams.mInsetsDirty = isInsetsDirty
    }
}
