// Stand-in for com.umeng.message.UmengNotifyClick of the Umeng push vendor channels, which the served
// push package lacks: reads the message JSON the vendor channel puts in the "body" extra and hands it
// to onMessage (null when the intent carries none or it does not parse).
package com.umeng.message;

import android.app.Activity;
import android.content.Intent;

import com.umeng.message.entity.UMessage;

import org.json.JSONObject;

public abstract class UmengNotifyClick {
    public void onCreate(Activity activity, Intent intent) {
        onNewIntent(intent);
    }

    public void onNewIntent(Intent intent) {
        UMessage msg = null;
        String body = intent == null ? null : intent.getStringExtra("body");
        if (body != null) {
            try {
                msg = new UMessage(new JSONObject(body));
            } catch (Exception ignored) {
            }
        }
        onMessage(msg);
    }

    protected abstract void onMessage(UMessage msg);
}
