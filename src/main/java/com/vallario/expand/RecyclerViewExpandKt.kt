package com.vallario.expand

import androidx.recyclerview.widget.RecyclerView

/**
 * Removes every item decoration; with none, the loop never runs.
 */
fun RecyclerView.removeAllItemDecoration() {
    safetyExecute {
        // Remove from the end so the remaining indices stay valid
        for (index in itemDecorationCount - 1 downTo 0) {
            this.removeItemDecorationAt(index)
        }
    }
}
