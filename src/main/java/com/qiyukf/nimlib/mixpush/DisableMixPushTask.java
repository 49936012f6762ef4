/*
 * Sends a token request that turns off third-party push, then on success clears the push cache and
 * stored token and marks push disabled in PushSettings. A semaphore passed in by the caller gates
 * the request, with a wait of at most 30 seconds. Success or failure, the result code goes back to
 * MixPushSwitchManager, whose queue cannot move on until it does.
 */
package com.qiyukf.nimlib.mixpush;

import com.qiyukf.nimlib.core.PushSettings;
import com.qiyukf.nimlib.core.RequestDispatcher;
import com.qiyukf.nimlib.core.response.Response;
import com.qiyukf.nimlib.core.task.RequestTask;
import com.qiyukf.nimlib.log.SdkLogger;
import com.qiyukf.nimlib.mixpush.request.MixPushTokenRequest;
import com.qiyukf.nimlib.mixpush.token.MixPushToken;

import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

public final class DisableMixPushTask implements Runnable {

    public final MixPushSwitchManager manager;
    public final Semaphore semaphore;
    public final MixPushToken token;

    public DisableMixPushTask(MixPushSwitchManager manager, Semaphore semaphore, MixPushToken token) {
        this.manager = manager;
        this.semaphore = semaphore;
        this.token = token;
    }

    @Override
    public final void run() {
        boolean acquired = false;
        try {
            // tryAcquire returns false once 30 seconds pass without a permit. The request is then
            // sent anyway, just without holding one.
            acquired = semaphore.tryAcquire(30, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // The handler needs a final copy of this flag so it releases only a permit that was really
        // taken; releasing after a failed wait would add a permit the semaphore never gave out.
        final boolean permitted = acquired;
        RequestDispatcher.getInstance().send(new RequestTask(new MixPushTokenRequest(token)) {

            @Override
            public final void onResponse(Response result) {
                if (permitted) {
                    semaphore.release();
                }
                SdkLogger.log("commit mix push token on result");
                if (result.isSuccess()) {
                    MixPushCache.clear();
                    MixPushToken.save(null);
                    PushSettings.setMixPushEnabled(false);
                    SdkLogger.log("disable mix push success");
                } else {
                    SdkLogger.log("disable mix push failed, error code=" + (int) result.getCode());
                }
                // This call runs on both branches. It clears the manager's running task and
                // schedules the next one, so leaving it out of either branch would stall every
                // queued switch.
                MixPushSwitchManager.replyTaskOf(manager, result.getCode());
            }
        });
    }
}
