// Stand-in for UltimateBarX (com.zackratos.ultimatebarx, not served by any registry): makes the
// status bar or the navigation bar of an activity transparent, with the content drawn behind it.
package com.zackratos.ultimatebarx.ultimatebarx.java;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;

public final class UltimateBarX {
    private UltimateBarX() {
    }

    public static Operator statusBar(Activity activity) {
        return new Operator(activity, true);
    }

    public static Operator navigationBar(Activity activity) {
        return new Operator(activity, false);
    }

    public static final class Operator {
        private final Activity activity;
        private final boolean statusBar;
        private boolean transparent;

        Operator(Activity activity, boolean statusBar) {
            this.activity = activity;
            this.statusBar = statusBar;
        }

        public Operator transparent() {
            transparent = true;
            return this;
        }

        public void apply() {
            if (!transparent) return;
            Window window = activity.getWindow();
            View decor = window.getDecorView();
            int flags = decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            if (statusBar) {
                window.setStatusBarColor(Color.TRANSPARENT);
                flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            } else {
                window.setNavigationBarColor(Color.TRANSPARENT);
                flags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
            }
            decor.setSystemUiVisibility(flags);
        }
    }
}
