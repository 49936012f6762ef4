// Stand-in for the Umeng push vivo channel (org.android.agoo.vivo), not served by any registry:
// registering only records that it was asked for; no vendor push service is contacted.
package org.android.agoo.vivo;

import android.content.Context;

public class VivoRegister {
    public static boolean registered;

    public static void register(Context context) {
        registered = true;
    }
}
