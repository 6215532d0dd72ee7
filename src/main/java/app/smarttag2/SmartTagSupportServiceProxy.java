/*
 * Client proxy that sends setSupportEnabled to the binder held in remote, which must be assigned
 * before any call.
 */
package app.smarttag2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class SmartTagSupportServiceProxy implements SmartTagSupportService {

    public IBinder remote;

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    public final void setSupportEnabled(boolean z) throws RemoteException {
        Parcel parcelObtain = Parcel.obtain();
        Parcel parcelObtain2 = Parcel.obtain();
        try {
            parcelObtain.writeInterfaceToken("com.samsung.android.oneconnect.smarttag.service.ISmartTagSupportService");
            parcelObtain.writeString("");
            // The parcel holds the interface token, then a string, then the flag written as 1 or
            // 0.
            parcelObtain.writeInt(z ? 1 : 0);
            this.remote.transact(1, parcelObtain, parcelObtain2, 0);
            // The call is synchronous, an exception reported by the remote side is rethrown here,
            // and both parcels are recycled in either case.
            parcelObtain2.readException();
        } finally {
            parcelObtain2.recycle();
            parcelObtain.recycle();
        }
    }
}
