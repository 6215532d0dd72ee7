/*
 * Defines a Binder callback contract with six one-way methods for ranging data, status, errors,
 * discovery, confirmation and parameter changes. A caller holding a remote IBinder gets a Proxy
 * from Stub.asInterface. Each Proxy method writes the interface token and its arguments into a
 * Parcel and sends a FLAG_ONEWAY transaction. On the receiving side Stub.onTransact checks the
 * token, reads the arguments back in the same order and calls the matching abstract method
 * implemented by a subclass. _Parcel encodes nullable objects with a leading int marker, and
 * Default is a do-nothing implementation.
 */
package com.samsung.android.mcf.ranging;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.PersistableBundle;
import android.os.RemoteException;

public interface IMcfUWBRangingCallback extends IInterface {
    /**
     * The same string is registered by attachInterface, written as the token by every Proxy
     * method, checked by enforceInterface and returned for INTERFACE_TRANSACTION, so both ends
     * must use the identical value.
     */
    public static final String DESCRIPTOR = "com.samsung.android.mcf.ranging.IMcfUWBRangingCallback";

    void onConfirmed(int result, byte[] data) throws RemoteException;

    void onDataReceived(McfUWBRangingData[] rangingData) throws RemoteException;

    void onDeviceDiscovered(PersistableBundle bundle) throws RemoteException;

    void onStatusChanged(int status, int reason, String extra) throws RemoteException;

    void onStatusError(int error) throws RemoteException;

    void onUWBParamChanged(String name, byte[] value) throws RemoteException;

    /**
     * Nullable object encoding shared by Proxy and Stub: an int 0 stands for null, and an int 1 is
     * followed by the object's own parcel data.
     */
    public class _Parcel {
        /**
         * Any non-zero marker counts as present; on 0 nothing more is read, so the next argument
         * starts right after the marker.
         */
        private static <T> T readTypedObject(Parcel parcel, Parcelable.Creator<T> creator) {
            if (parcel.readInt() != 0) {
                return creator.createFromParcel(parcel);
            }
            return null;
        }

        /**
         * Must stay the exact mirror of readTypedObject, otherwise every later read in the same
         * parcel is shifted.
         */
        private static <T extends Parcelable> void writeTypedObject(Parcel parcel, T parcelable, int flags) {
            if (parcelable != null) {
                parcel.writeInt(1);
                parcelable.writeToParcel(parcel, flags);
                return;
            }
            parcel.writeInt(0);
        }
    }

    public abstract class Stub extends Binder implements IMcfUWBRangingCallback {
        /**
         * Codes 1 to 6 identify the methods on the wire and are shared by Proxy and Stub; they do
         * not follow the order in which the methods are declared, so match them by constant, never
         * by position.
         */
        static final int TRANSACTION_onConfirmed = 6;
        static final int TRANSACTION_onDataReceived = 1;
        static final int TRANSACTION_onDeviceDiscovered = 4;
        static final int TRANSACTION_onStatusChanged = 2;
        static final int TRANSACTION_onStatusError = 3;
        static final int TRANSACTION_onUWBParamChanged = 5;

        /**
         * Registering this object under DESCRIPTOR lets queryLocalInterface find it, which gives
         * asInterface its same-process shortcut.
         */
        public Stub() {
            attachInterface(this, IMcfUWBRangingCallback.DESCRIPTOR);
        }

        /**
         * Returns null for a null binder; if the binder is a local Stub it is cast and used
         * directly with no parceling, otherwise calls go through a new Proxy.
         */
        public static IMcfUWBRangingCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface(IMcfUWBRangingCallback.DESCRIPTOR);
            if (localInterface != null && (localInterface instanceof IMcfUWBRangingCallback)) {
                return (IMcfUWBRangingCallback) localInterface;
            }
            return new Proxy(binder);
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Only ordinary call codes carry a token, so only they are checked; enforceInterface
            // throws if the token is not DESCRIPTOR.
            if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
                data.enforceInterface(IMcfUWBRangingCallback.DESCRIPTOR);
            }
            if (code == IBinder.INTERFACE_TRANSACTION) {
                reply.writeString(IMcfUWBRangingCallback.DESCRIPTOR);
                return true;
            }
            // Unknown codes fall through to Binder.onTransact; known codes return true without
            // writing a reply, since every Proxy call is one-way with a null reply.
            switch (code) {
                case TRANSACTION_onDataReceived:
                    onDataReceived(data.createTypedArray(McfUWBRangingData.CREATOR));
                    break;
                case TRANSACTION_onStatusChanged:
                    // Java evaluates arguments left to right, so status, reason and extra are read
                    // in the order Proxy wrote them.
                    onStatusChanged(data.readInt(), data.readInt(), data.readString());
                    break;
                case TRANSACTION_onStatusError:
                    onStatusError(data.readInt());
                    break;
                case TRANSACTION_onDeviceDiscovered:
                    onDeviceDiscovered(_Parcel.readTypedObject(data, PersistableBundle.CREATOR));
                    break;
                case TRANSACTION_onUWBParamChanged:
                    onUWBParamChanged(data.readString(), data.createByteArray());
                    break;
                case TRANSACTION_onConfirmed:
                    onConfirmed(data.readInt(), data.createByteArray());
                    break;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
            return true;
        }

        /**
         * Sender side wrapping a remote binder; every method follows the same shape of obtain,
         * write token, write arguments, transact, recycle.
         */
        public static class Proxy implements IMcfUWBRangingCallback {
            private IBinder mRemote;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return IMcfUWBRangingCallback.DESCRIPTOR;
            }

            @Override // com.samsung.android.mcf.ranging.IMcfUWBRangingCallback
            public void onConfirmed(int result, byte[] data) throws RemoteException {
                // The parcel comes from a pool and is recycled in finally, so it is returned even
                // when transact throws.
                Parcel parcel = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(IMcfUWBRangingCallback.DESCRIPTOR);
                    parcel.writeInt(result);
                    parcel.writeByteArray(data);
                    // FLAG_ONEWAY makes transact return without waiting for the receiver, so no
                    // reply parcel is passed.
                    this.mRemote.transact(Stub.TRANSACTION_onConfirmed, parcel, null, IBinder.FLAG_ONEWAY);
                } finally {
                    parcel.recycle();
                }
            }

            @Override // com.samsung.android.mcf.ranging.IMcfUWBRangingCallback
            public void onDataReceived(McfUWBRangingData[] rangingData) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(IMcfUWBRangingCallback.DESCRIPTOR);
                    // writeTypedArray stores the length first, or -1 for a null array, which
                    // createTypedArray on the Stub side turns back into null.
                    parcel.writeTypedArray(rangingData, 0);
                    this.mRemote.transact(Stub.TRANSACTION_onDataReceived, parcel, null, IBinder.FLAG_ONEWAY);
                } finally {
                    parcel.recycle();
                }
            }

            @Override // com.samsung.android.mcf.ranging.IMcfUWBRangingCallback
            public void onDeviceDiscovered(PersistableBundle bundle) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(IMcfUWBRangingCallback.DESCRIPTOR);
                    // A null bundle is sent as just the 0 marker and arrives as null.
                    _Parcel.writeTypedObject(parcel, bundle, 0);
                    this.mRemote.transact(Stub.TRANSACTION_onDeviceDiscovered, parcel, null, IBinder.FLAG_ONEWAY);
                } finally {
                    parcel.recycle();
                }
            }

            @Override // com.samsung.android.mcf.ranging.IMcfUWBRangingCallback
            public void onStatusChanged(int status, int reason, String extra) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(IMcfUWBRangingCallback.DESCRIPTOR);
                    parcel.writeInt(status);
                    parcel.writeInt(reason);
                    parcel.writeString(extra);
                    this.mRemote.transact(Stub.TRANSACTION_onStatusChanged, parcel, null, IBinder.FLAG_ONEWAY);
                } finally {
                    parcel.recycle();
                }
            }

            @Override // com.samsung.android.mcf.ranging.IMcfUWBRangingCallback
            public void onStatusError(int error) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(IMcfUWBRangingCallback.DESCRIPTOR);
                    parcel.writeInt(error);
                    this.mRemote.transact(Stub.TRANSACTION_onStatusError, parcel, null, IBinder.FLAG_ONEWAY);
                } finally {
                    parcel.recycle();
                }
            }

            @Override // com.samsung.android.mcf.ranging.IMcfUWBRangingCallback
            public void onUWBParamChanged(String name, byte[] value) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(IMcfUWBRangingCallback.DESCRIPTOR);
                    parcel.writeString(name);
                    parcel.writeByteArray(value);
                    this.mRemote.transact(Stub.TRANSACTION_onUWBParamChanged, parcel, null, IBinder.FLAG_ONEWAY);
                } finally {
                    parcel.recycle();
                }
            }
        }
    }

    /**
     * No-op implementation whose asBinder returns null, so it has no binder to send across
     * processes.
     */
    public class Default implements IMcfUWBRangingCallback {
        @Override // android.os.IInterface
        public IBinder asBinder() {
            return null;
        }

        @Override // com.samsung.android.mcf.ranging.IMcfUWBRangingCallback
        public void onConfirmed(int result, byte[] data) {
        }

        @Override // com.samsung.android.mcf.ranging.IMcfUWBRangingCallback
        public void onDataReceived(McfUWBRangingData[] rangingData) {
        }

        @Override // com.samsung.android.mcf.ranging.IMcfUWBRangingCallback
        public void onDeviceDiscovered(PersistableBundle bundle) {
        }

        @Override // com.samsung.android.mcf.ranging.IMcfUWBRangingCallback
        public void onStatusChanged(int status, int reason, String extra) {
        }

        @Override // com.samsung.android.mcf.ranging.IMcfUWBRangingCallback
        public void onStatusError(int error) {
        }

        @Override // com.samsung.android.mcf.ranging.IMcfUWBRangingCallback
        public void onUWBParamChanged(String name, byte[] value) {
        }
    }
}
