/*
 * Watches the visible height of an activity's decor view on each global layout and reports
 * keyboard show and hide events to an optional listener. The first layout only records the height.
 * After that, a drop larger than 200 pixels plus the navigation bar height counts as a show, and a
 * rise by the same margin counts as a hide; each reports the difference and stores the new height.
 * listen creates an instance and attaches a listener to it.
 */
package app.popup.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.blankj.utilcode.util.BarUtils;

public class KeyboardVisibilityListener {
    public int previousHeight;
    public View decorView;
    public KeyboardListener listener;

    public KeyboardVisibilityListener(final Activity  activity) {
        this.decorView = activity.getWindow().getDecorView();
        this.decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                //获取当前界面可视部分
                decorView.getWindowVisibleDisplayFrame(r);

                int screenHeight = r.height();

                System.out.println("" + screenHeight);
                // previousHeight starts at 0, so the first measured height becomes the baseline
                // and nothing is reported.
                if (previousHeight == 0) {
                    previousHeight = screenHeight;
                    return;
                } else if (previousHeight == screenHeight) {
                    return;
                }

                int navigationBarHeight = BarUtils.getNavBarHeight();

                // With a 100 px navigation bar the threshold is 300 px. Going from 2000 to 1200
                // reports keyBoardShow(800), while going from 2000 to 1800 is ignored and
                // previousHeight stays 2000.
                if ((previousHeight - screenHeight) > (50 + navigationBarHeight + 150)) {
                    if (listener != null) {
                        listener.keyBoardShow(previousHeight - screenHeight);
                    }
                    // The baseline moves only after a reported change, so several small shifts are
                    // measured against the same old height.
                    previousHeight = screenHeight;
                } else if ((screenHeight - previousHeight) > (50 + navigationBarHeight + 150)) {
                    if (listener != null) {
                        listener.keyBoardHide(screenHeight - previousHeight);
                    }
                    previousHeight = screenHeight;
                }
            }
        });
    }

    public interface KeyboardListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    public static void listen(Activity activity, KeyboardListener l) {
        (new KeyboardVisibilityListener(activity)).setListener(l);
    }

    public final void setListener(KeyboardListener keyboardListener) {
        this.listener = keyboardListener;
    }
}
