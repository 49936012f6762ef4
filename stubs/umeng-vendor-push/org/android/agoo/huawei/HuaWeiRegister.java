// Stand-in for the Umeng push Huawei channel (org.android.agoo.huawei), not served by any registry:
// registering only records that it was asked for; no vendor push service is contacted.
package org.android.agoo.huawei;

import android.content.Context;

public class HuaWeiRegister {
    public static boolean registered;

    public static void register(Context context) {
        registered = true;
    }
}
