/*
 * Shrinks an Activity's content view to the visible window area while the soft keyboard is up, and
 * restores its height afterwards. The constructor hooks a global layout listener on the first
 * child of android.R.id.content. Each layout pass runs adjustLayout, which compares the root
 * height with the visible frame and edits that child's FrameLayout.LayoutParams.
 */
package app.util3;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class SoftKeyboardResizer {

    public View contentView;
    public int lastVisibleHeight;
    public FrameLayout.LayoutParams layoutParams;
    public int savedHeight = 0;
    private boolean keyboardShown = false;

    public SoftKeyboardResizer(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        contentView = content.getChildAt(0);

        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                adjustLayout();
            }
        });

        // Assigned after the listener is added; this works because the global layout callback
        // arrives in a later layout pass, not during construction.
        layoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    public static void attach(Activity activity) {
        // The instance is not returned; the listener registered with the view tree observer holds
        // the only reference to it.
        new SoftKeyboardResizer(activity);
    }

    public final int visibleHeight() {
        Rect frame = new Rect();
        contentView.getWindowVisibleDisplayFrame(frame);
        return frame.bottom - frame.top;
    }

    public final void adjustLayout() {
        int visibleHeight = visibleHeight();
        // lastVisibleHeight starts at 0, so the first layout is handled. After that, only a change
        // in the visible frame triggers work, which keeps requestLayout from looping.
        if (visibleHeight != lastVisibleHeight) {
            int ch = contentView.getRootView().getHeight();
            int keyboardHeight = ch - visibleHeight;

            // More than a quarter of the root height hidden counts as a keyboard. Root 2000 with
            // visible 1200 leaves 800, above 500, so the height becomes 1200.
            if (keyboardHeight > ch / 4) {//keyboard shows
                if (!keyboardShown) {
                    // Saved only on the first shown pass, so a resize while the keyboard stays up
                    // does not overwrite the original height.
                    savedHeight = layoutParams.height;
                    keyboardShown = true;
                }
                layoutParams.height = ch - keyboardHeight;
            } else {//keyboard hides
                keyboardShown = false;
                if (savedHeight != 0) {
                    layoutParams.height = savedHeight;
                }
            }
            contentView.requestLayout();
            lastVisibleHeight = visibleHeight;
        }
    }

}
