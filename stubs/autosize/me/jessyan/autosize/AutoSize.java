// Stand-in for AndroidAutoSize (me.jessyan.autosize, not served by any registry): puts the system's
// density back into an activity's resources.
package me.jessyan.autosize;

import android.app.Activity;

public final class AutoSize {
    private AutoSize() {
    }

    public static void cancelAdapt(Activity activity) {
        AutoSizeCompat.cancelAdapt(activity.getResources());
    }
}
