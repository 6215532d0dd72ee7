/*
 * Defines a binder callback contract through which a remote side reports discovery, handover,
 * pilot-advertise, connection and service-state events for a subscribing session identified by an
 * int ID. Stub is the receiving end: it checks each incoming parcel's interface token, decodes the
 * arguments in a fixed order and calls the matching abstract method. Proxy is the sending end: it
 * writes the same token and arguments in that same order and sends each call one-way, without
 * waiting for a reply. _Parcel handles nullable PersistableBundle arguments on both ends, and
 * Default provides do-nothing handlers.
 */
package com.samsung.android.mcf;

/**
 * Every method returns void and, through Proxy, is sent one-way, so a remote implementation can
 * only be told about events and can never pass a value or an exception back to the sender.
 */
public interface ISubscribeCallback extends android.os.IInterface {
    // Binder interface descriptor
    String DESCRIPTOR = "com.samsung.android.mcf.ISubscribeCallback";

    /**
     * Called when discovery is started
     *
     * @param subscribeId Subscribing session ID
     * @throws RemoteException If the binder transaction failed
     */
    void onDiscoveryStarted(int subscribeId) throws android.os.RemoteException;

    /**
     * Called when discovery is stopped
     *
     * @param subscribeId Subscribing session ID
     * @throws RemoteException If the binder transaction failed
     */
    void onDiscoveryStopped(int subscribeId) throws android.os.RemoteException;

    /**
     * Called when handover is started
     *
     * @param subscribeId Subscribing session ID
     * @throws RemoteException If the binder transaction failed
     */
    void onHandoverStarted(int subscribeId) throws android.os.RemoteException;

    /**
     * Called when handover is stopped
     *
     * @param subscribeId Subscribing session ID
     * @throws RemoteException If the binder transaction failed
     */
    void onHandoverStopped(int subscribeId) throws android.os.RemoteException;

    /**
     * Called when PilotAdvertise subscribing is started
     *
     * @param subscribeId Subscribing session ID
     * @throws RemoteException In case where the binder transaction has failed
     */
    void onPilotAdvertiseStarted(int subscribeId) throws android.os.RemoteException;

    /**
     * Called when PilotAdvertise subscribing is stopped
     *
     * @param subscribeId Subscribing session ID
     * @throws RemoteException In case where the binder transaction has failed
     */
    void onPilotAdvertiseStopped(int subscribeId) throws android.os.RemoteException;


    /**
     * Called when a handover response is received
     *
     * @param extras       Extra session info will be provided through Bundle
     * @param subscribeId  Discovery session ID
     * @throws RemoteException In case where the binder transaction has failed
     */
    void onReceiveHandoverResponse(android.os.PersistableBundle extras, int subscribeId) throws android.os.RemoteException;

    /**
     * on Connection State is Changed
     *
     * @param extras       Extra session info will be provided through Bundle
     * @param subscribeId Subscribing session ID
     * @throws RemoteException In case where the binder transaction has failed
     */
    void onConnectionStateChanged(android.os.PersistableBundle extras, int subscribeId) throws android.os.RemoteException;

    /**
     * on Connection Failed
     *
     * @param extras       Extra session info will be provided through Bundle
     * @param subscribeId Subscribing session ID
     * @throws RemoteException In case where the binder transaction has failed
     */
    void onConnectionFailed(android.os.PersistableBundle extras, int subscribeId) throws android.os.RemoteException;

    /**
     * on Handover Result
     *
     * @param extras       Extra session info will be provided through Bundle
     * @param subscribeId Subscribing session ID
     * @throws RemoteException In case where the binder transaction has failed
     */
    void onHandoverResult(android.os.PersistableBundle extras, int subscribeId) throws android.os.RemoteException;

    /**
     * on Mcf Service State Changed
     *
     * @throws RemoteException In case where the binder transaction has failed
     */
    void onMcfServiceStateChanged(int state, int reason) throws android.os.RemoteException;

    // Stub class for Interface
    abstract class Stub extends android.os.Binder implements ISubscribeCallback {
        // Transaction codes
        static final int TRANSACTION_onDiscoveryStarted = (android.os.IBinder.FIRST_CALL_TRANSACTION);
        /**
         * Stub.onTransact and Proxy share these constants, so changing one value changes which
         * method a received code reaches. Counting up from FIRST_CALL_TRANSACTION (1) gives
         * onDiscoveryStarted 1 through onMcfServiceStateChanged 11.
         */
        static final int TRANSACTION_onDiscoveryStopped = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_onHandoverStarted = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_onHandoverStopped = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_onPilotAdvertiseStarted = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_onPilotAdvertiseStopped = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
        static final int TRANSACTION_onReceiveHandoverResponse = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
        static final int TRANSACTION_onConnectionStateChanged = (android.os.IBinder.FIRST_CALL_TRANSACTION + 7);
        static final int TRANSACTION_onConnectionFailed = (android.os.IBinder.FIRST_CALL_TRANSACTION + 8);
        static final int TRANSACTION_onHandoverResult = (android.os.IBinder.FIRST_CALL_TRANSACTION + 9);
        static final int TRANSACTION_onMcfServiceStateChanged = (android.os.IBinder.FIRST_CALL_TRANSACTION + 10);

        /**
         * Constructor
         */
        public Stub() {
            // Registering this object under DESCRIPTOR is what lets queryLocalInterface in
            // asInterface return this object directly when the caller is in the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns the local implementation of the interface if there is one, otherwise a new Proxy for the binder
         *
         * @param obj IBinder object. Interface Instance indicating RemoteService
         * @return object implementing the Interface
         */
        public static ISubscribeCallback asInterface(android.os.IBinder obj) {
            // A null binder yields a null callback rather than a Proxy around null.
            if ((obj == null)) {
                return null;
            }
            // A non-null result that is an ISubscribeCallback means the binder is a local Stub, so
            // calls go straight to its methods with no parceling or transaction.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof com.samsung.android.mcf.ISubscribeCallback))) {
                return ((com.samsung.android.mcf.ISubscribeCallback) iin);
            }
            // Otherwise the binder belongs to another process, and each call must be encoded and
            // sent through a Proxy.
            return new com.samsung.android.mcf.ISubscribeCallback.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            // A Stub is itself the binder, so passing it to another process exposes this object's
            // onTransact.
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            // The token check covers only codes in the user call range. It rejects a parcel whose
            // leading token doesn't match DESCRIPTOR before any argument is read, while system
            // codes such as INTERFACE_TRANSACTION skip the check.
            if (code >= android.os.IBinder.FIRST_CALL_TRANSACTION && code <= android.os.IBinder.LAST_CALL_TRANSACTION) {
                data.enforceInterface(DESCRIPTOR);
            }
            // Each case reads fields in exactly the order the Proxy method wrote them after the
            // token. Reading them in another order would pair values with the wrong parameters.
            switch (code) {
                case TRANSACTION_onDiscoveryStarted: {
                    int subscribeId;
                    subscribeId = data.readInt();
                    onDiscoveryStarted(subscribeId);
                    return true;
                }
                case TRANSACTION_onDiscoveryStopped: {
                    int subscribeId;
                    subscribeId = data.readInt();
                    onDiscoveryStopped(subscribeId);
                    return true;
                }
                case TRANSACTION_onHandoverStarted: {
                    int subscribeId;
                    subscribeId = data.readInt();
                    onHandoverStarted(subscribeId);
                    return true;
                }
                case TRANSACTION_onHandoverStopped: {
                    int subscribeId;
                    subscribeId = data.readInt();
                    onHandoverStopped(subscribeId);
                    return true;
                }
                case TRANSACTION_onPilotAdvertiseStarted: {
                    int subscribeId;
                    subscribeId = data.readInt();
                    onPilotAdvertiseStarted(subscribeId);
                    return true;
                }
                case TRANSACTION_onPilotAdvertiseStopped: {
                    int subscribeId;
                    subscribeId = data.readInt();
                    onPilotAdvertiseStopped(subscribeId);
                    return true;
                }
                case TRANSACTION_onReceiveHandoverResponse: {
                    android.os.PersistableBundle extras;
                    // The bundle comes first and carries its own presence flag. For
                    // onReceiveHandoverResponse(null, 7) the parcel holds token, 0, 7, so extras
                    // becomes null and the next readInt gives 7. A non-null bundle is sent as
                    // token, 1, bundle contents, 7.
                    extras = _Parcel.readTypedObject(data, android.os.PersistableBundle.CREATOR);
                    int subscribeId;
                    subscribeId = data.readInt();
                    onReceiveHandoverResponse(extras, subscribeId);
                    return true;
                }
                case TRANSACTION_onConnectionStateChanged: {
                    android.os.PersistableBundle extras;
                    extras = _Parcel.readTypedObject(data, android.os.PersistableBundle.CREATOR);
                    int subscribeId;
                    subscribeId = data.readInt();
                    onConnectionStateChanged(extras, subscribeId);
                    return true;
                }
                case TRANSACTION_onConnectionFailed: {
                    android.os.PersistableBundle extras;
                    extras = _Parcel.readTypedObject(data, android.os.PersistableBundle.CREATOR);
                    int subscribeId;
                    subscribeId = data.readInt();
                    onConnectionFailed(extras, subscribeId);
                    return true;
                }
                case TRANSACTION_onHandoverResult: {
                    android.os.PersistableBundle extras;
                    extras = _Parcel.readTypedObject(data, android.os.PersistableBundle.CREATOR);
                    int subscribeId;
                    subscribeId = data.readInt();
                    onHandoverResult(extras, subscribeId);
                    return true;
                }
                // This is the only call that carries two ints. state is read before reason to
                // match Proxy.onMcfServiceStateChanged, so a swap on either side would silently
                // exchange them.
                case TRANSACTION_onMcfServiceStateChanged: {
                    int state;
                    state = data.readInt();
                    int reason;
                    reason = data.readInt();
                    onMcfServiceStateChanged(state, reason);
                    return true;
                }
                // This answers a descriptor query. It is the one case that writes to reply,
                // because every other call arrives one-way with no reply parcel.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                default: {
                    // Codes this interface doesn't define are passed to Binder's own handling.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        // Proxy for Interface class
        public static class Proxy implements com.samsung.android.mcf.ISubscribeCallback {
            // Instance of Remote Service
            private android.os.IBinder mRemote;

            /**
             * @param remote instance implemented by other side
             */
            public Proxy(android.os.IBinder remote) {
                // The proxy only stores the remote binder; every method below sends through it, so
                // all calls go to that one remote object.
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                // Returning the wrapped remote binder, not this proxy, keeps the identity of the
                // other side when the callback is passed on.
                return mRemote;
            }

            /**
             * This is not part of the interface and is not used by the calls here. It returns the
             * same token that each call writes first.
             */
            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void onDiscoveryStarted(int subscribeId) throws android.os.RemoteException {
                // Parcels come from a pool and must be recycled, which is why each method obtains
                // one here and releases it in finally.
                android.os.Parcel data = android.os.Parcel.obtain();
                try {
                    // The token must come before any argument because Stub.onTransact checks it
                    // before reading the rest.
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(subscribeId);
                    // FLAG_ONEWAY with a null reply makes the transaction asynchronous, so this
                    // returns without waiting for the remote method to run. Any exception that
                    // method throws never reaches this caller.
                    mRemote.transact(Stub.TRANSACTION_onDiscoveryStarted, data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    // Recycling in finally returns the parcel to the pool even when transact
                    // throws RemoteException.
                    data.recycle();
                }
            }

            @Override
            public void onDiscoveryStopped(int subscribeId) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(subscribeId);
                    mRemote.transact(Stub.TRANSACTION_onDiscoveryStopped, data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void onHandoverStarted(int subscribeId) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(subscribeId);
                    mRemote.transact(Stub.TRANSACTION_onHandoverStarted, data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void onHandoverStopped(int subscribeId) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(subscribeId);
                    mRemote.transact(Stub.TRANSACTION_onHandoverStopped, data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void onPilotAdvertiseStarted(int subscribeId) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(subscribeId);
                    mRemote.transact(Stub.TRANSACTION_onPilotAdvertiseStarted, data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void onPilotAdvertiseStopped(int subscribeId) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(subscribeId);
                    mRemote.transact(Stub.TRANSACTION_onPilotAdvertiseStopped, data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void onReceiveHandoverResponse(android.os.PersistableBundle extras, int subscribeId) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // A null extras is allowed: writeTypedObject records a 0 flag instead of
                    // bundle data, and the receiver then gets null. Flags of 0 means no special
                    // write behaviour is asked of the bundle.
                    _Parcel.writeTypedObject(data, extras, 0);
                    data.writeInt(subscribeId);
                    mRemote.transact(Stub.TRANSACTION_onReceiveHandoverResponse, data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void onConnectionStateChanged(android.os.PersistableBundle extras, int subscribeId) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    _Parcel.writeTypedObject(data, extras, 0);
                    data.writeInt(subscribeId);
                    mRemote.transact(Stub.TRANSACTION_onConnectionStateChanged, data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void onConnectionFailed(android.os.PersistableBundle extras, int subscribeId) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    _Parcel.writeTypedObject(data, extras, 0);
                    data.writeInt(subscribeId);
                    mRemote.transact(Stub.TRANSACTION_onConnectionFailed, data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void onHandoverResult(android.os.PersistableBundle extras, int subscribeId) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    _Parcel.writeTypedObject(data, extras, 0);
                    data.writeInt(subscribeId);
                    mRemote.transact(Stub.TRANSACTION_onHandoverResult, data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void onMcfServiceStateChanged(int state, int reason) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // state is written before reason because the stub reads them back in that
                    // order.
                    data.writeInt(state);
                    data.writeInt(reason);
                    mRemote.transact(Stub.TRANSACTION_onMcfServiceStateChanged, data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }
        }

    }

    class _Parcel {
        /**
         * This reads a one-int presence flag followed, only when the flag is non-zero, by the
         * object written by writeTypedObject. Any non-zero flag counts as present, not just 1.
         */
        private static <T> T readTypedObject(
                android.os.Parcel parcel, android.os.Parcelable.Creator<T> c) {
            // The flag is always consumed, so on the null path the parcel position already sits at
            // the next argument, such as subscribeId.
            if (parcel.readInt() != 0) {
                return c.createFromParcel(parcel);
            } else {
                return null;
            }
        }

        /**
         * This mirrors readTypedObject: the presence flag lets a null Parcelable cross the binder
         * without writing any object data.
         */
        private static <T extends android.os.Parcelable> void writeTypedObject(
                android.os.Parcel parcel, T value, int parcelableFlags) {
            if (value != null) {
                // The flag must be written before the object so the reader can decide whether to
                // call createFromParcel.
                parcel.writeInt(1);
                value.writeToParcel(parcel, parcelableFlags);
            } else {
                parcel.writeInt(0);
            }
        }
    }

    /**
     * Each method ignores its arguments and does nothing, so an instance can stand in where a
     * callback is required but no events need handling.
     */
    class Default implements ISubscribeCallback {
        @Override
        public void onDiscoveryStarted(int subscribeId) {
        }

        @Override
        public void onDiscoveryStopped(int subscribeId) {
        }

        @Override
        public void onHandoverStarted(int subscribeId) {
        }

        @Override
        public void onHandoverStopped(int subscribeId) {
        }

        @Override
        public void onPilotAdvertiseStarted(int subscribeId) {
        }

        @Override
        public void onPilotAdvertiseStopped(int subscribeId) {
        }

        @Override
        public void onReceiveHandoverResponse(android.os.PersistableBundle extras, int subscribeId) {
        }

        @Override
        public void onConnectionStateChanged(android.os.PersistableBundle extras, int subscribeId) {
        }

        @Override
        public void onConnectionFailed(android.os.PersistableBundle extras, int subscribeId) {
        }

        @Override
        public void onHandoverResult(android.os.PersistableBundle extras, int subscribeId) {
        }

        @Override
        public void onMcfServiceStateChanged(int state, int reason) {
        }

        @Override
        public android.os.IBinder asBinder() {
            // There is no binder behind a Default instance, so asBinder yields null rather than a
            // transport object.
            return null;
        }
    }
}
