/*
 * Computes spacing for linear, staggered-grid and flexbox RecyclerView layouts and decides which
 * divider sides get drawn, driven by four public per-side edge flags. getItemOffsets sends those
 * three layout kinds to applyLinearOffsets, and any other layout manager, or a missing one, to the
 * base class. applyLinearOffsets places the main-axis spacing on one side of each item according
 * to the item's gravity from the base helpers. The drawXEdge overrides combine the same flags with
 * gravity and orientation to decide whether drawDivider runs.
 */
package com.calmevel.zuhaobao.utils.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class LinearItemDecoration extends BaseItemDecoration {

    /**
     * The per-side flags start false and are read on every offset and draw call rather than
     * cached.
     */
    public boolean includeLeftEdge;
    public boolean includeTopEdge;
    public boolean includeRightEdge;
    public boolean includeBottomEdge;

    public void applyLinearOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.LayoutManager layoutManager, RecyclerView.State state) {

        RecyclerView.ViewHolder child = parent.getChildViewHolder(view);

        int position = child.getAbsoluteAdapterPosition();

        int orientation = getOrientation(layoutManager);

        getDivider();
        // Left and right use horizontalSpace, and top and bottom use verticalSpace, each clamped
        // to at least 0.
        int offsetLeft = Math.max(horizontalSpace, 0);
        getDivider();
        int offsetTop = Math.max(verticalSpace, 0);

        // Flexbox gets spacing on a side only when that side's flag is set.
        if (isFlexboxLayout(layoutManager)) {
            outRect.set(includeLeftEdge ? offsetLeft : 0,
                    includeTopEdge ? offsetTop : 0,
                    includeRightEdge ? offsetLeft : 0,
                    includeBottomEdge ? offsetTop : 0);
            return;
        }

        // Vertical lists put the gap above items. With verticalSpace 16 and no flags set, a Start
        // item gets top 0, Center items get top 16, and an End item gets top 16 with bottom 16
        // only if includeBottomEdge is set. Left and right follow their flags alone.
        if (orientation == RecyclerView.VERTICAL) {
            Gravity gravity = getHorizontalGravity(parent, layoutManager, child, position);

            switch (gravity) {
                case Start:
                    outRect.set(includeLeftEdge ? offsetLeft : 0, includeTopEdge ? offsetTop : 0, includeRightEdge ? offsetLeft : 0, 0);
                    break;
                case Center:
                    outRect.set(includeLeftEdge ? offsetLeft : 0, offsetTop, includeRightEdge ? offsetLeft : 0, 0);
                    break;
                case End:
                    outRect.set(includeLeftEdge ? offsetLeft : 0, offsetTop, includeRightEdge ? offsetLeft : 0, includeBottomEdge ? offsetTop : 0);
                    break;
            }
        } else {

            // Horizontal lists mirror this on the left. Start needs includeLeftEdge for its left
            // offset, Center and End always take it, and only End can get a right offset, through
            // includeRightEdge; top and bottom follow their flags.
            Gravity gravity = getVerticalGravity(parent, layoutManager, child, position);

            switch (gravity) {
                case Start:
                    outRect.set(includeLeftEdge ? offsetLeft : 0, includeTopEdge ? offsetTop : 0, 0, includeBottomEdge ? offsetTop : 0);
                    break;
                case Center:
                    outRect.set(offsetLeft, includeTopEdge ? offsetTop : 0, 0, includeBottomEdge ? offsetTop : 0);
                    break;
                case End:
                    outRect.set(offsetLeft, includeTopEdge ? offsetTop : 0, includeRightEdge ? offsetLeft : 0, includeBottomEdge ? offsetTop : 0);
                    break;
            }
        }
    }


    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();

        if (layoutManager == null) {
            super.getItemOffsets(outRect, view, parent, state);
            return;
        }

        // Any other layout manager falls back to the base class offsets.
        if (isFlexboxLayout(layoutManager)
                || isLinearLayout(layoutManager)
                || isStaggeredGridLayout(layoutManager)) {
            applyLinearOffsets(outRect, view, parent, layoutManager, state);
        } else {
            super.getItemOffsets(outRect, view, parent, state);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        parent.getLayoutManager();
    }

    @Override
    public void drawBottomEdge(RecyclerView parent, Canvas c, Gravity horizontalGravity, Gravity verticalGravity, int left, int top, int right, int bottom) {

        // With zero vertical space the bottom divider is always drawn. Otherwise, vertical layouts
        // draw it unless the gravity is End and includeBottomEdge is off, and other layouts draw
        // it only with includeBottomEdge.
        if (verticalSpace == 0) {
            drawDivider(parent, c, horizontalGravity, verticalGravity, Direction.BOTTOM, left, top, right, bottom);
            return;
        }

        if (isVerticalLayout(parent.getLayoutManager())) {

            if (includeBottomEdge) {
                drawDivider(parent, c, horizontalGravity, verticalGravity, Direction.BOTTOM, left, top, right, bottom);
                return;
            }

            if (horizontalGravity == Gravity.End) {
                return;
            }

            drawDivider(parent, c, horizontalGravity, verticalGravity, Direction.BOTTOM, left, top, right, bottom);

        } else if (includeBottomEdge) {
            drawDivider(parent, c, horizontalGravity, verticalGravity, Direction.BOTTOM, left, top, right, bottom);
            return;
        }
    }

    @Override
    public void drawLeftEdge(RecyclerView parent, Canvas c, Gravity horizontalGravity, Gravity verticalGravity, int left, int top, int right, int bottom) {
        // Every path draws the left divider, whatever the space, orientation or flags.
        if (horizontalSpace == 0) {
            drawDivider(parent, c, horizontalGravity, verticalGravity, Direction.LEFT, left, top, right, bottom);
            return;
        }

        if (!isVerticalLayout(parent.getLayoutManager())) {
            drawDivider(parent, c, horizontalGravity, verticalGravity, Direction.LEFT, left, top, right, bottom);
            return;
        }

        drawDivider(parent, c, horizontalGravity, verticalGravity, Direction.LEFT, left, top, right, bottom);
    }

    @Override
    public void drawRightEdge(RecyclerView parent, Canvas c, Gravity horizontalGravity, Gravity verticalGravity, int left, int top, int right, int bottom) {
        // The right divider is always drawn with zero horizontal space. Otherwise, vertical
        // layouts draw it only with includeRightEdge, and other layouts draw it unless the
        // vertical gravity is End and includeRightEdge is off.
        if (horizontalSpace == 0) {
            drawDivider(parent, c, horizontalGravity, verticalGravity, Direction.RIGHT, left, top, right, bottom);
            return;
        }

        if (isVerticalLayout(parent.getLayoutManager())) {
            if (includeRightEdge) {
                drawDivider(parent, c, horizontalGravity, verticalGravity, Direction.RIGHT, left, top, right, bottom);
                return;
            }
        } else {
            if (includeRightEdge) {
                drawDivider(parent, c, horizontalGravity, verticalGravity, Direction.RIGHT, left, top, right, bottom);
                return;
            }

            if (verticalGravity == Gravity.End) {
                return;
            }

            drawDivider(parent, c, horizontalGravity, verticalGravity, Direction.RIGHT, left, top, right, bottom);
        }
    }

    @Override
    public void drawTopEdge(RecyclerView parent, Canvas c, Gravity horizontalGravity, Gravity verticalGravity, int left, int top, int right, int bottom) {
        // The top divider is always drawn with zero vertical space. Otherwise it needs
        // includeTopEdge, and in vertical layouts it also needs Start horizontal gravity.
        if (verticalSpace == 0) {
            drawDivider(parent, c, horizontalGravity, verticalGravity, Direction.TOP, left, top, right, bottom);
            return;
        }

        if (isVerticalLayout(parent.getLayoutManager())) {
            if (horizontalGravity != Gravity.Start) {
                return;
            }
        }

        if (includeTopEdge) {
            drawDivider(parent, c, horizontalGravity, verticalGravity, Direction.TOP, left, top, right, bottom);
            return;
        }
    }
}
