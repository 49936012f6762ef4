// Stand-in for the Aliyun number auth SDK (com.mobile.auth.gatewayauth), not served by any registry.
// No carrier gateway is reached, so one-key login is not available: the environment check, the
// pre-login and the token request all answer failed (code 600008), posted to the main thread as the
// SDK answers asynchronously.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class PhoneNumberAuthHelper {
    public static final String CODE_NOT_AVAILABLE = "600008";
    private static final String MSG_NOT_AVAILABLE = "一键登录不可用";
    private TokenResultListener tokenListener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AuthRegisterXmlConfig> xmlConfigs = new ArrayList<>();
    private AuthUIConfig uiConfig;
    private AuthUIControlClickListener clickListener;

    private PhoneNumberAuthHelper(TokenResultListener listener) {
        this.tokenListener = listener;
    }

    public static PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        return new PhoneNumberAuthHelper(listener);
    }

    public void setAuthSDKInfo(String secretInfo) {
    }

    public void checkEnvAvailable(int type) {
        failToken();
    }

    public void getLoginToken(Context context, int timeout) {
        failToken();
    }

    public void accelerateVerify(int timeout, final PreLoginResultListener listener) {
        handler.post(() -> listener.onTokenFailed("", MSG_NOT_AVAILABLE));
    }

    private void failToken() {
        final String ret = "{\"code\":" + CODE_NOT_AVAILABLE + ",\"msg\":\"" + MSG_NOT_AVAILABLE + "\"}";
        final TokenResultListener listener = tokenListener;
        if (listener != null) handler.post(() -> listener.onTokenFailed(ret));
    }

    public void setAuthListener(TokenResultListener listener) {
        tokenListener = listener;
    }

    public void setUIClickListener(AuthUIControlClickListener listener) {
        clickListener = listener;
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        uiConfig = config;
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
        xmlConfigs.add(config);
    }

    public void removeAuthRegisterXmlConfig() {
        xmlConfigs.clear();
    }

    public void quitLoginPage() {
    }

    public void hideLoginLoading() {
    }
}
