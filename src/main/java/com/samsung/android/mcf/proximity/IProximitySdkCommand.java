/*
 * Defines a two-method binder interface that sends an android.os.Message command to another
 * process and gets an int back, in the usual AIDL layout. internalCommandWithReturnValue also
 * fills a Bundle that the caller supplies with data from the remote side. Proxy writes the token
 * and the nullable Message, blocks in transact, rethrows any exception the remote side recorded,
 * and then reads the int and, for the second method, the Bundle. Stub reverses these steps on the
 * receiving side and dispatches to the implementation.
 */
package com.samsung.android.mcf.proximity;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Message;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface IProximitySdkCommand extends IInterface
{
    /** Default implementation for IProximitySdkCommand. */
    class Default implements IProximitySdkCommand
    {
        /**
         * Both Default methods return 0 and leave the Bundle untouched, and asBinder gives null.
         */
        @Override public int internalCommand(Message message)
        {
            return 0;
        }
        @Override public int internalCommandWithReturnValue(Message message, android.os.Bundle result)
        {
            return 0;
        }
        @Override
        public IBinder asBinder() {
            return null;
        }
    }
    /** Local-side IPC implementation stub class. */
    abstract class Stub extends Binder implements IProximitySdkCommand
    {
        /** Construct the stub and attach it to the interface. */
        @SuppressWarnings("this-escape")
        public Stub()
        {
            this.attachInterface(this, DESCRIPTOR);
        }
        /**
         * Cast an IBinder object into an com.samsung.android.mcf.proximity.IProximitySdkCommand interface,
         * generating a proxy if needed.
         */
        public static IProximitySdkCommand asInterface(IBinder obj)
        {
            // A null binder gives null rather than a proxy.
            if ((obj==null)) {
                return null;
            }
            // A Stub in this same process is returned directly, so calls skip parceling.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin!=null)&&(iin instanceof IProximitySdkCommand))) {
                return ((IProximitySdkCommand)iin);
            }
            return new IProximitySdkCommand.Stub.Proxy(obj);
        }
        @Override public IBinder asBinder()
        {
            return this;
        }
        @Override public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
        {
            java.lang.String descriptor = DESCRIPTOR;
            // User codes from 1 through 0xffffff must start with a matching interface token, or
            // enforceInterface throws.
            if (code >= 1 && code <= 0xffffff) {
                data.enforceInterface(descriptor);
            }
            switch (code)
            {
                case INTERFACE_TRANSACTION:
                {
                    reply.writeString(descriptor);
                    return true;
                }
            }
            switch (code)
            {
                case TRANSACTION_internalCommand:
                {
                    Message _arg0;
                    // A 0 presence flag makes the Message argument null.
                    _arg0 = _Parcel.readTypedObject(data, Message.CREATOR);
                    int _result = this.internalCommand(_arg0);
                    // The no-exception header must come before the result, because Proxy calls
                    // readException before readInt.
                    reply.writeNoException();
                    reply.writeInt(_result);
                    break;
                }
                case TRANSACTION_internalCommandWithReturnValue:
                {
                    Message _arg0;
                    _arg0 = _Parcel.readTypedObject(data, Message.CREATOR);
                    android.os.Bundle _arg1;
                    // Stub supplies a fresh empty Bundle as the out parameter, and whatever the
                    // implementation puts in it is written after the int result.
                    _arg1 = new android.os.Bundle();
                    int _result = this.internalCommandWithReturnValue(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    // This flag marks the Bundle as a return value being written into the reply.
                    _Parcel.writeTypedObject(reply, _arg1, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    break;
                }
                default:
                {
                    return super.onTransact(code, data, reply, flags);
                }
            }
            // Both handled cases break to here and report the transaction as handled.
            return true;
        }
        public static class Proxy implements IProximitySdkCommand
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
            @Override public int internalCommand(Message message) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _Parcel.writeTypedObject(_data, message, 0);
                    // Flags of 0 make this a blocking two-way call that waits for the reply.
                    mRemote.transact(Stub.TRANSACTION_internalCommand, _data, _reply, 0);
                    // This rethrows an exception recorded by the remote side; after
                    // writeNoException it reads only the header, and the int follows.
                    _reply.readException();
                    _result = _reply.readInt();
                }
                finally {
                    // Both parcels are recycled even when transact or readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
            @Override public int internalCommandWithReturnValue(Message message, android.os.Bundle result) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _Parcel.writeTypedObject(_data, message, 0);
                    mRemote.transact(Stub.TRANSACTION_internalCommandWithReturnValue, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    // A 0 flag means no Bundle came back, so the caller's Bundle is left as it
                    // was; otherwise it is filled from the reply in place.
                    if ((0!=_reply.readInt())) {
                        result.readFromParcel(_reply);
                    }
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }
        /**
         * Codes are assigned by position from FIRST_CALL_TRANSACTION, so reordering these two
         * changes what each side sends and expects.
         */
        static final int TRANSACTION_internalCommand = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_internalCommandWithReturnValue = (IBinder.FIRST_CALL_TRANSACTION + 1);
    }
    public static final String DESCRIPTOR = "com.samsung.android.mcf.proximity.IProximitySdkCommand";
    public int internalCommand(Message message) throws RemoteException;
    public int internalCommandWithReturnValue(Message message, android.os.Bundle result) throws RemoteException;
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
