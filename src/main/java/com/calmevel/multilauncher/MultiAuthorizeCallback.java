/*
 * Defines a six-method Binder callback interface and the plumbing to call it across processes. On
 * the receiving side, an object extends Stub, whose native onTransact handles incoming calls. On
 * the calling side, asInterface either returns the same-process object directly or wraps the
 * IBinder in MultiAuthorizeCallbackProxy. Each proxy method writes DESCRIPTOR and its arguments
 * into a Parcel, sends them synchronously under that method's transaction code, and rethrows any
 * exception the receiver reported. If transact returns false, the call goes to the static default
 * implementation when one has been set.
 */
package com.calmevel.multilauncher;

import android.os.Binder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface MultiAuthorizeCallback extends IInterface {

    void onAuthorizeFailed(String reason) throws RemoteException;

    void onAuthorizeSuccess(int extendDay, String accessToken) throws RemoteException;

    void onLauncherFailed(String reason) throws RemoteException;

    void onLauncherSuccess() throws RemoteException;

    /**
     * The four strings travel in parameter order; Parcel.writeString accepts null, so any of them
     * may be null on the wire.
     */
    void showCenterDialog(String title, String content, String onConfirmAction, String confirmAction) throws RemoteException;

    void showConfirmLoginDialog() throws RemoteException;

    abstract class Stub extends Binder implements MultiAuthorizeCallback {

        /**
         * Identifies this interface both in every request's header and in same-process lookups, so
         * it must be identical in both processes.
         */
        public static final String DESCRIPTOR = "com.calmevel.multilauncher.IMultiAuthorizeCallback";

        /**
         * Codes don't follow declaration order: onLauncherSuccess is 1 and onAuthorizeFailed is 6.
         * The receiving side must map the same numbers to the same methods, so never renumber one
         * side alone.
         */
        public static final int TRANSACTION_onAuthorizeFailed = 6;

        public static final int TRANSACTION_onAuthorizeSuccess = 5;

        public static final int TRANSACTION_onLauncherFailed = 2;

        public static final int TRANSACTION_onLauncherSuccess = 1;

        public static final int TRANSACTION_showCenterDialog = 4;

        public static final int TRANSACTION_showConfirmLoginDialog = 3;

        /**
         * attachInterface records this object under DESCRIPTOR, which lets asInterface in the same
         * process find it through queryLocalInterface and skip Parcel marshalling entirely.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder. A binder from this process yields the Stub itself;
         * otherwise a new proxy is created on every call.
         */
        public static MultiAuthorizeCallback asInterface(android.os.IBinder binder) {

            if (binder == null) {
                return null;
            }
            IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
            if (iInterface != null && iInterface instanceof MultiAuthorizeCallback) {
                return (MultiAuthorizeCallback) iInterface;
            }
            return new MultiAuthorizeCallbackProxy(binder);
        }

        public static MultiAuthorizeCallback getDefaultImpl() {
            return MultiAuthorizeCallbackProxy.defaultImpl;
        }

        /**
         * Accepts only the first non-null implementation; later calls, or a null argument, return
         * false and leave the existing one in place. The value lives in a static field of the
         * proxy, so it applies to every proxy of this interface in the process.
         */
        public static boolean setDefaultImpl(MultiAuthorizeCallback impl) {
            if (MultiAuthorizeCallbackProxy.defaultImpl == null && impl != null) {
                MultiAuthorizeCallbackProxy.defaultImpl = impl;
                return true;
            }
            return false;
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        /**
         * Declared native, so decoding incoming codes and arguments and calling the matching
         * method happens outside Java. Any change to codes or argument order here has to be
         * matched there.
         */
        @Override
        public native boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException;

        public static class MultiAuthorizeCallbackProxy implements MultiAuthorizeCallback {

            /**
             * The receiving object's binder; every proxy call below is a transact on it.
             */
            public android.os.IBinder remote;

            public static MultiAuthorizeCallback defaultImpl;

            public MultiAuthorizeCallbackProxy(android.os.IBinder mRemote) {
                remote = mRemote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return remote;
            }

            /**
             * Together, the token followed by reason is the request's wire format; the receiver
             * reads fields back in exactly this order.
             */
            @Override
            public void onAuthorizeFailed(String reason) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(reason);
                    // Flag 0 makes the call synchronous, so this thread blocks until the receiver
                    // returns. A false result means the receiver did not handle the code.
                    boolean _status = remote.transact(TRANSACTION_onAuthorizeFailed, _data, _reply, 0);
                    // The fallback runs locally in the calling process and thread, and returns
                    // before readException since no reply was produced.
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onAuthorizeFailed(reason);
                        return;
                    }
                    // Rethrows on this thread any exception the receiver recorded in the reply.
                    _reply.readException();
                } finally {
                    // Runs even when transact or readException throws, returning both Parcels to
                    // the pool; neither may be touched after recycle.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onAuthorizeSuccess(int extendDay, String accessToken) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // extendDay goes before accessToken, so the receiver must read an int and then
                    // a string.
                    _data.writeInt(extendDay);
                    _data.writeString(accessToken);
                    boolean _status = remote.transact(TRANSACTION_onAuthorizeSuccess, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onAuthorizeSuccess(extendDay, accessToken);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onLauncherFailed(String reason) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(reason);
                    boolean _status = remote.transact(TRANSACTION_onLauncherFailed, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onLauncherFailed(reason);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onLauncherSuccess() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // No arguments: the request carries only the interface token.
                    boolean _status = remote.transact(TRANSACTION_onLauncherSuccess, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onLauncherSuccess();
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void showCenterDialog(String title, String content, String onConfirmAction, String confirmAction) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Swapping two of these writes without the same change on the receiver would
                    // deliver the strings to the wrong parameters.
                    _data.writeString(title);
                    _data.writeString(content);
                    _data.writeString(onConfirmAction);
                    _data.writeString(confirmAction);
                    boolean _status = remote.transact(TRANSACTION_showCenterDialog, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().showCenterDialog(title, content, onConfirmAction, confirmAction);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void showConfirmLoginDialog() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = remote.transact(TRANSACTION_showConfirmLoginDialog, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().showConfirmLoginDialog();
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
