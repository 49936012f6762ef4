// Stand-in for the ChinaUMS unified pay SDK (com.chinaums.pppay.unify), not served by any registry.
// No payment is made: every request answers "1000" (not paid) to the listener.
package com.chinaums.pppay.unify;

import android.content.Context;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;

public class UnifyPayPlugin {
    public static final String CODE_NOT_PAID = "1000";

    /** Receives the WeChat mini-program answer that the app's WXEntryActivity hands over. */
    public interface WXListener {
        void onResponse(Context context, WXLaunchMiniProgram.Resp resp);
    }

    private static UnifyPayPlugin instance;
    private UnifyPayListener listener;
    private final WXListener wxListener = (context, resp) -> {
        if (listener != null) listener.onResult(CODE_NOT_PAID, "{\"resultMsg\":\"未支付\"}");
    };

    public static synchronized UnifyPayPlugin getInstance(Context context) {
        if (instance == null) instance = new UnifyPayPlugin();
        return instance;
    }

    public WXListener getWXListener() {
        return wxListener;
    }

    public void setListener(UnifyPayListener listener) {
        this.listener = listener;
    }

    public void sendPayRequest(UnifyPayRequest request) {
        if (listener != null) listener.onResult(CODE_NOT_PAID, "{\"resultMsg\":\"未支付\"}");
    }
}
