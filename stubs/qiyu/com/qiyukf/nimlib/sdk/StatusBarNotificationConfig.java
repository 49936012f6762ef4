// Stand-in for the NetEase Qiyu customer-service SDK (com.qiyukf.nimlib.sdk), not served by any registry.
package com.qiyukf.nimlib.sdk;

import android.app.Activity;
import com.qiyukf.nimlib.sdk.msg.constant.NotificationExtraTypeEnum;

public class StatusBarNotificationConfig {
    public Class<? extends Activity> notificationEntrance;
    public NotificationExtraTypeEnum notificationExtraType = NotificationExtraTypeEnum.MESSAGE;
}
