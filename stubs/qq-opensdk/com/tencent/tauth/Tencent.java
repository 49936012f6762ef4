// Stand-in for the QQ open SDK (com.tencent.tauth), not served by any registry. QQ is not reached:
// login and shares answer cancelled, unless a test has set the login answer with setLoginResult.
// isQQInstalled asks the package manager, as the SDK does.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class Tencent {
    public static final String QQ_PACKAGE = "com.tencent.mobileqq";
    private static boolean permissionGranted;
    private static Object loginResult;
    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public static void setIsPermissionGranted(boolean granted) {
        permissionGranted = granted;
    }

    /** For tests: the next login answers onComplete with this value instead of onCancel. */
    public static void setLoginResult(Object result) {
        loginResult = result;
    }

    public boolean isQQInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(QQ_PACKAGE, 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        Object result = loginResult;
        loginResult = null;
        if (result != null) listener.onComplete(result);
        else listener.onCancel();
        return 0;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        if (listener != null) listener.onCancel();
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        if (listener != null) listener.onCancel();
    }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }
}
