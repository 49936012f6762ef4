package app.activity;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * The activity the user sees now, for code that has no activity of its own at hand.
 */
public final class ActivityLauncher {

    private ActivityLauncher() {
    }

    /** The top activity that is still alive, or null when none is open. */
    @Nullable
    public static Activity currentActivity() {
        return ActivityUtils.getTopActivity();
    }
}
