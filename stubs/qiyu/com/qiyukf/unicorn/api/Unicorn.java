// Stand-in for the NetEase Qiyu customer-service SDK (com.qiyukf.unicorn.api), not served by any registry. No Qiyu server is reached:
// init only keeps the options, setting the user answers failed ("not connected"), so the service
// window is never opened, and nothing is ever unread.
package com.qiyukf.unicorn.api;

import android.content.Context;
import com.qiyukf.nimlib.sdk.RequestCallback;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Unicorn {
    /** The answer to setUserInfo: the Qiyu service is not connected. */
    public static final int NOT_CONNECTED = 415;
    private static YSFOptions options;
    private static YSFUserInfo userInfo;
    private static boolean notificationOn = true;
    private static final List<UnreadCountChangeListener> UNREAD_LISTENERS = new CopyOnWriteArrayList<>();

    public static boolean init(Context context, String appKey, YSFOptions ysfOptions, UnicornImageLoader imageLoader) {
        options = ysfOptions == null ? new YSFOptions() : ysfOptions;
        return true;
    }

    public static boolean isInit() {
        return options != null;
    }

    public static boolean setUserInfo(YSFUserInfo info, RequestCallback<Void> callback) {
        userInfo = info;
        if (callback != null) callback.onFailed(NOT_CONNECTED);
        return false;
    }

    public static void openServiceActivity(Context context, String title, ConsultSource source) {
    }

    public static void addUnreadCountChangeListener(UnreadCountChangeListener listener, boolean add) {
        if (add) UNREAD_LISTENERS.add(listener);
        else UNREAD_LISTENERS.remove(listener);
    }

    /** No message arrives, so nothing is unread. */
    public static int getUnreadCount() {
        return 0;
    }

    public static void logout() {
        userInfo = null;
    }

    public static void toggleNotification(boolean on) {
        notificationOn = on;
    }
}
