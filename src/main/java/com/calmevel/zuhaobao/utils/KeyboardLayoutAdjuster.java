/*
 * Shrinks an activity's root content view to the visible window area while the soft keyboard is
 * open, and sets it back to match the parent when the keyboard closes. The constructor registers a
 * global layout listener on the first child of the content frame, so setContentView must already
 * have run. The listener keeps the adjuster alive and calls adjustLayout on every layout pass.
 */
package com.calmevel.zuhaobao.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class KeyboardLayoutAdjuster {

    public static void attach(Activity activity) {
        new KeyboardLayoutAdjuster(activity);
    }

    public int lastVisibleHeight = 0;
    public int fullHeight = 0;

    public final View contentView;
    public final FrameLayout.LayoutParams contentParams;


    public KeyboardLayoutAdjuster(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        this.contentView = content.getChildAt(0);
        contentParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(() -> onLayoutChanged(KeyboardLayoutAdjuster.this));
    }

    public static void onLayoutChanged(KeyboardLayoutAdjuster adjuster) {
        adjuster.adjustLayout();
    }

    public final void adjustLayout() {
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        int visibleHeight = r.bottom - r.top;
        if (lastVisibleHeight == 0) {
            fullHeight = visibleHeight;
        }
        // Only a change in visible height causes a relayout. Because lastVisibleHeight is updated
        // last, the layout pass triggered by requestLayout sees the same height and returns here.
        if (visibleHeight == lastVisibleHeight) {
            return;
        }
        int rootHeight = contentView.getRootView().getHeight();
        int keyboardHeight = rootHeight - visibleHeight;
        // the keyboard counts as shown once it covers more than a quarter of the root view
        boolean show = keyboardHeight > rootHeight / 4;
        if (show) {
            // With a 2000px root and 1200px visible, the keyboard takes 800px, which is above 500,
            // so the content is set to 1200px tall.
            contentParams.height = rootHeight - keyboardHeight;
        } else {
            contentParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        contentView.requestLayout();
        lastVisibleHeight = visibleHeight;
    }


}
