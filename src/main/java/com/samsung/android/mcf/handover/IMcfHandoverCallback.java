/*
 * Defines a Binder interface that delivers five one-way handover events, each carrying an optional
 * PersistableBundle plus one or two int codes. A sender holds a Proxy, which writes the interface
 * token, a presence marker and bundle, then the ints, and sends the call without waiting for a
 * reply. The receiving Stub checks the token, reads the same fields in the same order and calls
 * the matching method on its subclass. asInterface picks between the two: it returns a
 * same-process object directly and wraps any other binder in a Proxy. Proxy and Stub must agree on
 * transaction numbers, argument order and the _Parcel marker format.
 */
package com.samsung.android.mcf.handover;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.PersistableBundle;
import android.os.RemoteException;

public interface IMcfHandoverCallback extends IInterface
{
    /**
     * Proxy and Stub repeat this value as a literal at every token write, token check and local
     * lookup, so all of those copies must stay identical to it or token checks and local lookups
     * fail.
     */
    String DESCRIPTOR = "com.samsung.android.mcf.handover.IMcfHandoverCallback";
    
    void onConnectionFailed(final PersistableBundle mcfHandoverData, final int code) throws RemoteException;
    
    void onConnectionStateChanged(final PersistableBundle mcfHandoverData, final int code) throws RemoteException;
    
    void onHandoverRequest(final PersistableBundle mcfHandoverData, final int code, final int extra) throws RemoteException;
    
    void onHandoverResult(final PersistableBundle mcfHandoverData, final int code) throws RemoteException;
    
    void onReceiveHandoverResponse(final PersistableBundle mcfHandoverData, final int code) throws RemoteException;
    
    public abstract static class Stub extends Binder implements IMcfHandoverCallback
    {
        /**
         * Each number selects which method onTransact runs, and all five lie in the user range
         * starting at FIRST_CALL_TRANSACTION (1). A peer that used different numbers would have
         * its calls dispatched to the wrong method.
         */
        static final int TRANSACTION_onConnectionFailed = 5;
        static final int TRANSACTION_onConnectionStateChanged = 4;
        static final int TRANSACTION_onHandoverRequest = 1;
        static final int TRANSACTION_onHandoverResult = 3;
        static final int TRANSACTION_onReceiveHandoverResponse = 2;
        
        /**
         * Registering this object under the descriptor lets queryLocalInterface on it return the
         * object itself, which is what allows asInterface to skip the Proxy in the same process.
         */
        public Stub() {
            this.attachInterface((IInterface)this, "com.samsung.android.mcf.handover.IMcfHandoverCallback");
        }
        
        /**
         * A null binder yields null. A local match is returned as is, so its methods run as
         * ordinary synchronous Java calls on the caller's thread, not as one-way transactions. Any
         * other binder is wrapped in a new Proxy on each call.
         */
        public static IMcfHandoverCallback asInterface(final IBinder binder) {
            if (binder == null) {
                return null;
            }
            final IInterface queryLocalInterface = binder.queryLocalInterface("com.samsung.android.mcf.handover.IMcfHandoverCallback");
            if (queryLocalInterface != null && queryLocalInterface instanceof IMcfHandoverCallback) {
                return (IMcfHandoverCallback)queryLocalInterface;
            }
            return (IMcfHandoverCallback)new IMcfHandoverCallback.Stub.Proxy(binder);
        }
        
        public IBinder asBinder() {
            return (IBinder)this;
        }
        
        /**
         * Token checking applies only to user transaction codes; enforceInterface throws a
         * SecurityException when the token written by the sender differs. Unknown codes go to
         * Binder's default handling. Handled codes return true and write nothing to reply, since
         * every Proxy call is one-way.
         */
        public boolean onTransact(final int code, final Parcel data, final Parcel reply, final int flags) throws RemoteException {
            if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
                data.enforceInterface("com.samsung.android.mcf.handover.IMcfHandoverCallback");
            }
            // Interface descriptor query
            if (code == IBinder.INTERFACE_TRANSACTION) {
                reply.writeString("com.samsung.android.mcf.handover.IMcfHandoverCallback");
                return true;
            }
            switch (code) {
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
                case TRANSACTION_onConnectionFailed: {
                    // The bundle is read before the int because the Proxy writes it first; a zero
                    // presence marker yields a null bundle, so implementations must accept null.
                    this.onConnectionFailed(_Parcel.readTypedObject(data, PersistableBundle.CREATOR), data.readInt());
                    break;
                }
                case TRANSACTION_onConnectionStateChanged: {
                    this.onConnectionStateChanged(_Parcel.readTypedObject(data, PersistableBundle.CREATOR), data.readInt());
                    break;
                }
                case TRANSACTION_onHandoverResult: {
                    this.onHandoverResult(_Parcel.readTypedObject(data, PersistableBundle.CREATOR), data.readInt());
                    break;
                }
                case TRANSACTION_onReceiveHandoverResponse: {
                    this.onReceiveHandoverResponse(_Parcel.readTypedObject(data, PersistableBundle.CREATOR), data.readInt());
                    break;
                }
                case TRANSACTION_onHandoverRequest: {
                    // code is read before extra, matching the Proxy's write order; swapping either
                    // side swaps the two values at the receiver.
                    this.onHandoverRequest(_Parcel.readTypedObject(data, PersistableBundle.CREATOR), data.readInt(), data.readInt());
                    break;
                }
            }
            return true;
        }
        
        public static class Proxy implements IMcfHandoverCallback
        {
            /**
             * The remote binder every call is sent through; it is also what asBinder hands back.
             */
            private IBinder mRemote;
            
            public Proxy(final IBinder mRemote) {
                this.mRemote = mRemote;
            }
            
            public IBinder asBinder() {
                return this.mRemote;
            }
            
            public String getInterfaceDescriptor() {
                return "com.samsung.android.mcf.handover.IMcfHandoverCallback";
            }
            
            @Override
            public void onConnectionFailed(final PersistableBundle persistableBundle, final int code) throws RemoteException {
                // The Parcel comes from a shared pool and is recycled in the finally block so it
                // is returned even when transact throws.
                final Parcel obtain = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.samsung.android.mcf.handover.IMcfHandoverCallback");
                    // Writes an int marker (1 or 0) before the bundle so that a null bundle can be
                    // sent and then read back as null.
                    _Parcel.writeTypedObject(obtain, persistableBundle, 0);
                    obtain.writeInt(code);
                    // With FLAG_ONEWAY and no reply Parcel, transact returns without waiting for
                    // the receiver to run the method, so exceptions thrown by the implementation
                    // never reach this caller.
                    this.mRemote.transact(Stub.TRANSACTION_onConnectionFailed, obtain, (Parcel)null, IBinder.FLAG_ONEWAY);
                }
                finally {
                    obtain.recycle();
                }
            }
            
            @Override
            public void onConnectionStateChanged(final PersistableBundle persistableBundle, final int code) throws RemoteException {
                final Parcel obtain = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.samsung.android.mcf.handover.IMcfHandoverCallback");
                    _Parcel.writeTypedObject(obtain, persistableBundle, 0);
                    obtain.writeInt(code);
                    this.mRemote.transact(Stub.TRANSACTION_onConnectionStateChanged, obtain, (Parcel)null, IBinder.FLAG_ONEWAY);
                }
                finally {
                    obtain.recycle();
                }
            }
            
            @Override
            public void onHandoverRequest(final PersistableBundle persistableBundle, final int code, final int extra) throws RemoteException {
                final Parcel obtain = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.samsung.android.mcf.handover.IMcfHandoverCallback");
                    _Parcel.writeTypedObject(obtain, persistableBundle, 0);
                    obtain.writeInt(code);
                    // The extra int follows code; it is the only method with a second int, and the
                    // Stub reads it in this position.
                    obtain.writeInt(extra);
                    this.mRemote.transact(Stub.TRANSACTION_onHandoverRequest, obtain, (Parcel)null, IBinder.FLAG_ONEWAY);
                }
                finally {
                    obtain.recycle();
                }
            }
            
            @Override
            public void onHandoverResult(final PersistableBundle persistableBundle, final int code) throws RemoteException {
                final Parcel obtain = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.samsung.android.mcf.handover.IMcfHandoverCallback");
                    _Parcel.writeTypedObject(obtain, persistableBundle, 0);
                    obtain.writeInt(code);
                    this.mRemote.transact(Stub.TRANSACTION_onHandoverResult, obtain, (Parcel)null, IBinder.FLAG_ONEWAY);
                }
                finally {
                    obtain.recycle();
                }
            }
            
            @Override
            public void onReceiveHandoverResponse(final PersistableBundle persistableBundle, final int code) throws RemoteException {
                final Parcel obtain = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.samsung.android.mcf.handover.IMcfHandoverCallback");
                    _Parcel.writeTypedObject(obtain, persistableBundle, 0);
                    obtain.writeInt(code);
                    this.mRemote.transact(Stub.TRANSACTION_onReceiveHandoverResponse, obtain, (Parcel)null, IBinder.FLAG_ONEWAY);
                }
                finally {
                    obtain.recycle();
                }
            }
        }
    }
    
    public static class Default implements IMcfHandoverCallback
    {
        public IBinder asBinder() {
            return null;
        }
        
        @Override
        public void onConnectionFailed(final PersistableBundle persistableBundle, final int code) {
        }
        
        @Override
        public void onConnectionStateChanged(final PersistableBundle persistableBundle, final int code) {
        }
        
        @Override
        public void onHandoverRequest(final PersistableBundle persistableBundle, final int code, final int extra) {
        }
        
        @Override
        public void onHandoverResult(final PersistableBundle persistableBundle, final int code) {
        }
        
        @Override
        public void onReceiveHandoverResponse(final PersistableBundle persistableBundle, final int code) {
        }
    }
    
    /**
     * Encodes a nullable Parcelable as an int marker followed by its contents. A null bundle
     * becomes the single int 0; a non-null bundle becomes 1 followed by whatever its writeToParcel
     * writes.
     */
    static class _Parcel
    {
        private static <T> T readTypedObject(final Parcel parcel, final Parcelable.Creator<T> creator) {
            // Any non-zero marker counts as present; the reader then relies on the creator to
            // consume exactly the bytes the writer produced.
            if (parcel.readInt() != 0) {
                return creator.createFromParcel(parcel);
            }
            return null;
        }
        
        private static <T extends Parcelable> void writeTypedObject(final Parcel parcel, final T parcelable, final int flags) {
            if (parcelable != null) {
                parcel.writeInt(1);
                parcelable.writeToParcel(parcel, flags);
            }
            else {
                parcel.writeInt(0);
            }
        }
    }
}
