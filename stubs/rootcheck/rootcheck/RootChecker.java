// Stand-in for the rootcheck library (rootcheck.RootChecker), not served by any registry. The check
// is real: a build signed with test keys, an su binary / Superuser app on the device, or an installed
// root manager means rooted.
package rootcheck;

import android.content.Context;
import android.os.Build;

import java.io.File;

public class RootChecker {
    private static final String[] PATHS = {
            "/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su",
            "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su",
            "/system/bin/failsafe/su", "/data/local/su", "/su/bin/su", "/system/xbin/daemonsu"
    };

    private static final String[] MANAGERS = {
            "com.topjohnwu.magisk", "eu.chainfire.supersu", "com.noshufou.android.su",
            "com.koushikdutta.superuser", "com.thirdparty.superuser", "com.yellowes.su"
    };

    private final Context context;

    public RootChecker(Context context) {
        this.context = context;
    }

    public boolean isRooted() {
        String tags = Build.TAGS;
        if (tags != null && tags.contains("test-keys")) return true;
        for (String path : PATHS) {
            if (new File(path).exists()) return true;
        }
        for (String pkg : MANAGERS) {
            try {
                context.getPackageManager().getPackageInfo(pkg, 0);
                return true;
            } catch (Exception ignored) {
            }
        }
        return false;
    }
}
