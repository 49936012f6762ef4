/*
 * Binder callback interface with seven calls, built the same way as MultiAuthorizeCallback but
 * under its own DESCRIPTOR and codes, so neither can stand in for the other even where method
 * names match. Stub is the receiving base class with a native onTransact. asInterface hands back a
 * local Stub directly or wraps a remote binder in MultiLauncherCallbackProxy. Proxy methods pass
 * their transaction codes as literal numbers equal to the TRANSACTION_ constants, write the token
 * and arguments, and transact synchronously. They fall back to the static default implementation
 * when transact returns false, and otherwise rethrow the receiver's exception.
 */
package com.calmevel.multilauncher;

import android.os.Binder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface MultiLauncherCallback extends IInterface {

    void hideAllFloatWindow() throws RemoteException;

    void onExitSandbox() throws RemoteException;

    void onLauncherFailed(String reason) throws RemoteException;

    void onLauncherSuccess() throws RemoteException;

    void showAllFloatWindow() throws RemoteException;

    /**
     * time is sent as a 64-bit long after packageName.
     */
    void showRenewalDialog(String packageName, long time) throws RemoteException;

    void showTimeOverNotifyDialog(String packageName, long time) throws RemoteException;


    abstract class Stub extends Binder implements MultiLauncherCallback {

        /**
         * Must match the receiving process exactly; it keys both the request header and the
         * same-process lookup in asInterface.
         */
        public static final String DESCRIPTOR = "com.calmevel.multilauncher.IMultiLauncherCallback";

        /**
         * hideAllFloatWindow has the highest code, 7. Codes 1 and 2 go to onLauncherSuccess and
         * onLauncherFailed here, as in MultiAuthorizeCallback, but the different DESCRIPTOR keeps
         * the two interfaces apart.
         */
        public static final int TRANSACTION_hideAllFloatWindow = 7;

        public static final int TRANSACTION_onExitSandbox = 4;

        public static final int TRANSACTION_onLauncherFailed = 2;

        public static final int TRANSACTION_onLauncherSuccess = 1;

        public static final int TRANSACTION_showAllFloatWindow = 6;

        public static final int TRANSACTION_showRenewalDialog = 3;

        public static final int TRANSACTION_showTimeOverNotifyDialog = 5;

        /**
         * Registers this object under DESCRIPTOR so that a same-process asInterface returns it
         * instead of a proxy.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null; a local binder gives the registered Stub; anything else gets a
         * fresh proxy on each call.
         */
        public static MultiLauncherCallback asInterface(android.os.IBinder iBinder) {

            if (iBinder == null) {
                return null;
            }
            IInterface iInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            if (iInterface != null && iInterface instanceof MultiLauncherCallback) {
                return (MultiLauncherCallback) iInterface;
            }
            return new MultiLauncherCallbackProxy(iBinder);
        }

        public static MultiLauncherCallback getDefaultImpl() {
            return MultiLauncherCallbackProxy.defaultImpl;

        }

        /**
         * Only the first non-null implementation is kept and true returned; any later call returns
         * false without replacing it.
         */
        public static boolean setDefaultImpl(MultiLauncherCallback iMultiLauncherCallback) {
            if (MultiLauncherCallbackProxy.defaultImpl == null && iMultiLauncherCallback != null) {
                MultiLauncherCallbackProxy.defaultImpl = iMultiLauncherCallback;
                return true;
            }
            return false;
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        /**
         * Native dispatch: mapping codes 1 to 7 to methods and reading arguments happens outside
         * Java and must agree with the proxy's write order.
         */
        @Override
        public native boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException;

        public static class MultiLauncherCallbackProxy implements MultiLauncherCallback {

            public android.os.IBinder remote;

            /**
             * Kept separate from MultiAuthorizeCallback's default, so setting one does not affect
             * the other.
             */
            public static MultiLauncherCallback defaultImpl;

            public MultiLauncherCallbackProxy(android.os.IBinder mRemote) {
                this.remote = mRemote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void hideAllFloatWindow() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The literal 7 is the value of TRANSACTION_hideAllFloatWindow, but the
                    // constant is not referenced here, so renumbering it means changing this
                    // literal too.
                    boolean status = this.remote.transact(7, data, reply, 0);

                    // When the receiver reports the code as unhandled, the default implementation
                    // runs locally instead, skipping readException.
                    if (!status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().hideAllFloatWindow();
                        return;
                    }

                    // Surfaces any exception the receiver raised while handling the call.
                    reply.readException();
                } finally {
                    // Recycles both Parcels whether the call returned, fell back or threw.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onExitSandbox() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // 4 matches TRANSACTION_onExitSandbox.
                    boolean status = this.remote.transact(4, data, reply, 0);

                    if (!status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onExitSandbox();
                        return;
                    }

                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }


            }

            @Override
            public void onLauncherFailed(String reason) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(reason);
                    // 2 matches TRANSACTION_onLauncherFailed; reason is the only argument after
                    // the token.
                    boolean status = this.remote.transact(2, data, reply, 0);

                    if (!status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onLauncherFailed(reason);
                        return;
                    }

                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onLauncherSuccess() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // 1 matches TRANSACTION_onLauncherSuccess.
                    boolean status = this.remote.transact(1, data, reply, 0);
                    if (!status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onLauncherSuccess();
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void showAllFloatWindow() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // 6 matches TRANSACTION_showAllFloatWindow.
                    boolean status = this.remote.transact(6, data, reply, 0);
                    if (!status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().showAllFloatWindow();
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void showRenewalDialog(String packageName, long time) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(packageName);
                    // The receiver must read a string and then a long; 3 below matches
                    // TRANSACTION_showRenewalDialog.
                    data.writeLong(time);
                    boolean status = this.remote.transact(3, data, reply, 0);
                    if (!status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().showRenewalDialog(packageName, time);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void showTimeOverNotifyDialog(String packageName, long time) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(packageName);
                    data.writeLong(time);
                    // 5 matches TRANSACTION_showTimeOverNotifyDialog. The payload layout is
                    // identical to showRenewalDialog's, so only the code tells the two calls
                    // apart.
                    boolean status = this.remote.transact(5, data, reply, 0);
                    if (!status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().showTimeOverNotifyDialog(packageName, time);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
