/*
 * Logs an enable-push timeout and finishes the manager's running switch task with result code 8.
 */
package com.qiyukf.nimlib.mixpush;

import com.qiyukf.nimlib.log.SdkLogger;

public final class TimeoutTask implements Runnable {

    public final MixPushSwitchManager manager;

    public TimeoutTask(MixPushSwitchManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        SdkLogger.log("enable mix push time out");
        MixPushSwitchManager.replyTaskOf(manager, 8);
    }
}
