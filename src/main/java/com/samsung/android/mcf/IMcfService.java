/*
 * Defines a two-way service interface that registers and unregisters an ISemInsyncEventListener
 * and runs commands carried in a Message, returning an int or a String. Stub.asInterface gives the
 * local object or a Proxy. Each Proxy call writes the interface token and its argument, blocks in
 * transact until the service replies, then reads an exception status followed by the result.
 * Stub.onTransact checks the token, rebuilds the argument, calls the implementation, and writes a
 * no-exception marker before the result. Default returns false, 0 or null.
 */
package com.samsung.android.mcf;

public interface IMcfService extends android.os.IInterface {
    /**
     * Interface token that every Proxy call writes and onTransact checks with enforceInterface.
     */
    static final public java.lang.String DESCRIPTOR = "com.samsung.android.mcf.IMcfService";

    public boolean registerInsyncEventListenerDelegator(com.samsung.android.net.ISemInsyncEventListener listener) throws android.os.RemoteException;

    public boolean unregisterInsyncEventListenerDelegator(com.samsung.android.net.ISemInsyncEventListener listener) throws android.os.RemoteException;

    public int internalCommand(android.os.Message msg) throws android.os.RemoteException;

    public java.lang.String internalStringCommand(android.os.Message msg) throws android.os.RemoteException;

    public static abstract class Stub extends android.os.Binder implements com.samsung.android.mcf.IMcfService {
        /**
         * Codes are FIRST_CALL_TRANSACTION plus 0 to 3 in method order; the Proxy and the Stub
         * must use the same numbering.
         */
        static final int TRANSACTION_registerInsyncEventListenerDelegator = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);

        static final int TRANSACTION_unregisterInsyncEventListenerDelegator = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);

        static final int TRANSACTION_internalCommand = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);

        static final int TRANSACTION_internalStringCommand = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);

        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            // Makes this object discoverable by queryLocalInterface, so same-process callers skip
            // parceling.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.samsung.android.mcf.IMcfService interface, generating a
         * proxy if needed.
         */
        public static com.samsung.android.mcf.IMcfService asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // A same-process service is used directly. A null binder gives null, and any other
            // binder is wrapped in a Proxy.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof com.samsung.android.mcf.IMcfService))) {
                return ((com.samsung.android.mcf.IMcfService) iin);
            }
            return new com.samsung.android.mcf.IMcfService.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            // User-range calls must carry the matching token, or enforceInterface rejects them
            // before any argument is read.
            if (code >= android.os.IBinder.FIRST_CALL_TRANSACTION && code <= android.os.IBinder.LAST_CALL_TRANSACTION) {
                data.enforceInterface(DESCRIPTOR);
            }
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_registerInsyncEventListenerDelegator: {
                    {
                        com.samsung.android.net.ISemInsyncEventListener _arg0 = null;
                        // The listener arrives as a binder, which can be null; in that case _arg0
                        // stays null and the implementation is called with null.
                        android.os.IBinder _binder = data.readStrongBinder();
                        if (_binder != null) {
                            // The lookup uses the listener interface's own name, so a listener
                            // object living in this process is recovered as the original object.
                            android.os.IInterface _iin = _binder.queryLocalInterface("com.samsung.android.net.ISemInsyncEventListener");
                            if (_iin != null && _iin instanceof com.samsung.android.net.ISemInsyncEventListener) {
                                _arg0 = ((com.samsung.android.net.ISemInsyncEventListener) _iin);
                            } else {
                                // A binder from another process is stored in a new BinderHolder's
                                // mRemote field, and that holder is what the implementation
                                // receives as the listener.
                                binder2.BinderHolder _holder = new binder2.BinderHolder();
                                _arg0 = _holder;
                                _holder.mRemote = _binder;
                            }
                        }
                        boolean _result;
                        _result = this.registerInsyncEventListenerDelegator(_arg0);
                        // The no-exception marker must come before the result, because the Proxy
                        // calls readException before it reads the value.
                        reply.writeNoException();
                        // The boolean is sent as an int, 1 for true and 0 for false.
                        reply.writeInt(((_result) ? (1) : (0)));
                        return true;
                    }
                }
                case TRANSACTION_unregisterInsyncEventListenerDelegator: {
                    {
                        com.samsung.android.net.ISemInsyncEventListener _arg0 = null;
                        android.os.IBinder _binder = data.readStrongBinder();
                        if (_binder != null) {
                            android.os.IInterface _iin = _binder.queryLocalInterface("com.samsung.android.net.ISemInsyncEventListener");
                            if (_iin != null && _iin instanceof com.samsung.android.net.ISemInsyncEventListener) {
                                _arg0 = ((com.samsung.android.net.ISemInsyncEventListener) _iin);
                            } else {
                                binder2.BinderHolder _holder = new binder2.BinderHolder();
                                _arg0 = _holder;
                                _holder.mRemote = _binder;
                            }
                        }
                        boolean _result;
                        _result = this.unregisterInsyncEventListenerDelegator(_arg0);
                        reply.writeNoException();
                        reply.writeInt(((_result) ? (1) : (0)));
                        return true;
                    }
                }
                case TRANSACTION_internalCommand: {
                    {
                        android.os.Message _arg0;
                        // Message is decoded through the presence marker, so a null message from
                        // the caller arrives here as null.
                        _arg0 = com.samsung.android.mcf.IMcfService.Stub._Parcel.readTypedObject(data, android.os.Message.CREATOR);
                        int _result;
                        _result = this.internalCommand(_arg0);
                        reply.writeNoException();
                        reply.writeInt(_result);
                        return true;
                    }
                }
                case TRANSACTION_internalStringCommand: {
                    {
                        android.os.Message _arg0;
                        _arg0 = com.samsung.android.mcf.IMcfService.Stub._Parcel.readTypedObject(data, android.os.Message.CREATOR);
                        java.lang.String _result;
                        _result = this.internalStringCommand(_arg0);
                        reply.writeNoException();
                        // writeString also accepts null, and the Proxy's readString then yields
                        // null.
                        reply.writeString(_result);
                        return true;
                    }
                }
                default: {
                    // Codes not matched here go to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Client side of the service. Unlike the callback proxies, it sends with flags 0 and waits
         * for a reply.
         */
        public static class Proxy implements com.samsung.android.mcf.IMcfService {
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
            public boolean registerInsyncEventListenerDelegator(com.samsung.android.net.ISemInsyncEventListener listener) throws android.os.RemoteException {
                android.os.Parcel _data;
                _data = android.os.Parcel.obtain();
                android.os.Parcel _reply;
                // A second pooled parcel receives the reply; both parcels are recycled in finally,
                // whether the call returns or throws.
                _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // writeStrongInterface writes the listener's binder, or null when listener is
                    // null, matching readStrongBinder in onTransact.
                    _data.writeStrongInterface(listener);
                    mRemote.transact(Stub.TRANSACTION_registerInsyncEventListenerDelegator, _data, _reply, 0);
                    // readException rethrows an exception the service side wrote into the reply;
                    // when there is none, the result value follows.
                    _reply.readException();
                    boolean _result;
                    // Any nonzero int counts as true; for example, a reply int of 1 returns true
                    // and 0 returns false.
                    _result = (0 != _reply.readInt());
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean unregisterInsyncEventListenerDelegator(com.samsung.android.net.ISemInsyncEventListener listener) throws android.os.RemoteException {
                android.os.Parcel _data;
                _data = android.os.Parcel.obtain();
                android.os.Parcel _reply;
                _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeStrongInterface(listener);
                    mRemote.transact(Stub.TRANSACTION_unregisterInsyncEventListenerDelegator, _data, _reply, 0);
                    _reply.readException();
                    boolean _result;
                    _result = (0 != _reply.readInt());
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int internalCommand(android.os.Message msg) throws android.os.RemoteException {
                android.os.Parcel _data;
                _data = android.os.Parcel.obtain();
                android.os.Parcel _reply;
                _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // A null msg is sent as a lone int 0; otherwise int 1 is followed by the
                    // message's contents.
                    com.samsung.android.mcf.IMcfService.Stub._Parcel.writeTypedObject(_data, msg, 0);
                    mRemote.transact(Stub.TRANSACTION_internalCommand, _data, _reply, 0);
                    _reply.readException();
                    int _result;
                    _result = _reply.readInt();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public java.lang.String internalStringCommand(android.os.Message msg) throws android.os.RemoteException {
                android.os.Parcel _data;
                _data = android.os.Parcel.obtain();
                android.os.Parcel _reply;
                _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    com.samsung.android.mcf.IMcfService.Stub._Parcel.writeTypedObject(_data, msg, 0);
                    mRemote.transact(Stub.TRANSACTION_internalStringCommand, _data, _reply, 0);
                    _reply.readException();
                    java.lang.String _result;
                    // The returned String may be null if the service returned null.
                    _result = _reply.readString();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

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
     * Fallback implementation that does no work: both listener calls return false, internalCommand
     * returns 0, internalStringCommand returns null, and asBinder returns null.
     */
    public static class Default implements com.samsung.android.mcf.IMcfService {
        @Override
        public boolean registerInsyncEventListenerDelegator(com.samsung.android.net.ISemInsyncEventListener listener) {
            return false;
        }

        @Override
        public boolean unregisterInsyncEventListenerDelegator(com.samsung.android.net.ISemInsyncEventListener listener) {
            return false;
        }

        @Override
        public int internalCommand(android.os.Message msg) {
            return 0;
        }

        @Override
        public java.lang.String internalStringCommand(android.os.Message msg) {
            return null;
        }

        @Override
        public android.os.IBinder asBinder() {
            return null;
        }

    }
}
