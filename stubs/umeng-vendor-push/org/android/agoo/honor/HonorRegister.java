// Stand-in for the Umeng push Honor channel (org.android.agoo.honor), not served by any registry:
// registering only records that it was asked for; no vendor push service is contacted.
package org.android.agoo.honor;

import android.content.Context;

public class HonorRegister {
    public static boolean registered;

    public static void register(Context context) {
        registered = true;
    }
}
