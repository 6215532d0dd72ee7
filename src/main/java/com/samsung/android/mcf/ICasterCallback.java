/*
 * Defines a callback contract for advertising, pilot scans, handover and connection events, and
 * carries its calls across processes over Binder. A caller turns an IBinder into this interface
 * with Stub.asInterface: a same-process Stub is used directly, otherwise a Proxy packs each call's
 * arguments into a Parcel and sends it one-way. On the receiving side Stub.onTransact checks the
 * interface token, unpacks the arguments in the same order the Proxy wrote them, and calls the
 * concrete implementation. Proxy and Stub must agree on the transaction codes and on the argument
 * order of every method. Default supplies empty handlers.
 */
package com.samsung.android.mcf;

public interface ICasterCallback extends android.os.IInterface {
    /**
     * Every Proxy call writes this string as the parcel's interface token, and onTransact checks
     * it with enforceInterface, so both ends must use exactly the same value.
     */
    static final public java.lang.String DESCRIPTOR = "com.samsung.android.mcf.ICasterCallback";

    public void onAdvertiseStarted(int result) throws android.os.RemoteException;

    public void onAdvertiseStopped(int result) throws android.os.RemoteException;

    public void onPilotScanResult(java.lang.String address, int rssi) throws android.os.RemoteException;

    public void onHandoverRequest(int rssi, android.os.PersistableBundle bundle, int reason) throws android.os.RemoteException;

    public void onConnectionStateChanged(android.os.PersistableBundle bundle, int state) throws android.os.RemoteException;

    public void onConnectionFailed(android.os.PersistableBundle bundle, int reason) throws android.os.RemoteException;

    public void onHandoverResult(android.os.PersistableBundle bundle, int result) throws android.os.RemoteException;

    public void onMcfServiceStateChanged(int state, int result) throws android.os.RemoteException;

    public static abstract class Stub extends android.os.Binder implements com.samsung.android.mcf.ICasterCallback {
        /**
         * Each code is FIRST_CALL_TRANSACTION plus the method's position. The Proxy sends the code
         * and the Stub switches on it, so a peer that numbered the methods differently would have
         * its calls run the wrong handler.
         */
        static final int TRANSACTION_onAdvertiseStarted = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);

        static final int TRANSACTION_onAdvertiseStopped = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);

        static final int TRANSACTION_onPilotScanResult = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);

        static final int TRANSACTION_onHandoverRequest = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);

        static final int TRANSACTION_onConnectionStateChanged = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);

        static final int TRANSACTION_onConnectionFailed = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);

        static final int TRANSACTION_onHandoverResult = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);

        static final int TRANSACTION_onMcfServiceStateChanged = (android.os.IBinder.FIRST_CALL_TRANSACTION + 7);

        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            // Registering this object under DESCRIPTOR lets queryLocalInterface in asInterface
            // find it, so callers in the same process get the object itself instead of a Proxy.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.samsung.android.mcf.ICasterCallback interface,
         * generating a proxy if needed.
         */
        public static com.samsung.android.mcf.ICasterCallback asInterface(android.os.IBinder obj) {
            // A null binder gives a null interface rather than a Proxy around nothing.
            if ((obj == null)) {
                return null;
            }
            // When the binder lives in this process and was attached under the same descriptor, it
            // is returned as is, and its methods run as plain Java calls with no parceling.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof com.samsung.android.mcf.ICasterCallback))) {
                return ((com.samsung.android.mcf.ICasterCallback) iin);
            }
            // Any other binder is wrapped in a new Proxy, so each call on the result becomes a
            // transact on obj.
            return new com.samsung.android.mcf.ICasterCallback.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            // Only codes in the user call range have their token checked, and enforceInterface
            // rejects a parcel whose leading token does not match DESCRIPTOR. System codes such as
            // INTERFACE_TRANSACTION skip this check.
            if (code >= android.os.IBinder.FIRST_CALL_TRANSACTION && code <= android.os.IBinder.LAST_CALL_TRANSACTION) {
                data.enforceInterface(DESCRIPTOR);
            }
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    // Answers a descriptor query by writing the interface name into the reply.
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                // Every handler reads its arguments in the exact order the matching Proxy method
                // wrote them, calls the implementation, and writes nothing to reply, because each
                // call is sent one-way.
                case TRANSACTION_onAdvertiseStarted: {
                    {
                        int _arg0;
                        _arg0 = data.readInt();
                        this.onAdvertiseStarted(_arg0);
                        return true;
                    }
                }
                case TRANSACTION_onAdvertiseStopped: {
                    {
                        int _arg0;
                        _arg0 = data.readInt();
                        this.onAdvertiseStopped(_arg0);
                        return true;
                    }
                }
                case TRANSACTION_onPilotScanResult: {
                    {
                        java.lang.String _arg0;
                        // The address string comes before the rssi int, matching onPilotScanResult
                        // in the Proxy.
                        _arg0 = data.readString();
                        int _arg1;
                        _arg1 = data.readInt();
                        this.onPilotScanResult(_arg0, _arg1);
                        return true;
                    }
                }
                case TRANSACTION_onHandoverRequest: {
                    {
                        int _arg0;
                        _arg0 = data.readInt();
                        android.os.PersistableBundle _arg1;
                        // readTypedObject first reads a presence int, so a bundle the sender
                        // passed as null arrives here as null. The handler must therefore accept a
                        // null bundle.
                        _arg1 = com.samsung.android.mcf.ICasterCallback.Stub._Parcel.readTypedObject(data, android.os.PersistableBundle.CREATOR);
                        int _arg2;
                        _arg2 = data.readInt();
                        this.onHandoverRequest(_arg0, _arg1, _arg2);
                        return true;
                    }
                }
                case TRANSACTION_onConnectionStateChanged: {
                    {
                        android.os.PersistableBundle _arg0;
                        // Here the bundle comes first and the state int follows, unlike
                        // onHandoverRequest, where an int comes before the bundle.
                        _arg0 = com.samsung.android.mcf.ICasterCallback.Stub._Parcel.readTypedObject(data, android.os.PersistableBundle.CREATOR);
                        int _arg1;
                        _arg1 = data.readInt();
                        this.onConnectionStateChanged(_arg0, _arg1);
                        return true;
                    }
                }
                case TRANSACTION_onConnectionFailed: {
                    {
                        android.os.PersistableBundle _arg0;
                        _arg0 = com.samsung.android.mcf.ICasterCallback.Stub._Parcel.readTypedObject(data, android.os.PersistableBundle.CREATOR);
                        int _arg1;
                        _arg1 = data.readInt();
                        this.onConnectionFailed(_arg0, _arg1);
                        return true;
                    }
                }
                case TRANSACTION_onHandoverResult: {
                    {
                        android.os.PersistableBundle _arg0;
                        _arg0 = com.samsung.android.mcf.ICasterCallback.Stub._Parcel.readTypedObject(data, android.os.PersistableBundle.CREATOR);
                        int _arg1;
                        _arg1 = data.readInt();
                        this.onHandoverResult(_arg0, _arg1);
                        return true;
                    }
                }
                case TRANSACTION_onMcfServiceStateChanged: {
                    {
                        int _arg0;
                        _arg0 = data.readInt();
                        int _arg1;
                        // The two ints are passed by position, state then the second value. The
                        // Proxy names the second parameter reason while the interface names it
                        // result, but only the order matters on the wire.
                        _arg1 = data.readInt();
                        this.onMcfServiceStateChanged(_arg0, _arg1);
                        return true;
                    }
                }
                default: {
                    // Codes this switch does not know go to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        public static class Proxy implements com.samsung.android.mcf.ICasterCallback {
            /**
             * Binder of the receiving object; every transact and asBinder uses it.
             */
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
            public void onAdvertiseStarted(int result) throws android.os.RemoteException {
                android.os.Parcel _data;
                // The parcel comes from Parcel's pool, and the finally block returns it even when
                // writing or transact throws.
                _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeInt(result);
                    // FLAG_ONEWAY with a null reply makes transact return without waiting for the
                    // receiver to run. Exceptions thrown by the receiver's handler never come back
                    // to this caller, though transport failures can still show up as
                    // RemoteException.
                    mRemote.transact(Stub.TRANSACTION_onAdvertiseStarted, _data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void onAdvertiseStopped(int result) throws android.os.RemoteException {
                android.os.Parcel _data;
                _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeInt(result);
                    mRemote.transact(Stub.TRANSACTION_onAdvertiseStopped, _data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void onPilotScanResult(java.lang.String address, int rssi) throws android.os.RemoteException {
                android.os.Parcel _data;
                _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(address);
                    _data.writeInt(rssi);
                    mRemote.transact(Stub.TRANSACTION_onPilotScanResult, _data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void onHandoverRequest(int rssi, android.os.PersistableBundle bundle, int reason) throws android.os.RemoteException {
                android.os.Parcel _data;
                _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeInt(rssi);
                    // With flags 0 the bundle is written as int 1 followed by its contents, or as
                    // a lone int 0 when bundle is null.
                    com.samsung.android.mcf.ICasterCallback.Stub._Parcel.writeTypedObject(_data, bundle, 0);
                    _data.writeInt(reason);
                    mRemote.transact(Stub.TRANSACTION_onHandoverRequest, _data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void onConnectionStateChanged(android.os.PersistableBundle bundle, int state) throws android.os.RemoteException {
                android.os.Parcel _data;
                _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // The bundle goes first and the int second, which must match the reads in the
                    // onConnectionStateChanged case of onTransact.
                    com.samsung.android.mcf.ICasterCallback.Stub._Parcel.writeTypedObject(_data, bundle, 0);
                    _data.writeInt(state);
                    mRemote.transact(Stub.TRANSACTION_onConnectionStateChanged, _data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void onConnectionFailed(android.os.PersistableBundle bundle, int reason) throws android.os.RemoteException {
                android.os.Parcel _data;
                _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    com.samsung.android.mcf.ICasterCallback.Stub._Parcel.writeTypedObject(_data, bundle, 0);
                    _data.writeInt(reason);
                    mRemote.transact(Stub.TRANSACTION_onConnectionFailed, _data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void onHandoverResult(android.os.PersistableBundle bundle, int result) throws android.os.RemoteException {
                android.os.Parcel _data;
                _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    com.samsung.android.mcf.ICasterCallback.Stub._Parcel.writeTypedObject(_data, bundle, 0);
                    _data.writeInt(result);
                    mRemote.transact(Stub.TRANSACTION_onHandoverResult, _data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void onMcfServiceStateChanged(int state, int reason) throws android.os.RemoteException {
                android.os.Parcel _data;
                _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeInt(state);
                    _data.writeInt(reason);
                    mRemote.transact(Stub.TRANSACTION_onMcfServiceStateChanged, _data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }
        }

        /**
         * Null-aware encoding for Parcelable arguments: a presence int comes before the object, so
         * null can cross the process boundary.
         */
        private static class _Parcel {
            private static <T> T readTypedObject(android.os.Parcel parcel, android.os.Parcelable.Creator<T> c) {
                // Any nonzero marker counts as present. For example, a marker of 1 makes the
                // creator build the object from the bytes that follow, and a marker of 0 gives
                // null without reading anything more.
                if ((0 != parcel.readInt())) {
                    return c.createFromParcel(parcel);
                } else {
                    return null;
                }
            }

            /**
             * Writes 1 and then the object's own fields when value is non-null; otherwise writes
             * only 0, which readTypedObject decodes back to null.
             */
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
     * Implementation whose handlers all do nothing. It can serve where a callback object is
     * required but no events need handling.
     */
    public static class Default implements com.samsung.android.mcf.ICasterCallback {
        @Override
        public void onAdvertiseStarted(int result) {
        }

        @Override
        public void onAdvertiseStopped(int result) {
        }

        @Override
        public void onPilotScanResult(java.lang.String address, int rssi) {
        }

        @Override
        public void onHandoverRequest(int rssi, android.os.PersistableBundle bundle, int reason) {
        }

        @Override
        public void onConnectionStateChanged(android.os.PersistableBundle bundle, int state) {
        }

        @Override
        public void onConnectionFailed(android.os.PersistableBundle bundle, int reason) {
        }

        @Override
        public void onHandoverResult(android.os.PersistableBundle bundle, int result) {
        }

        @Override
        public void onMcfServiceStateChanged(int state, int result) {
        }

        @Override
        public android.os.IBinder asBinder() {
            // It has no Binder of its own, so asBinder gives null and this object cannot be sent
            // to another process.
            return null;
        }

    }
}
