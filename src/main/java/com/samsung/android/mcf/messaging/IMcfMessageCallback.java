/*
 * Defines a one-way binder callback through which message results, received messages and
 * per-device status arrive, in the usual Android AIDL shape. Stub is the receiving side:
 * onTransact checks the interface token, unpacks a PersistableBundle and up to two ints, and calls
 * the matching abstract method. Proxy is the sending side: it writes the same fields in the same
 * order and transacts with FLAG_ONEWAY, so a call does not wait for the receiver. _Parcel supplies
 * the null-tolerant bundle encoding that both sides share, and Default is an implementation that
 * does nothing.
 */
package com.samsung.android.mcf.messaging;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.PersistableBundle;
import android.os.RemoteException;

public interface IMcfMessageCallback extends IInterface {
    /**
     * Both ends must use the same value: Proxy writes it as the interface token and Stub enforces
     * it, so a mismatch makes incoming calls fail.
     */
    static final String DESCRIPTOR = "com.samsung.android.mcf.messaging.IMcfMessageCallback";

    void onMessageDeviceStatus(PersistableBundle param1, int params2, int params3) throws RemoteException;

    void onMessageReceived(PersistableBundle params1) throws RemoteException;

    void onMessageResult(PersistableBundle params1, int params2, int params3) throws RemoteException;

    public static class Default implements IMcfMessageCallback {
        @Override // com.samsung.android.mcf.messaging.IMcfMessageCallback
        public void onMessageDeviceStatus(PersistableBundle messageIdInfo, int deviceResult, int status) {
        }

        @Override // com.samsung.android.mcf.messaging.IMcfMessageCallback
        public void onMessageResult(PersistableBundle messageIdInfo, int deviceResult, int result) {
        }

        @Override // com.samsung.android.mcf.messaging.IMcfMessageCallback
        public void onMessageReceived(PersistableBundle message) {
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return null;
        }
    }

    public static abstract class Stub extends Binder implements IMcfMessageCallback {
        /**
         * These codes must stay in step with Proxy. Values 1 to 3 start at FIRST_CALL_TRANSACTION
         * (1), so each one gets the interface-token check in onTransact.
         */
        static final int TRANSACTION_onMessageDeviceStatus = 3;
        static final int TRANSACTION_onMessageReceived = 2;
        static final int TRANSACTION_onMessageResult = 1;

        /**
         * Registers this object under DESCRIPTOR, so queryLocalInterface in asInterface can return
         * it directly to callers in the same process.
         */
        public Stub() {
            attachInterface(this, IMcfMessageCallback.DESCRIPTOR);
        }

        /**
         * Returns the local Stub when the binder lives in this process, which avoids parceling;
         * otherwise it wraps the remote binder in a Proxy. A null binder gives null.
         */
        public static IMcfMessageCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(IMcfMessageCallback.DESCRIPTOR);
            if (iin == null || !(iin instanceof IMcfMessageCallback)) {
                return new Proxy(obj);
            }
            return (IMcfMessageCallback) iin;
        }

        @Override // android.os.Binder, android.os.IBinder
        public IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Only user call codes carry an interface token; system codes such as
            // INTERFACE_TRANSACTION are handled without reading one.
            if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
                data.enforceInterface(IMcfMessageCallback.DESCRIPTOR);
            }
            if (code == IBinder.INTERFACE_TRANSACTION) {
                reply.writeString(IMcfMessageCallback.DESCRIPTOR);
                return true;
            } else if (code == TRANSACTION_onMessageResult) {
                // Arguments are read in the order Proxy wrote them: the typed bundle, then
                // deviceResult, then result. Reordering either side would shift the ints.
                onMessageResult(IMcfMessageCallback._Parcel.readTypedObject(data, PersistableBundle.CREATOR), data.readInt(), data.readInt());
                return true;
            } else if (code == TRANSACTION_onMessageReceived) {
                onMessageReceived(IMcfMessageCallback._Parcel.readTypedObject(data, PersistableBundle.CREATOR));
                return true;
            } else if (code != TRANSACTION_onMessageDeviceStatus) {
                return super.onTransact(code, data, reply, flags);
            } else {
                onMessageDeviceStatus(IMcfMessageCallback._Parcel.readTypedObject(data, PersistableBundle.CREATOR), data.readInt(), data.readInt());
                return true;
            }
        }

        public static class Proxy implements IMcfMessageCallback {
            private IBinder mRemote;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return IMcfMessageCallback.DESCRIPTOR;
            }

            @Override // com.samsung.android.mcf.messaging.IMcfMessageCallback
            public void onMessageResult(PersistableBundle messageIdInfo, int deviceResult, int result) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(IMcfMessageCallback.DESCRIPTOR);
                    IMcfMessageCallback._Parcel.writeTypedObject(data, messageIdInfo, 0);
                    data.writeInt(deviceResult);
                    data.writeInt(result);
                    // The reply parcel is null because the call is one-way: transact returns once
                    // the data is queued, and nothing comes back.
                    this.mRemote.transact(Stub.TRANSACTION_onMessageResult, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    // Recycled in finally, so the pooled Parcel is returned even when transact
                    // throws RemoteException.
                    data.recycle();
                }
            }

            @Override // com.samsung.android.mcf.messaging.IMcfMessageCallback
            public void onMessageReceived(PersistableBundle message) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(IMcfMessageCallback.DESCRIPTOR);
                    IMcfMessageCallback._Parcel.writeTypedObject(data, message, 0);
                    this.mRemote.transact(Stub.TRANSACTION_onMessageReceived, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }

            @Override // com.samsung.android.mcf.messaging.IMcfMessageCallback
            public void onMessageDeviceStatus(PersistableBundle messageIdInfo, int deviceResult, int status) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(IMcfMessageCallback.DESCRIPTOR);
                    IMcfMessageCallback._Parcel.writeTypedObject(data, messageIdInfo, 0);
                    data.writeInt(deviceResult);
                    data.writeInt(status);
                    this.mRemote.transact(Stub.TRANSACTION_onMessageDeviceStatus, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }
        }
    }

    public static class _Parcel {
        /**
         * Writes a 0 marker for null, otherwise a 1 followed by the object's own fields.
         * readTypedObject reads the marker first, so a null bundle costs one int and is read back
         * as null.
         */
        private static <T extends Parcelable> void writeTypedObject(Parcel p, T v, int parcelableFlags) {
            if (v == null) {
                p.writeInt(0);
                return;
            }
            p.writeInt(1);
            v.writeToParcel(p, parcelableFlags);
        }

        private static <T> T readTypedObject(Parcel p, Parcelable.Creator<T> c) {
            if (p.readInt() != 0) {
                return c.createFromParcel(p);
            }
            return null;
        }
    }
}
