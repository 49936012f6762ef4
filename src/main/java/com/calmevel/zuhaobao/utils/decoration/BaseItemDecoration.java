package com.calmevel.zuhaobao.utils.decoration;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.flexbox.FlexboxLayoutManager;

/**
 * Spacing decoration base of GridItemDecoration and LinearItemDecoration: horizontalSpace and
 * verticalSpace are the gaps between items (px), without a drawn divider and without outer edges.
 * An item's horizontal gravity is its column place and its vertical gravity its row place
 * (AbsItemDecoration.getItemGravity / getItemGravityReversed).
 */
public abstract class BaseItemDecoration extends AbsItemDecoration {
    public int horizontalSpace;
    public int verticalSpace;
    private boolean includeEdge;
    private boolean includeTopEdge;

    public BaseItemDecoration() {
        this(0, 0);
    }

    public BaseItemDecoration(int horizontalSpace, int verticalSpace) {
        super();
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
    }

    /**
     * The drawable painted in the gaps; none, the gaps stay empty.
     */
    public Drawable getDivider() {
        return null;
    }

    /**
     * Outer side edges (left/right) and outer top/bottom edges get the gap too; both off by default.
     */
    public void setIncludeEdge(boolean includeEdge) {
        this.includeEdge = includeEdge;
    }

    public void setIncludeTopEdge(boolean includeTopEdge) {
        this.includeTopEdge = includeTopEdge;
    }

    public boolean isHorizontalEdgeIncluded() {
        return includeEdge;
    }

    public boolean isVerticalEdgeIncluded() {
        return includeTopEdge;
    }

    public int getOrientation(RecyclerView.LayoutManager layoutManager) {
        return getOrientation2(layoutManager);
    }

    public int getSpanCount(RecyclerView.LayoutManager layoutManager) {
        return getSpanCount2(layoutManager);
    }

    public int getSpanIndex(RecyclerView.ViewHolder holder) {
        return getSpanIndex2(holder);
    }

    public Gravity getHorizontalGravity(RecyclerView parent, RecyclerView.LayoutManager layoutManager, RecyclerView.ViewHolder holder, int position) {
        return getItemGravity(parent, layoutManager, holder, position);
    }

    public Gravity getVerticalGravity(RecyclerView parent, RecyclerView.LayoutManager layoutManager, RecyclerView.ViewHolder holder, int position) {
        return getItemGravityReversed(parent, layoutManager, holder, position);
    }

    public boolean isFlexboxLayout(RecyclerView.LayoutManager layoutManager) {
        return layoutManager instanceof FlexboxLayoutManager;
    }

    public boolean isStaggeredGridLayout(RecyclerView.LayoutManager layoutManager) {
        return layoutManager instanceof StaggeredGridLayoutManager;
    }

    public boolean isLinearLayout(RecyclerView.LayoutManager layoutManager) {
        return layoutManager instanceof LinearLayoutManager && !(layoutManager instanceof GridLayoutManager);
    }

    public boolean isVerticalLayout(RecyclerView.LayoutManager layoutManager) {
        return layoutManager != null && isVertical(layoutManager);
    }

    /**
     * Paints the divider (if any) into the given bounds on one side of an item.
     */
    public void drawDivider(RecyclerView parent, Canvas c, Gravity horizontalGravity, Gravity verticalGravity, Direction direction, int left, int top, int right, int bottom) {
        Drawable divider = getDivider();
        if (divider != null) {
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    public void drawBottomEdge(RecyclerView parent, Canvas c, Gravity horizontalGravity, Gravity verticalGravity, int left, int top, int right, int bottom) {
    }

    public void drawLeftEdge(RecyclerView parent, Canvas c, Gravity horizontalGravity, Gravity verticalGravity, int left, int top, int right, int bottom) {
    }

    public void drawRightEdge(RecyclerView parent, Canvas c, Gravity horizontalGravity, Gravity verticalGravity, int left, int top, int right, int bottom) {
    }

    public void drawTopEdge(RecyclerView parent, Canvas c, Gravity horizontalGravity, Gravity verticalGravity, int left, int top, int right, int bottom) {
    }
}
