/*
 * Sends one change notification to each client binder in a set through that binder's observer
 * callback proxy, and drops clients whose process has died.
 */
package com.qiyukf.android.extension.servicekeeper.service.ipc.server.dispatch.strategy;

import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.RemoteException;

import com.qiyukf.android.extension.log.Logger;
import com.qiyukf.android.extension.servicekeeper.service.ipc.binder.ClientBinder;
import com.qiyukf.android.extension.servicekeeper.service.ipc.binder.IObserverCallback;
import com.qiyukf.android.extension.servicekeeper.service.ipc.binder.IpcMessage;

import java.util.Iterator;
import java.util.Set;

public class RemoteCallbackBroadcaster implements DispatchStrategy {
    public static final String TAG;

    static {
        TAG = "";
    }

    @Override
    public final void dispatch(Set<ClientBinder> set, String str, IpcMessage message) {
        Iterator<ClientBinder> it = set.iterator();
        while (it.hasNext()) {
            IBinder binder = it.next().getBinder();
            try {
                IObserverCallback.Stub.asInterface(binder).onChanged(str, message);
            } catch (DeadObjectException e) {
                StringBuilder sb = new StringBuilder();
                sb.append("[");
                sb.append(TAG);
                sb.append("]Dead client bind proxy object error, remove it !");
                Logger.error(sb.toString(), e);
                // The client process is gone, so drop its binder
                it.remove();
            } catch (RemoteException e2) {
                StringBuilder sb2 = new StringBuilder();
                sb2.append("[");
                sb2.append(TAG);
                sb2.append("]error: ");
                Logger.error(sb2.toString(), e2);
            }
        }
    }
}
