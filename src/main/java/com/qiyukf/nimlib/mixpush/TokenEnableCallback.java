/*
 * Takes the push token obtained while enabling third-party push and uses it to finish the
 * manager's running switch task. A result that arrives after timeoutTask was cleared, by an
 * earlier reply, is ignored. Otherwise the pending timeout is cancelled and cleared, so it cannot
 * also reply. A null or empty token replies code 3 at once. A valid token is sent to the server on
 * a background thread, gated by the semaphore; on success it is saved and push is marked enabled.
 */
package com.qiyukf.nimlib.mixpush;

import android.os.AsyncTask;

import androidx.annotation.Nullable;

import com.qiyukf.nimlib.core.PushSettings;
import com.qiyukf.nimlib.core.RequestDispatcher;
import com.qiyukf.nimlib.core.response.Response;
import com.qiyukf.nimlib.core.task.RequestTask;
import com.qiyukf.nimlib.log.SdkLogger;
import com.qiyukf.nimlib.mixpush.request.MixPushTokenRequest;
import com.qiyukf.nimlib.mixpush.token.MixPushToken;

import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

public final class TokenEnableCallback implements MixPushTokenCallback {

    public final MixPushSwitchManager manager;
    public final Semaphore semaphore;

    public TokenEnableCallback(MixPushSwitchManager manager, Semaphore semaphore) {
        this.manager = manager;
        this.semaphore = semaphore;
    }

    @Override
    public final void onTokenResult(@Nullable final MixPushToken token) {
        if (MixPushSwitchManager.getTimeoutTask(manager) == null) {
            return;
        }

        // The timeout must be removed before it is cleared, because clearing first would lose the
        // only reference removeCallbacks needs.
        MixPushSwitchManager.getHandler(manager).removeCallbacks(MixPushSwitchManager.getTimeoutTask(manager));
        MixPushSwitchManager.clearTimeoutTask(manager);

        if (token == null || token.isEmpty()) {
            SdkLogger.log("enable mix push failed, reason: token null");
            MixPushSwitchManager.replyTaskOf(manager, 3);
            return;
        }

        // The semaphore wait can block for up to 30 seconds, so it runs on AsyncTask's shared
        // executor, not on the thread that delivered the token.
        AsyncTask.execute(new Runnable() {
            @Override
            public final void run() {
                boolean got = false;
                try {
                    got = semaphore.tryAcquire(30, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                final boolean acquired = got;
                RequestDispatcher.getInstance().send(new RequestTask(new MixPushTokenRequest(token)) {

                    @Override
                    public final void onResponse(Response result) {
                        SdkLogger.log("commit mix push token on result");
                        // Only a permit actually taken is returned, so a timed-out wait does not
                        // raise the semaphore's count.
                        if (acquired) {
                            semaphore.release();
                        }
                        if (result.isSuccess()) {
                            MixPushToken.save(token);
                            PushSettings.setMixPushEnabled(true);
                            SdkLogger.log("enable mix push success, pushType=" + token.getPushType() + ", pushToken=" + token.getToken());
                        } else {
                            SdkLogger.log("enable mix push failed, error code=" + (int) result.getCode());
                        }

                        // This is reached on success and failure alike, and it ends the running
                        // task so the next queued switch can start.
                        MixPushSwitchManager.replyTaskOf(manager, result.getCode());
                    }
                });
            }
        });
    }
}
