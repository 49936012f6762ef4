// Stand-in for the NetEase Qiyu customer-service SDK (com.qiyukf.httpdns.log), not served by any registry.
package com.qiyukf.httpdns.log;

import android.util.Log;

public final class DnsLogger {
    public static void info(String msg) {
        Log.i("HttpDns", msg);
    }
}
