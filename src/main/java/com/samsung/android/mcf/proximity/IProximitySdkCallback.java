/*
 * Defines a one-method binder interface that carries an android.os.Message between processes, in
 * the usual AIDL layout. Proxy writes the interface token and the Message into a Parcel and sends
 * it one-way, so the caller does not wait and no reply is read. Stub, on the receiving side,
 * checks the token, reads the Message back using the same presence-flag convention, and calls
 * onCallback. asInterface returns the local object when the binder lives in this process, and a
 * Proxy otherwise.
 */
package com.samsung.android.mcf.proximity;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Message;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface IProximitySdkCallback extends IInterface
{
    /** Default implementation for IProximitySdkCallback. */
    class Default implements IProximitySdkCallback
    {
        @Override public void onCallback(Message command)
        {
        }
        @Override
        public IBinder asBinder() {
            return null;
        }
    }
    /** Local-side IPC implementation stub class. */
    abstract class Stub extends Binder implements IProximitySdkCallback
    {
        /** Construct the stub and attach it to the interface. */
        @SuppressWarnings("this-escape")
        public Stub()
        {
            this.attachInterface(this, DESCRIPTOR);
        }
        /**
         * Cast an IBinder object into an com.samsung.android.mcf.proximity.IProximitySdkCallback interface,
         * generating a proxy if needed.
         */
        public static IProximitySdkCallback asInterface(IBinder obj)
        {
            // A null binder gives null rather than a proxy.
            if ((obj==null)) {
                return null;
            }
            // This lookup succeeds only for a Stub in this process that attached this DESCRIPTOR,
            // which lets same-process callers skip parceling entirely.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin!=null)&&(iin instanceof IProximitySdkCallback))) {
                return ((IProximitySdkCallback)iin);
            }
            return new IProximitySdkCallback.Stub.Proxy(obj);
        }
        @Override public IBinder asBinder()
        {
            return this;
        }
        @Override public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
        {
            java.lang.String descriptor = DESCRIPTOR;
            // Every user transaction code, from 1 through 0xffffff, must begin with the interface
            // token, and enforceInterface throws if it does not match DESCRIPTOR.
            if (code >= 1 && code <= 0xffffff) {
                data.enforceInterface(descriptor);
            }
            switch (code)
            {
                // This answers with the descriptor, so a caller can check which interface the
                // binder implements.
                case INTERFACE_TRANSACTION:
                {
                    reply.writeString(descriptor);
                    return true;
                }
            }
            switch (code)
            {
                case TRANSACTION_onCallback:
                {
                    Message _arg0;
                    // A 0 flag in the parcel means no Message follows, so onCallback then receives
                    // null.
                    _arg0 = _Parcel.readTypedObject(data, Message.CREATOR);
                    this.onCallback(_arg0);
                    return true;
                }
                default:
                {
                    // Codes not recognised here fall through to Binder's own handling.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }
        public static class Proxy implements IProximitySdkCallback
        {
            private IBinder mRemote;
            public Proxy(IBinder remote)
            {
                mRemote = remote;
            }
            @Override public IBinder asBinder()
            {
                return mRemote;
            }
            public String getInterfaceDescriptor()
            {
                return DESCRIPTOR;
            }
            @Override public void onCallback(Message command) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _Parcel.writeTypedObject(_data, command, 0);
                    // FLAG_ONEWAY with a null reply means the call returns once it is queued, and
                    // the remote side cannot report exceptions back.
                    mRemote.transact(Stub.TRANSACTION_onCallback, _data, null, FLAG_ONEWAY);
                }
                finally {
                    // The parcel goes back to the pool even when transact throws.
                    _data.recycle();
                }
            }
        }
        /**
         * Proxy sends this code and Stub matches it, so both sides must compute the same number.
         */
        static final int TRANSACTION_onCallback = (IBinder.FIRST_CALL_TRANSACTION + 0);
    }
    public static final String DESCRIPTOR = "com.samsung.android.mcf.proximity.IProximitySdkCallback";
    public void onCallback(Message command) throws RemoteException;
    class _Parcel {
        /**
         * A nonzero int means a parcelable body follows, and 0 means null.
         */
        private static <T> T readTypedObject(Parcel parcel, Parcelable.Creator<T> c) {
            if ((0!=parcel.readInt())) {
                return c.createFromParcel(parcel);
            }
            else {
                return null;
            }
        }
        /**
         * This writes 1 followed by the object, or just 0 for null, which is the layout
         * readTypedObject expects.
         */
        private static <T extends Parcelable> void writeTypedObject(Parcel parcel, T value, int parcelableFlags) {
            if (value!=null) {
                parcel.writeInt(1);
                value.writeToParcel(parcel, parcelableFlags);
            }
            else {
                parcel.writeInt(0);
            }
        }
    }
}
