// Stand-in for the Haima cloud game SDK (com.haima.hmcp), a vendor AAR that no registry serves.
// The video view plays nothing: play(bundle) reports status 1 (ready), play() starts the session and reports
// onSuccess plus the "play" and "firstFrameArrival" scenes, release()/onDestroy() stop it. Taking control of
// another device and pin codes answer not available.
package com.haima.hmcp.widgets;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.haima.hmcp.HmcpManager;
import com.haima.hmcp.beans.Control;
import com.haima.hmcp.beans.ResolutionInfo;
import com.haima.hmcp.beans.UserInfo;
import com.haima.hmcp.enums.MessageType;
import com.haima.hmcp.listeners.HmcpPlayerListener;
import com.haima.hmcp.listeners.OnContronListener;
import com.haima.hmcp.listeners.OnSendMessageListener;
import com.haima.hmcp.listeners.OnUpdataGameUIDListener;
import com.haima.hmcp.listeners.OnVideoDelayListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HmcpVideoView extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<ResolutionInfo> resolutions = new ArrayList<>(Arrays.asList(
            new ResolutionInfo("1", "超清"), new ResolutionInfo("2", "高清"), new ResolutionInfo("3", "流畅")));
    private HmcpPlayerListener listener;
    private Bundle playBundle;
    private ResolutionInfo curResolution = resolutions.get(0);
    private boolean playing;
    private int messageCount;

    public HmcpVideoView(Context context) {
        super(context);
    }

    public HmcpVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHmcpPlayerListener(HmcpPlayerListener listener) {
        this.listener = listener;
    }

    public void setUserInfo(UserInfo userInfo) {
    }

    public void setConfigInfo(String configInfo) {
    }

    public void setVideoDelayCallback(OnVideoDelayListener callback) {
    }

    public void play(Bundle bundle) {
        playBundle = bundle;
        int id = bundle.getInt("resolutionId", 1);
        for (ResolutionInfo info : resolutions) {
            if (info.id.equals(String.valueOf(id))) curResolution = info;
        }
        report(l -> l.HmcpPlayerStatusCallback("{\"status\":1}"));
    }

    public void play() {
        if (playBundle == null) return;
        playing = true;
        HmcpManager.getInstance().setCloudId("local-" + System.identityHashCode(this));
        report(HmcpPlayerListener::onSuccess);
        report(l -> l.onSceneChanged("{\"sceneId\":\"play\",\"extraInfo\":{\"cur_rate\":\"" + curResolution.name + "\"}}"));
        report(l -> l.onSceneChanged("{\"sceneId\":\"firstFrameArrival\"}"));
    }

    public void startPlay() {
        play();
    }

    public void reconnection() {
        play();
    }

    public boolean isPlaying() {
        return playing;
    }

    public List<ResolutionInfo> getResolutionList() {
        return resolutions;
    }

    public ResolutionInfo getCurResolution() {
        return curResolution;
    }

    public void onSwitchResolution(int level, ResolutionInfo info, int rate) {
        if (info != null) curResolution = info;
        String ext = info == null ? "{\"result\":0}"
                : "{\"result\":1,\"cur_id\":\"" + info.id + "\",\"cur_rate\":\"" + info.name + "\"}";
        report(l -> l.onSceneChanged("{\"sceneId\":\"cred\",\"extraInfo\":" + ext + "}"));
    }

    public void sendMessage(String message, MessageType type, OnSendMessageListener callback) {
        if (callback != null) callback.result(playing, "mid" + (++messageCount));
    }

    public void updateGameUID(Bundle bundle, OnUpdataGameUIDListener callback) {
        callback.success(playing);
    }

    public void contronPlay(int streamType, Control control, OnContronListener callback) {
        callback.contronResult(false, "云设备不可用");
    }

    public void getPinCode(OnContronListener callback) {
        callback.pinCodeResult(false, null, null, "云设备不可用");
    }

    public void handlePermissionResult(String permission, boolean granted) {
    }

    public void startRecord() {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onRestart(int value) {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void release() {
        playing = false;
        playBundle = null;
        handler.removeCallbacksAndMessages(null);
    }

    public void onDestroy() {
        release();
    }

    private interface Call {
        void on(HmcpPlayerListener listener);
    }

    private void report(Call call) {
        handler.post(() -> {
            if (listener != null && playBundle != null) call.on(listener);
        });
    }
}
