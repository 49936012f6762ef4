/*
 * Defines a Binder IPC contract for five callbacks. protect takes a socket descriptor and returns
 * a boolean; owner, fakeIP and lookupFake each map their string and int arguments to a string; log
 * delivers a message one-way. XrayCore.start passes an implementation of this interface as a
 * strong binder, and the receiving side turns it back into an XrayPlatform through
 * XrayPlatformStub.asInterface. Calls on the resulting XrayPlatformProxy are parceled in argument
 * order, and XrayPlatformStub.onTransact unpacks them in that same order for the subclass's
 * methods. XrayPlatformParcelHelper carries the nullable file descriptor with a presence flag.
 */
package com.calmevel.proxyvpn.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.os.RemoteException;

/**
 * Binder interface of the Xray platform callbacks ({@code IXrayPlatform}).
 */
public interface XrayPlatform extends IInterface {
    boolean protect(ParcelFileDescriptor socket) throws RemoteException;
    String owner(String network, String source, int sourcePort, String destination, int destinationPort) throws RemoteException;
    String fakeIP(String domain, boolean ipv6) throws RemoteException;
    String lookupFake(String host) throws RemoteException;
    void log(String message) throws RemoteException;

    /**
     * Binder stub that dispatches incoming transactions to this interface.
     */
    abstract class XrayPlatformStub extends Binder implements XrayPlatform {
        /**
         * Codes follow method order from FIRST_CALL_TRANSACTION and form a wire contract with
         * XrayPlatformProxy: protect is the first and log the fifth. Changing the order misroutes
         * calls between processes.
         */
        static final int TRANSACTION_protect = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_owner = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_fakeIP = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_lookupFake = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_log = IBinder.FIRST_CALL_TRANSACTION + 4;

        public XrayPlatformStub() {
            // Attaching the descriptor lets queryLocalInterface recognise a binder created in this
            // process, so that binder can be used directly.
            attachInterface(this, "com.calmevel.proxyvpn.ipc.IXrayPlatform");
        }

        public static XrayPlatform asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface("com.calmevel.proxyvpn.ipc.IXrayPlatform");
            if (local != null && local instanceof XrayPlatform) {
                return (XrayPlatform) local;
            }
            // Only a binder with no matching local interface is wrapped, and each call through the
            // wrapper then costs one transact.
            return new XrayPlatformProxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
                // User call codes must carry the token XrayPlatformProxy writes first, while
                // system codes such as INTERFACE_TRANSACTION fall outside the range and skip this
                // check.
                data.enforceInterface("com.calmevel.proxyvpn.ipc.IXrayPlatform");
            }
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString("com.calmevel.proxyvpn.ipc.IXrayPlatform");
                    return true;
                case TRANSACTION_protect: {
                    // The socket arrives as a flag int, followed by the descriptor when the flag
                    // is non-zero. A flag of 0 passes null to protect.
                    ParcelFileDescriptor socket = (ParcelFileDescriptor) XrayPlatformParcelHelper.readParcelableValue(data, ParcelFileDescriptor.CREATOR);
                    boolean result = protect(socket);
                    reply.writeNoException();
                    // The boolean result goes back as 1 or 0, matching the readInt() != 0 test in
                    // XrayPlatformProxy.protect.
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_owner: {
                    // Java evaluates arguments left to right, so these reads take network, source,
                    // sourcePort, destination and destinationPort in the order
                    // XrayPlatformProxy.owner writes them.
                    String result = owner(data.readString(), data.readString(), data.readInt(), data.readString(), data.readInt());
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                case TRANSACTION_fakeIP: {
                    // The ipv6 flag travels as an int. Any non-zero value counts as true, and the
                    // proxy sends 1 or 0.
                    String result = fakeIP(data.readString(), data.readInt() != 0);
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                case TRANSACTION_lookupFake: {
                    String result = lookupFake(data.readString());
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                // log is sent one-way with no reply Parcel, so nothing is written back, not even
                // the no-exception header.
                case TRANSACTION_log:
                    log(data.readString());
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public static class XrayPlatformProxy implements XrayPlatform {
            public IBinder remote;

            public XrayPlatformProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public boolean protect(ParcelFileDescriptor socket) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.calmevel.proxyvpn.ipc.IXrayPlatform");
                    // Flags of 0 are passed to writeToParcel, so the descriptor is written as an
                    // ordinary argument rather than as a return value.
                    XrayPlatformParcelHelper.writeParcelableValue(_data, socket, 0);
                    remote.transact(TRANSACTION_protect, _data, _reply, 0);
                    // Rethrows any exception the implementation reported, before the boolean is
                    // read from the reply.
                    _reply.readException();
                    return _reply.readInt() != 0;
                } finally {
                    // Recycling in finally returns both pooled Parcels even when transact throws,
                    // and neither may be used after recycle.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String owner(String network, String source, int sourcePort, String destination, int destinationPort) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.calmevel.proxyvpn.ipc.IXrayPlatform");
                    _data.writeString(network);
                    _data.writeString(source);
                    _data.writeInt(sourcePort);
                    _data.writeString(destination);
                    _data.writeInt(destinationPort);
                    remote.transact(TRANSACTION_owner, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String fakeIP(String domain, boolean ipv6) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.calmevel.proxyvpn.ipc.IXrayPlatform");
                    _data.writeString(domain);
                    _data.writeInt(ipv6 ? 1 : 0);
                    remote.transact(TRANSACTION_fakeIP, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String lookupFake(String host) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.calmevel.proxyvpn.ipc.IXrayPlatform");
                    _data.writeString(host);
                    remote.transact(TRANSACTION_lookupFake, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void log(String message) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.calmevel.proxyvpn.ipc.IXrayPlatform");
                    _data.writeString(message);
                    // One-way: transact returns without waiting for log to run and without a
                    // reply, so an exception thrown by the implementation does not reach this
                    // caller.
                    remote.transact(TRANSACTION_log, _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }
        }
    }

    /**
     * Parcel helpers for nullable Parcelable values.
     */
    class XrayPlatformParcelHelper {
        public static <T> T readNullableParcelable(Parcel source, Parcelable.Creator<T> creator) {
            // A flag of 0 means null; any other flag means the creator reads the Parcelable body
            // that follows, matching writeNullableParcelable's layout.
            return source.readInt() != 0 ? creator.createFromParcel(source) : null;
        }

        public static <T extends Parcelable> void writeNullableParcelable(Parcel dest, T value, int flags) {
            // The 1 or 0 written here must come before the body so that readNullableParcelable can
            // tell a null value from a present one.
            if (value != null) {
                dest.writeInt(1);
                value.writeToParcel(dest, flags);
            } else {
                dest.writeInt(0);
            }
        }

        /**
         * Raw-typed entry points for the stub and the proxy; callers cast the returned Object to
         * ParcelFileDescriptor.
         */
        public static Object readParcelableValue(Parcel source, Parcelable.Creator creator) {
            return readNullableParcelable(source, creator);
        }

        public static void writeParcelableValue(Parcel dest, Parcelable value, int flags) {
            writeNullableParcelable(dest, value, flags);
        }
    }
}
