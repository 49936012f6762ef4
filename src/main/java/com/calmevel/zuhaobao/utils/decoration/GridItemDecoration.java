/*
 * Computes grid item offsets for a RecyclerView and decides which divider sides get drawn around
 * each item. getItemOffsets sends GridLayoutManager and StaggeredGridLayoutManager lists to
 * applyGridOffsets, and anything else, including a missing layout manager, to the base class.
 * applyGridOffsets reads the item's position, orientation, span count, span index and two gravity
 * values from base-class helpers. It then splits the cross-axis spacing across the spans and picks
 * one outRect for each pair of gravity values. The four drawXEdge overrides use the same gravity
 * values and edge flags to decide whether drawDivider runs for a side.
 */
package com.calmevel.zuhaobao.utils.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class GridItemDecoration extends BaseItemDecoration {
    public GridItemDecoration() {
    }

    public GridItemDecoration(int left, int top) {
        super(left, top);
    }

    /**
     * Fills outRect for one child. Spacing comes from the base fields horizontalSpace and
     * verticalSpace, with negative values clamped to 0, and each gravity case below sets all four
     * sides in a single call.
     */
    public void applyGridOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.LayoutManager layoutManager, RecyclerView.State state) {

        RecyclerView.ViewHolder child = parent.getChildViewHolder(view);

        // This position feeds the gravity lookups; it is RecyclerView.NO_POSITION (-1) for an item
        // that has no adapter position.
        int position = child.getAbsoluteAdapterPosition();

        int orientation = getOrientation(layoutManager);

        Gravity horizontalGravity = getHorizontalGravity(parent, layoutManager, child, position);
        Gravity verticalGravity = getVerticalGravity(parent, layoutManager, child, position);

        // spanCount must be positive, because the integer branch below divides by it.
        int spanCount = getSpanCount(layoutManager);

        int spanIndex = getSpanIndex(child);

        getDivider();
        int offsetLeft = Math.max(horizontalSpace, 0);
        getDivider();
        int offsetTop = Math.max(verticalSpace, 0);
        int offsetRight = 0;
        int offsetBottom = 0;

        // Spread the spacing across the spans so every item keeps the same width / height
        if (orientation == RecyclerView.VERTICAL) {

            // With outer edges, each item gets spacing*(spanCount+1)/spanCount in total, so the
            // outer margins and the inner gaps all equal spacing. Example with spacing 30 and
            // spanCount 3: span 0 gets left 30 and right 10, span 1 gets 20 and 20, and span 2
            // gets 10 and 30. Every item loses 40, and each inner gap is 10+20 or 20+10, which is
            // 30.
            if (isHorizontalEdgeIncluded()) {

                float spacing = offsetLeft;
                offsetLeft = (int) ((float) (spanCount - spanIndex) / spanCount * spacing);
                offsetRight = (int) (spacing * (spanCount + 1) / spanCount - offsetLeft);

            } else {
                // Without outer edges, the first span has no left offset and the last span has no
                // right offset, and each item loses spacing*(spanCount-1)/spanCount. Example with
                // spacing 30 and spanCount 3: span 0 gets 0 and 20, span 1 gets 10 and 10, and
                // span 2 gets 20 and 0, which gives inner gaps of 30.
                int spacing = offsetLeft;
                offsetLeft = spacing * spanIndex / spanCount;
                offsetRight = spacing - (spacing * (spanIndex + 1) / spanCount);
            }
            // The main-axis spacing goes below each item; in horizontal orientation the split
            // below runs on top and bottom instead, and the right offset copies the left.
            offsetBottom = offsetTop;

        } else {
            // This is the same split as the vertical case, moved onto the top and bottom sides.
            if (isVerticalEdgeIncluded()) {
                float spacing = offsetTop;
                offsetTop = (int) ((float) (spanCount - spanIndex) / spanCount * spacing);
                offsetBottom = (int) (spacing * (spanCount + 1) / spanCount - offsetTop);
            } else {
                int spacing = offsetTop;
                offsetTop = spacing * spanIndex / spanCount;
                offsetBottom = spacing - (spacing * (spanIndex + 1) / spanCount);
            }
            offsetRight = offsetLeft;
        }

        // Flexbox layouts skip the gravity table: every side keeps its computed offset only when
        // that side's edge flag is set.
        if (isFlexboxLayout(layoutManager)) {
            outRect.set(isHorizontalEdgeIncluded() ? offsetLeft : 0, isVerticalEdgeIncluded() ? offsetTop : 0, isHorizontalEdgeIncluded() ? offsetRight : 0, isVerticalEdgeIncluded() ? offsetBottom : 0);
            return;
        }

        // One outRect is chosen for each pair of gravity values. The edge flags zero the sides
        // that the pair treats as outer, and some choices also depend on orientation or layout
        // type.
        switch (horizontalGravity) {
            case Start:
                switch (verticalGravity) {
                    case Start:
                        outRect.set(isHorizontalEdgeIncluded() ? offsetLeft : 0, isVerticalEdgeIncluded() ? offsetTop : 0, offsetRight, offsetBottom);
                        break;
                    case Center:
                        // In horizontal orientation, Center vertical gravity keeps no left offset,
                        // while vertical orientation keeps the span's left share.
                        if (orientation == RecyclerView.VERTICAL) {
                            outRect.set(offsetLeft, isVerticalEdgeIncluded() ? offsetTop : 0, offsetRight, offsetBottom);
                        } else {
                            outRect.set(0, isVerticalEdgeIncluded() ? offsetTop : 0, offsetRight, offsetBottom);
                        }

                        break;
                    case End:

                        if (orientation == RecyclerView.VERTICAL) {
                            outRect.set(offsetLeft, isVerticalEdgeIncluded() ? offsetTop : 0, isHorizontalEdgeIncluded() ? offsetRight : 0, offsetBottom);
                        } else {
                            outRect.set(isStaggeredGridLayout(layoutManager) && isHorizontalEdgeIncluded() ? offsetLeft : 0, offsetTop, isHorizontalEdgeIncluded() ? offsetRight : 0, offsetBottom);
                        }

                        break;
                }

                break;

            case Center:
                switch (verticalGravity) {
                    case Start:
                        if (orientation == RecyclerView.VERTICAL) {
                            outRect.set(isHorizontalEdgeIncluded() ? offsetLeft : 0, 0, offsetRight, offsetBottom);
                        } else {
                            outRect.set(isHorizontalEdgeIncluded() ? offsetLeft : 0, offsetTop, offsetRight, offsetBottom);
                        }
                        break;

                    case Center:
                        if (orientation == RecyclerView.VERTICAL) {
                            outRect.set(offsetLeft, 0, offsetRight, offsetBottom);
                        } else {
                            outRect.set(0, offsetTop, offsetRight, offsetBottom);
                        }
                        break;

                    case End:
                        if (orientation == RecyclerView.VERTICAL) {
                            outRect.set(offsetLeft, 0, isHorizontalEdgeIncluded() ? offsetRight : 0, offsetBottom);
                        } else {
                            outRect.set(isStaggeredGridLayout(layoutManager) && isHorizontalEdgeIncluded() ? offsetLeft : 0, offsetTop, isHorizontalEdgeIncluded() ? offsetRight : 0, offsetBottom);
                        }
                        break;
                }
                break;

            case End:

                switch (verticalGravity) {
                    case Start:
                        if (orientation == RecyclerView.VERTICAL) {

                            // Under End horizontal gravity, the bottom offset survives only with
                            // the vertical edge flag. In vertical orientation, the top offset also
                            // needs both a linear layout and that flag.
                            outRect.set(isHorizontalEdgeIncluded() ? offsetLeft : 0, isLinearLayout(layoutManager) && isVerticalEdgeIncluded() ? offsetTop : 0, offsetRight, isVerticalEdgeIncluded() ? offsetBottom : 0);

                        } else {
                            outRect.set(isHorizontalEdgeIncluded() ? offsetLeft : 0, offsetTop, offsetRight, isVerticalEdgeIncluded() ? offsetBottom : 0);
                        }
                        break;

                    case Center:

                        if (orientation == RecyclerView.VERTICAL) {
                            outRect.set(offsetLeft, isLinearLayout(layoutManager) && isVerticalEdgeIncluded() ? offsetTop : 0, offsetRight, isVerticalEdgeIncluded() ? offsetBottom : 0);
                        } else {
                            outRect.set(0, offsetTop, offsetRight, isVerticalEdgeIncluded() ? offsetBottom : 0);
                        }

                        break;

                    case End:

                        if (orientation == RecyclerView.VERTICAL) {
                            outRect.set(offsetLeft, isLinearLayout(layoutManager) && isVerticalEdgeIncluded() ? offsetTop : 0, isHorizontalEdgeIncluded() ? offsetRight : 0, isVerticalEdgeIncluded() ? offsetBottom : 0);
                        } else {
                            outRect.set(isStaggeredGridLayout(layoutManager) && isHorizontalEdgeIncluded() ? offsetLeft : 0, offsetTop, isHorizontalEdgeIncluded() ? offsetRight : 0, isVerticalEdgeIncluded() ? offsetBottom : 0);
                        }

                        break;
                }

                break;
        }

    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();

        if (layoutManager == null) {
            super.getItemOffsets(outRect, view, parent, state);
            return;
        }

        // StaggeredGridLayoutManager is not a GridLayoutManager subclass, so both checks are
        // needed for staggered grids to reach applyGridOffsets.
        if (layoutManager instanceof GridLayoutManager || layoutManager instanceof StaggeredGridLayoutManager) {
            applyGridOffsets(outRect, view, parent, layoutManager, state);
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
        // The bottom divider is drawn in every case except End horizontal gravity, where it needs
        // the vertical edge flag.
        if (horizontalGravity == Gravity.End) {
            if (isVerticalEdgeIncluded()) {
                drawDivider(parent, c, horizontalGravity, verticalGravity, Direction.BOTTOM, left, top, right, bottom);
            }
            return;
        }

        if (verticalSpace == 0) {
            drawDivider(parent, c, horizontalGravity, verticalGravity, Direction.BOTTOM, left, top, right, bottom);
            return;
        }

        drawDivider(parent, c, horizontalGravity, verticalGravity, Direction.BOTTOM, left, top, right, bottom);
    }

    @Override
    public void drawLeftEdge(RecyclerView parent, Canvas c, Gravity horizontalGravity, Gravity verticalGravity, int left, int top, int right, int bottom) {
        // The left divider is skipped only for Start vertical gravity when the horizontal edge
        // flag is off.
        if (verticalGravity == Gravity.Start) {
            if (isHorizontalEdgeIncluded()) {
                drawDivider(parent, c, horizontalGravity, verticalGravity, Direction.LEFT, left, top, right, bottom);
            }
            return;
        }

        if (horizontalSpace == 0) {
            drawDivider(parent, c, horizontalGravity, verticalGravity, Direction.LEFT, left, top, right, bottom);
            return;
        }

        drawDivider(parent, c, horizontalGravity, verticalGravity, Direction.LEFT, left, top, right, bottom);
    }

    @Override
    public void drawRightEdge(RecyclerView parent, Canvas c, Gravity horizontalGravity, Gravity verticalGravity, int left, int top, int right, int bottom) {
        // The right divider is skipped only for End vertical gravity when the horizontal edge flag
        // is off.
        if (verticalGravity == Gravity.End) {
            if (isHorizontalEdgeIncluded()) {
                drawDivider(parent, c, horizontalGravity, verticalGravity, Direction.RIGHT, left, top, right, bottom);
            }
            return;
        }

        if (horizontalSpace == 0) {
            drawDivider(parent, c, horizontalGravity, verticalGravity, Direction.RIGHT, left, top, right, bottom);
            return;
        }

        drawDivider(parent, c, horizontalGravity, verticalGravity, Direction.RIGHT, left, top, right, bottom);
    }

    @Override
    public void drawTopEdge(RecyclerView parent, Canvas c, Gravity horizontalGravity, Gravity verticalGravity, int left, int top, int right, int bottom) {
        // The top divider is skipped only for Start horizontal gravity when the vertical edge flag
        // is off.
        if (horizontalGravity == Gravity.Start) {
            if (isVerticalEdgeIncluded()) {
                drawDivider(parent, c, horizontalGravity, verticalGravity, Direction.TOP, left, top, right, bottom);
            }
            return;
        }

        if (verticalSpace == 0) {
            drawDivider(parent, c, horizontalGravity, verticalGravity, Direction.TOP, left, top, right, bottom);
            return;
        }

        drawDivider(parent, c, horizontalGravity, verticalGravity, Direction.TOP, left, top, right, bottom);
    }
}
