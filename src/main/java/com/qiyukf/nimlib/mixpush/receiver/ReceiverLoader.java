/*
 * Holds a list of BroadcastReceiver instances of type T. Apart from that field, the class has only
 * a native method.
 */
package com.qiyukf.nimlib.mixpush.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;

import java.util.List;

/**
 * 加载各厂商自定义BroadcastReceiver
 */

public final class ReceiverLoader<T extends BroadcastReceiver> {

    public List<T> receivers;

    /**
     * 加载各厂商BroadcastReceiver
     */
    public final native T a(Context context, String className, Class superClass);

}
