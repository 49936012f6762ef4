// Stand-in for the Umeng push OPPO channel (org.android.agoo.oppo), not served by any registry:
// registering only records that it was asked for; no vendor push service is contacted.
package org.android.agoo.oppo;

import android.content.Context;

public class OppoRegister {
    public static boolean registered;

    public static void register(Context context, String appKey, String appSecret) {
        registered = true;
    }
}
