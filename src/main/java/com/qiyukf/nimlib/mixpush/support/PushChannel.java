/*
 * Base for checks on whether one third-party push type, given by the pushType code at
 * construction, can be used. Subclasses answer the manifest, vendor SDK and framework questions.
 * Registration defaults to MixPushRegistry's record for that same pushType.
 */
package com.qiyukf.nimlib.mixpush.support;

import android.content.Context;

import com.qiyukf.nimlib.mixpush.MixPushRegistry;

/**
 * 第三方推送渠道判断
 */

public abstract class PushChannel {

    public final int pushType;

    public PushChannel(int pushType) {
        this.pushType = pushType;
    }

    public final native boolean isLocalSupport(Context context);

    /**
     * 推送注册判断，默认见{@link MixPushRegistry#isRegistered(int)}
     */
    public boolean isPushRegister() {
        return MixPushRegistry.isRegistered(pushType);
    }

    /**
     * Manifest中是否有相应配置
     */
    public abstract boolean isManifestConfig(Context context);

    /**
     * 厂商sdk是否集成
     */
    public abstract boolean isPushSDKFinder();

    /**
     * 系统框架及厂商app是否支持
     */
    public abstract boolean isFrameWorkSupport(Context context);
}
