/*
 * Client-side binder proxy that turns each method call into a synchronous transaction on a remote
 * binder and unpacks the reply. Every method follows the same sequence: obtain request and reply
 * parcels, write the interface descriptor token and the arguments in a fixed order, transact with
 * a method-specific code, rethrow any remote exception through readException, read the result, and
 * recycle both parcels in finally. Nothing in the parcel labels the values, so argument order and
 * transaction codes must match what the service side reads. The remote field is the only state,
 * and it must be set before any call.
 */
package com.samsung.android.fme.plugin;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import android.os.IInterface;

public final class FmeSupportProxy implements FmePlugin {
    /**
     * Target of every transaction. It is public and never assigned in this class, so the creator
     * must set it before any call; otherwise transact throws NullPointerException.
     */
    public IBinder remote;

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    public final String sendRequest(String userId, String accessToken, String service, String reqId, String reqData) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.samsung.android.fme.plugin.IFmeSupport");
            data.writeString(userId);
            data.writeString(accessToken);
            data.writeString(service);
            data.writeString(reqId);
            data.writeString(reqData);
            // Flags 0 makes this a blocking two-way call, so reply is filled before transact
            // returns. The code 41 must match the code the service dispatches on.
            this.remote.transact(41, data, reply, 0);
            // Must run before the result is read: it rethrows an exception the service wrote into
            // the reply, and otherwise leaves the parcel positioned at the return value.
            reply.readException();
            return reply.readString();
        } finally {
            // Recycling in finally returns both parcels to the pool even when transact or
            // readException throws.
            reply.recycle();
            data.recycle();
        }
    }

    public final boolean registerCallback(String userId, String refId, IInterface callback) throws RemoteException {
        boolean bool = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.samsung.android.fme.plugin.IFmeSupport");
            data.writeString(userId);
            data.writeString(refId);
            // Writes the callback's binder, or a null binder for a null callback, so the service
            // receives an object it can invoke.
            data.writeStrongInterface(callback);
            this.remote.transact(18, data, reply, 0);
            reply.readException();
            // The boolean result comes back as an int, and any nonzero value counts as true.
            if (reply.readInt() != 0)
                bool = true;
            return bool;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    public final boolean unregisterCallback(String userId, String refId, IInterface callback) throws RemoteException {
        boolean bool = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.samsung.android.fme.plugin.IFmeSupport");
            data.writeString(userId);
            data.writeString(refId);
            data.writeStrongInterface(callback);
            // Same payload as registerCallback; only the transaction code differs, so the service
            // tells register from unregister by the code alone.
            this.remote.transact(43, data, reply, 0);
            reply.readException();
            if (reply.readInt() != 0)
                bool = true;
            return bool;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    public final FmeInfo getFmeInfo() throws RemoteException {
        FmeInfo fmeInfo;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.samsung.android.fme.plugin.IFmeSupport");
            this.remote.transact(1, data, reply, 0);
            reply.readException();
            // A leading int says whether an FmeInfo follows: nonzero means the object is built
            // from the reply through its CREATOR, and zero yields null.
            if (reply.readInt() != 0) {
                fmeInfo = (FmeInfo)FmeInfo.CREATOR.createFromParcel(reply);
            } else {
                fmeInfo = null;
            }
            return fmeInfo;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    public final WearableDevice[] getWearableDevices(String userId, String accessToken) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.samsung.android.fme.plugin.IFmeSupport");
            data.writeString(userId);
            data.writeString(accessToken);
            this.remote.transact(17, data, reply, 0);
            reply.readException();
            // Reads a length and then each element. A length of -1 gives a null array rather than
            // an empty one, so callers must check for null.
            return reply.<WearableDevice>createTypedArray(WearableDevice.CREATOR);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    public final WearableDeviceExtra[] getWearableDeviceExtras(String userId, String accessToken) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.samsung.android.fme.plugin.IFmeSupport");
            data.writeString(userId);
            data.writeString(accessToken);
            // Same request shape as getWearableDevices, but with code 42 and the
            // WearableDeviceExtra element type.
            this.remote.transact(42, data, reply, 0);
            reply.readException();
            return reply.<WearableDeviceExtra>createTypedArray(WearableDeviceExtra.CREATOR);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
