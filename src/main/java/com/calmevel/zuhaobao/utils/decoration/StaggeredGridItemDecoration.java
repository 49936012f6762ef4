/*
 * Behaves as GridItemDecoration, except that after each onDraw it passes true to
 * StaggeredGridHelperKt.setInsetsDirty for every attached child view.
 */
package com.calmevel.zuhaobao.utils.decoration;

import android.graphics.Canvas;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridHelperKt;

public class StaggeredGridItemDecoration extends GridItemDecoration {

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);

        // getChildCount covers only the attached children, not every adapter item.
        for (int i = 0; i < parent.getChildCount(); i++) {
            StaggeredGridHelperKt.setInsetsDirty(parent.getChildAt(i), true);
        }
    }
}
