// Stand-in for the Kuaishou monitor SDK (com.kwai.monitor.log), not served by any registry: events are
// logged, nothing is reported.
package com.kwai.monitor.log;

import android.util.Log;

public final class TurboAgent {
    private static TurboConfig config;

    public static void init(TurboConfig turboConfig) {
        config = turboConfig;
    }

    public static void onPay(double amount) {
        if (config != null) Log.i("TurboAgent", "onPay " + amount);
    }

    public static void onRegister() {
        if (config != null) Log.i("TurboAgent", "onRegister");
    }
}
