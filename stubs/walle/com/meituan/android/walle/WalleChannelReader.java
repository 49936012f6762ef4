// Stand-in for Walle (com.meituan.android.walle:library), not served by any registry here.
// Walle reads the channel and extra key/values that its Gradle plugin writes into the APK signing
// block; a build without that plugin carries none, so every lookup answers null, as Walle does.
package com.meituan.android.walle;

import android.content.Context;

public final class WalleChannelReader {
    private WalleChannelReader() {
    }

    public static String getChannel(Context context) {
        return null;
    }

    public static String get(Context context, String key) {
        return null;
    }
}
