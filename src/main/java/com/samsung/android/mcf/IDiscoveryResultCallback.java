/*
 * Defines a single one-way callback that reports a discovered device: a bundle, two ints and an
 * address. Stub.asInterface hands back either the local object or a Proxy. The Proxy writes the
 * interface token and the four arguments into a pooled Parcel and sends them without waiting.
 * Stub.onTransact checks the token, reads the arguments back in the same order and calls
 * onDeviceDiscoverd. Default ignores the event.
 */
package com.samsung.android.mcf;

public interface IDiscoveryResultCallback extends android.os.IInterface {
    /**
     * Written as the token by the Proxy and checked by enforceInterface in onTransact, so both
     * sides must carry the same string.
     */
    static final public java.lang.String DESCRIPTOR = "com.samsung.android.mcf.IDiscoveryResultCallback";

    public void onDeviceDiscoverd(android.os.PersistableBundle bundle, int type, int rssi, java.lang.String address) throws android.os.RemoteException;

    public static abstract class Stub extends android.os.Binder implements com.samsung.android.mcf.IDiscoveryResultCallback {
        /**
         * The only call code, FIRST_CALL_TRANSACTION plus 0. Sender and receiver must agree on it.
         */
        static final int TRANSACTION_onDeviceDiscoverd = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);

        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            // Lets asInterface in the same process find this object through queryLocalInterface
            // and skip the Proxy.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an
         * com.samsung.android.mcf.IDiscoveryResultCallback interface, generating a proxy if
         * needed.
         */
        public static com.samsung.android.mcf.IDiscoveryResultCallback asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // A local object registered under DESCRIPTOR is returned directly. A null binder has
            // already given null, and any other binder gets a Proxy.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof com.samsung.android.mcf.IDiscoveryResultCallback))) {
                return ((com.samsung.android.mcf.IDiscoveryResultCallback) iin);
            }
            return new com.samsung.android.mcf.IDiscoveryResultCallback.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            // Only user-range codes must start with the matching token; a mismatch makes
            // enforceInterface reject the call before any argument is read.
            if (code >= android.os.IBinder.FIRST_CALL_TRANSACTION && code <= android.os.IBinder.LAST_CALL_TRANSACTION) {
                data.enforceInterface(DESCRIPTOR);
            }
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_onDeviceDiscoverd: {
                    {
                        android.os.PersistableBundle _arg0;
                        // The order is fixed as bundle, which may be null through the presence
                        // marker, then two ints, then the address string. It mirrors the writes in
                        // Proxy.onDeviceDiscoverd.
                        _arg0 = com.samsung.android.mcf.IDiscoveryResultCallback.Stub._Parcel.readTypedObject(data, android.os.PersistableBundle.CREATOR);
                        int _arg1;
                        _arg1 = data.readInt();
                        int _arg2;
                        _arg2 = data.readInt();
                        java.lang.String _arg3;
                        _arg3 = data.readString();
                        this.onDeviceDiscoverd(_arg0, _arg1, _arg2, _arg3);
                        return true;
                    }
                }
                default: {
                    // Unknown codes fall through to Binder's own handling.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Sends onDeviceDiscoverd to a remote receiver as a one-way transaction.
         */
        public static class Proxy implements com.samsung.android.mcf.IDiscoveryResultCallback {
            private android.os.IBinder mRemote;

            public Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            public java.lang.String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void onDeviceDiscoverd(android.os.PersistableBundle bundle, int result, int rssi, java.lang.String address) throws android.os.RemoteException {
                android.os.Parcel _data;
                _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    com.samsung.android.mcf.IDiscoveryResultCallback.Stub._Parcel.writeTypedObject(_data, bundle, 0);
                    _data.writeInt(result);
                    _data.writeInt(rssi);
                    _data.writeString(address);
                    // One-way, with no reply parcel: the call returns without waiting, and no
                    // result or handler exception comes back.
                    mRemote.transact(Stub.TRANSACTION_onDeviceDiscoverd, _data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    // Recycling in finally returns the pooled parcel even if transact throws.
                    _data.recycle();
                }
            }
        }

        /**
         * Null-aware Parcelable coding. For example, a null bundle is written as int 0 and read
         * back as null; a non-null bundle is written as int 1 plus its contents.
         */
        private static class _Parcel {
            private static <T> T readTypedObject(android.os.Parcel parcel, android.os.Parcelable.Creator<T> c) {
                if ((0 != parcel.readInt())) {
                    return c.createFromParcel(parcel);
                } else {
                    return null;
                }
            }

            private static <T extends android.os.Parcelable> void writeTypedObject(android.os.Parcel parcel, T value, int parcelableFlags) {
                if ((value != null)) {
                    parcel.writeInt(1);
                    value.writeToParcel(parcel, parcelableFlags);
                } else {
                    parcel.writeInt(0);
                }
            }
        }
    }

    /**
     * No-op receiver. Its asBinder returns null because it owns no Binder.
     */
    public static class Default implements com.samsung.android.mcf.IDiscoveryResultCallback {
        @Override
        public void onDeviceDiscoverd(android.os.PersistableBundle bundle, int result, int rssi, java.lang.String address) {
        }

        @Override
        public android.os.IBinder asBinder() {
            return null;
        }

    }
}
