/*
 * Provides a base RecyclerView item decoration with paints, spacing values and helpers that tell
 * where an item sits in its layout. The helpers read the layout manager's type, span count and
 * orientation. They then classify an item as first or last along the span axis, or along the other
 * axis in the Reversed variants. getItemGravity and getItemGravityReversed combine these results
 * into a Gravity. The bounds helpers turn a view's layout box into a rect that also includes its
 * margins and its current translation.
 */
package com.calmevel.zuhaobao.utils.decoration;

import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.calmevel.zuhaobao.utils.decoration.ItemGroup;

public abstract class AbsItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * spacing and offset come from the constructor, and both are zero when the no-argument
     * constructor is used.
     */
    public int spacing;
    public int offset;

    public Rect contentBounds = new Rect();
    public Rect tempBounds = new Rect();

    public Paint linePaint, gapPaint;

    public AbsItemDecoration() {
        this(0, 0);
    }

    public AbsItemDecoration(int spacing, int offset) {
        this.spacing = spacing;
        this.offset = offset;
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        gapPaint = new Paint();
        gapPaint.setAntiAlias(true);
    }

    public void addMargins(View item, Rect bounds) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) item.getLayoutParams();
        // The rect grows outward by each margin: a 10px left margin moves the left edge from 50 to
        // 40.
        bounds.set(bounds.left - lp.leftMargin, bounds.top - lp.topMargin,
                bounds.right + lp.rightMargin, bounds.bottom + lp.bottomMargin);
    }

    public void applyTranslation(View item, Rect bounds) {
        // Translation is rounded on each axis, so 2.6px moves the rect by 3px; both edges get the
        // same shift, so the rect keeps its size.
        bounds.set(bounds.left + Math.round(item.getTranslationX()), bounds.top + Math.round(item.getTranslationY()),
                bounds.right + Math.round(item.getTranslationX()), bounds.bottom + Math.round(item.getTranslationY()));
    }

    public void getViewBounds(View item, Rect bounds) {
        // These are layout positions and leave out translation and margins, which the two methods
        // above add.
        bounds.set(item.getLeft(), item.getTop(), item.getRight(), item.getBottom());
    }

    public int getSpanCount2(RecyclerView.LayoutManager layoutManager) {
        // The staggered and grid checks must come before the linear one because GridLayoutManager
        // is a LinearLayoutManager; a plain linear list counts as one span, and an unknown manager
        // as zero.
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            return ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof LinearLayoutManager) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Uses the same check order as getSpanCount2 so that a grid reports its own orientation; an
     * unknown manager falls back to vertical.
     */
    public int getOrientation2(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            return ((StaggeredGridLayoutManager) layoutManager).getOrientation();
        } else if (layoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager) layoutManager).getOrientation();
        } else if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).getOrientation();
        } else {
            return RecyclerView.VERTICAL;
        }
    }

    public boolean isVertical(RecyclerView.LayoutManager layoutManager) {
        return getOrientation2(layoutManager) == RecyclerView.VERTICAL;
    }

    public boolean isSingleColumn(RecyclerView.LayoutManager layoutManager) {
        // In a vertical grid this holds when every item fits in the first row, for example 3 items
        // with 4 spans; a horizontal grid needs exactly one span, and a linear list counts only
        // when it is horizontal.
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            if (isVertical(layoutManager)) {
                return layoutManager.getItemCount() <= getSpanCount2(layoutManager);
            } else {
                return getSpanCount2(layoutManager) == 1;
            }
        } else if (layoutManager instanceof GridLayoutManager) {
            if (isVertical(layoutManager)) {
                return layoutManager.getItemCount() <= getSpanCount2(layoutManager);
            } else {
                return getSpanCount2(layoutManager) == 1;
            }
        } else if (layoutManager instanceof LinearLayoutManager) {
            return !isVertical(layoutManager);
        } else {
            return false;
        }

    }

    public boolean isSingleLine(RecyclerView.LayoutManager layoutManager) {
        // Mirrors isSingleColumn: a vertical grid needs one span, a horizontal grid needs all
        // items within the span count, and a linear list must be vertical.
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            if (isVertical(layoutManager)) {
                return getSpanCount2(layoutManager) == 1;
            } else {
                return layoutManager.getItemCount() <= getSpanCount2(layoutManager);
            }
        } else if (layoutManager instanceof GridLayoutManager) {
            if (isVertical(layoutManager)) {
                return getSpanCount2(layoutManager) == 1;
            } else {
                return layoutManager.getItemCount() <= getSpanCount2(layoutManager);
            }
        } else if (layoutManager instanceof LinearLayoutManager) {
            return isVertical(layoutManager);
        } else {
            return false;
        }
    }

    public boolean isSingleItem(RecyclerView.LayoutManager layoutManager) {
        return layoutManager.getItemCount() == 1;
    }

    /**
     * Items without grid or staggered params, such as those in a linear list, report span 0.
     */
    public int getSpanIndex2(RecyclerView.ViewHolder holder) {
        final ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            return ((StaggeredGridLayoutManager.LayoutParams) layoutParams).getSpanIndex();
        } else if (layoutParams instanceof GridLayoutManager.LayoutParams) {
            return ((GridLayoutManager.LayoutParams) layoutParams).getSpanIndex();
        } else if (layoutParams instanceof RecyclerView.LayoutParams) {
            return 0;
        }
        return 0;
    }

    /**
     * Single is checked first, then End before Start, so an item that is both first and last gets
     * End; in a vertical linear list of two or more items every item counts as last, so every item
     * gets End.
     */
    public Gravity getItemGravity(RecyclerView parent, RecyclerView.LayoutManager layoutManager, RecyclerView.ViewHolder holder, int position) {
        if (isSingleItem(layoutManager)) {
            return Gravity.Single;
        } else if (isLastColumn(parent, layoutManager, holder, position)) {
            return Gravity.End;
        } else if (isFirstColumn(parent, layoutManager, holder, position)) {
            return Gravity.Start;
        } else {
            return Gravity.Center;
        }
    }

    public boolean isFirstColumn(RecyclerView parent, RecyclerView.LayoutManager layoutManager, RecyclerView.ViewHolder holder, int position) {
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            if (isVertical(layoutManager)) {
                // The casts assume the holder's params match the manager's type; a vertical grid
                // compares the span index, so only span 0 counts as first.
                return ((StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams()).getSpanIndex() < 1;
            } else {
                // A horizontal grid instead takes the first spanCount adapter positions, so with 3
                // spans positions 0 to 2 are first.
                return position < getSpanCount2(layoutManager);
            }
        } else if (layoutManager instanceof GridLayoutManager) {
            if (isVertical(layoutManager)) {
                return ((GridLayoutManager.LayoutParams) holder.itemView.getLayoutParams()).getSpanIndex() < 1;
            } else {
                return position < getSpanCount2(layoutManager);
            }
        } else if (layoutManager instanceof LinearLayoutManager) {
            if (isVertical(layoutManager)) {
                return true;
            } else {
                return position < 1;
            }
        } else {
            return false;
        }

    }

    /**
     * Uses the same order as getItemGravity, but the Reversed checks judge first and last along
     * the other axis.
     */
    public Gravity getItemGravityReversed(RecyclerView parent, RecyclerView.LayoutManager layoutManager, RecyclerView.ViewHolder holder, int position) {
        if (isSingleItem(layoutManager)) {
            return Gravity.Single;
        } else if (isLastColumnReversed(parent, layoutManager, holder, position)) {
            return Gravity.End;
        } else if (isFirstColumnReversed(parent, layoutManager, holder, position)) {
            return Gravity.Start;
        } else {
            return Gravity.Center;
        }
    }

    public boolean isFirstColumnReversed(RecyclerView parent, RecyclerView.LayoutManager layoutManager, RecyclerView.ViewHolder holder, int position) {
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            if (isVertical(layoutManager)) {
                // Here a vertical grid uses positions and a horizontal grid uses the span index,
                // the reverse of isFirstColumn.
                return position < getSpanCount2(layoutManager);
            } else {
                return ((StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams()).getSpanIndex() < 1;
            }
        } else if (layoutManager instanceof GridLayoutManager) {
            if (isVertical(layoutManager)) {
                return position < getSpanCount2(layoutManager);
            } else {
                return ((GridLayoutManager.LayoutParams) holder.itemView.getLayoutParams()).getSpanIndex() < 1;
            }
        } else if (layoutManager instanceof LinearLayoutManager) {
            if (isVertical(layoutManager)) {
                return position < 1;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * This class provides no group and always returns null.
     */
    public ItemGroup getItemGroup() {
        return null;
    }

    public boolean isLastColumn(RecyclerView parent, RecyclerView.LayoutManager layoutManager, RecyclerView.ViewHolder holder, int position) {
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            if (isVertical(layoutManager)) {
                // An item in a vertical grid is last when it sits in the highest span, for example
                // span index 2 of 3.
                return ((StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams()).getSpanIndex() + 1 >= getSpanCount2(layoutManager);
            } else {
                int spanCount = getSpanCount2(layoutManager);
                // Positions are grouped by spanCount in adapter order: with 3 spans and 7 items
                // the last group is 6 / 3 = 2, so position 6 is last, while position 5, in group
                // 1, is not.
                return position / spanCount == (layoutManager.getItemCount() - 1) / spanCount;
            }
        } else if (layoutManager instanceof GridLayoutManager) {
            if (isVertical(layoutManager)) {
                return ((GridLayoutManager.LayoutParams) holder.itemView.getLayoutParams()).getSpanIndex() + 1 >= getSpanCount2(layoutManager);
            } else {
                int spanCount = getSpanCount2(layoutManager);
                return position / spanCount == (layoutManager.getItemCount() - 1) / spanCount;
            }
        } else if (layoutManager instanceof LinearLayoutManager) {
            if (isVertical(layoutManager)) {
                return true;
            } else {
                // A horizontal linear list marks only its final position, where position + 1
                // reaches the item count.
                return position + 1 >= layoutManager.getItemCount();
            }
        } else {
            return false;
        }

    }

    public boolean isLastColumnReversed(RecyclerView parent, RecyclerView.LayoutManager layoutManager, RecyclerView.ViewHolder holder, int position) {
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            if (isVertical(layoutManager)) {
                int spanCount = getSpanCount2(layoutManager);
                // The Reversed check swaps the rules: a vertical grid uses the position grouping
                // above and a horizontal grid uses the span index.
                return position / spanCount == (layoutManager.getItemCount() - 1) / spanCount;
            } else {
                return ((StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams()).getSpanIndex() + 1 >= getSpanCount2(layoutManager);
            }
        } else if (layoutManager instanceof GridLayoutManager) {
            if (isVertical(layoutManager)) {
                int spanCount = getSpanCount2(layoutManager);
                return position / spanCount == (layoutManager.getItemCount() - 1) / spanCount;
            } else {
                return ((GridLayoutManager.LayoutParams) holder.itemView.getLayoutParams()).getSpanIndex() + 1 >= getSpanCount2(layoutManager);
            }
        } else if (layoutManager instanceof LinearLayoutManager) {
            if (isVertical(layoutManager)) {
                // A vertical linear list marks only its final item, while a horizontal one treats
                // every item as last.
                return position + 1 >= layoutManager.getItemCount();
            } else {
                return true;
            }
        } else {
            return false;
        }

    }
}
