// Stand-in for the Lebian SDK (com.excelliance.lbsdk), not served by any registry: only records that
// the user accepted the privacy terms.
package com.excelliance.lbsdk;

import android.content.Context;

public final class LebianSdk {
    private static boolean privacyChecked;

    public static void setPrivacyChecked(Context context) {
        privacyChecked = true;
    }
}
