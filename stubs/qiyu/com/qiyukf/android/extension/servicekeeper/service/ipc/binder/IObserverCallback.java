// Stand-in for the NetEase Qiyu customer-service SDK (com.qiyukf.android.extension.servicekeeper.service.ipc.binder), not served by any registry: observers of the IPC observable service.
package com.qiyukf.android.extension.servicekeeper.service.ipc.binder;

import android.os.Binder;
import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IObserverCallback extends IInterface {
    String DESCRIPTOR = "com.qiyukf.android.extension.servicekeeper.service.ipc.binder.IObserverCallback";

    void onChanged(String key, IpcMessage message) throws RemoteException;

    abstract class Stub extends Binder implements IObserverCallback {
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** A callback in this process answers itself; one in another process is treated as gone. */
        public static IObserverCallback asInterface(final IBinder binder) {
            if (binder == null) return null;
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IObserverCallback) return (IObserverCallback) local;
            return new IObserverCallback() {
                @Override
                public void onChanged(String key, IpcMessage message) throws RemoteException {
                    throw new DeadObjectException();
                }

                @Override
                public IBinder asBinder() {
                    return binder;
                }
            };
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
