// Stand-in for the Umeng push Xiaomi channel (org.android.agoo.xiaomi), not served by any registry:
// registering only records that it was asked for; no vendor push service is contacted.
package org.android.agoo.xiaomi;

import android.content.Context;

public class MiPushRegistar {
    public static boolean registered;

    public static void register(Context context, String appId, String appKey) {
        registered = true;
    }
}
