/*
 * Defines a Binder IPC contract with four calls, start, status, cancel and stop, each keyed by a
 * string code. A caller gets an XrayCore through XrayCoreStub.asInterface, which returns the local
 * object when the binder lives in the same process and otherwise an XrayCoreProxy that writes the
 * arguments into a Parcel and transacts. On the serving side, XrayCoreStub.onTransact reads the
 * arguments back in the same order and calls the subclass's implementation. start also carries an
 * XrayPlatform binder through which the serving side can call back into the caller, and nullable
 * Parcelables travel through XrayCoreParcelHelper with a presence flag.
 */
package com.calmevel.proxyvpn.ipc;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.os.RemoteException;

/**
 * Binder interface of the Xray core ({@code IXrayCore}).
 */
public interface XrayCore extends IInterface {
    Bundle start(String code, String config, ParcelFileDescriptor tunFd, XrayPlatform platform, boolean ipv6) throws RemoteException;
    String status(String code, boolean keepalive) throws RemoteException;
    void cancel(String code) throws RemoteException;
    void stop(String code) throws RemoteException;

    /**
     * Binder stub that dispatches incoming transactions to this interface.
     */
    abstract class XrayCoreStub extends Binder implements XrayCore {
        /**
         * Transaction codes are numbered from FIRST_CALL_TRANSACTION in method order. Proxy and
         * stub must use the same numbering, so reordering or inserting a code breaks calls between
         * builds that disagree.
         */
        static final int TRANSACTION_start = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_status = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_cancel = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_stop = IBinder.FIRST_CALL_TRANSACTION + 3;

        public XrayCoreStub() {
            // Registers this object under the descriptor string so that queryLocalInterface in
            // asInterface can find it when caller and implementation share a process.
            attachInterface(this, "com.calmevel.proxyvpn.ipc.IXrayCore");
        }

        public static XrayCore asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // A non-null local interface means the binder belongs to this process, so calls go
            // straight to the object without any parceling.
            IInterface local = binder.queryLocalInterface("com.calmevel.proxyvpn.ipc.IXrayCore");
            if (local != null && local instanceof XrayCore) {
                return (XrayCore) local;
            }
            return new XrayCoreProxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
                // Checks the interface token the proxy writes first, so a Parcel from a different
                // interface is rejected before any argument is read.
                data.enforceInterface("com.calmevel.proxyvpn.ipc.IXrayCore");
            }
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString("com.calmevel.proxyvpn.ipc.IXrayCore");
                    return true;
                case TRANSACTION_start: {
                    String code1 = data.readString();
                    String config = data.readString();
                    // Arguments are read in exactly the order XrayCoreProxy.start writes them:
                    // code, config, a flagged nullable file descriptor, the platform binder, and
                    // finally ipv6 as an int where any non-zero value means true.
                    ParcelFileDescriptor tunFd = (ParcelFileDescriptor) XrayCoreParcelHelper.readParcelableValue(data, ParcelFileDescriptor.CREATOR);
                    // asInterface turns a null binder into a null platform, and it wraps a binder
                    // from another process in an XrayPlatformProxy.
                    XrayPlatform platform = XrayPlatform.XrayPlatformStub.asInterface(data.readStrongBinder());
                    boolean ipv6 = data.readInt() != 0;
                    Bundle result = start(code1, config, tunFd, platform, ipv6);
                    reply.writeNoException();
                    // The result Bundle may be null. The helper writes 0 for null, or 1 followed
                    // by the Bundle, and it passes the return-value flag on to writeToParcel.
                    XrayCoreParcelHelper.writeParcelableValue(reply, result, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case TRANSACTION_status: {
                    String code1 = data.readString();
                    boolean keepalive = data.readInt() != 0;
                    String status = status(code1, keepalive);
                    reply.writeNoException();
                    reply.writeString(status);
                    return true;
                }
                case TRANSACTION_cancel: {
                    String code1 = data.readString();
                    // No exception header is written because the proxy sends cancel one-way with
                    // no reply Parcel, so the caller never reads a reply.
                    cancel(code1);
                    return true;
                }
                case TRANSACTION_stop: {
                    String code1 = data.readString();
                    stop(code1);
                    // stop is a blocking call, so the reply carries the no-exception header that
                    // XrayCoreProxy.stop checks with readException.
                    reply.writeNoException();
                    return true;
                }
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public static class XrayCoreProxy implements XrayCore {
            /**
             * Binder of the serving side; every proxied call transacts on it.
             */
            public IBinder remote;

            public XrayCoreProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public Bundle start(String code, String config, ParcelFileDescriptor tunFd, XrayPlatform platform, boolean ipv6) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.calmevel.proxyvpn.ipc.IXrayCore");
                    _data.writeString(code);
                    _data.writeString(config);
                    XrayCoreParcelHelper.writeParcelableValue(_data, tunFd, 0);
                    _data.writeStrongInterface(platform);
                    _data.writeInt(ipv6 ? 1 : 0);
                    remote.transact(TRANSACTION_start, _data, _reply, 0);
                    // readException rethrows any exception the serving side reported in the reply
                    // header, before the result is read.
                    _reply.readException();
                    return (Bundle) XrayCoreParcelHelper.readParcelableValue(_reply, Bundle.CREATOR);
                } finally {
                    // Both Parcels come from Parcel.obtain's pool and are returned in finally, so
                    // they are recycled even when transact or readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String status(String code, boolean keepalive) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.calmevel.proxyvpn.ipc.IXrayCore");
                    _data.writeString(code);
                    _data.writeInt(keepalive ? 1 : 0);
                    remote.transact(TRANSACTION_status, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void cancel(String code) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.calmevel.proxyvpn.ipc.IXrayCore");
                    _data.writeString(code);
                    // With FLAG_ONEWAY, transact returns once the call is queued, without waiting
                    // for cancel to run. That is why no reply Parcel is obtained.
                    remote.transact(TRANSACTION_cancel, _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void stop(String code) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.calmevel.proxyvpn.ipc.IXrayCore");
                    _data.writeString(code);
                    remote.transact(TRANSACTION_stop, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

    /**
     * Parcel helpers for nullable Parcelable values.
     */
    class XrayCoreParcelHelper {
        public static <T> T readNullableParcelable(Parcel source, Parcelable.Creator<T> creator) {
            // Reads the presence flag written by writeNullableParcelable. A 0 yields null, and any
            // other value means a Parcelable body follows for the creator to rebuild.
            return source.readInt() != 0 ? creator.createFromParcel(source) : null;
        }

        public static <T extends Parcelable> void writeNullableParcelable(Parcel dest, T value, int flags) {
            if (value != null) {
                dest.writeInt(1);
                value.writeToParcel(dest, flags);
            } else {
                dest.writeInt(0);
            }
        }

        /**
         * Untyped wrappers used by the stub and the proxy; the caller casts the Object result to
         * the creator's type.
         */
        public static Object readParcelableValue(Parcel source, Parcelable.Creator creator) {
            return readNullableParcelable(source, creator);
        }

        public static void writeParcelableValue(Parcel dest, Parcelable value, int flags) {
            writeNullableParcelable(dest, value, flags);
        }
    }
}
