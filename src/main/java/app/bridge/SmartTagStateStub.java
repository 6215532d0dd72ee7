/*
 * Binder callback for tag-state events. Transaction 1 reads a device id and an int and hands both
 * to the Function2 held in GattConnectionManager's scope field. INTERFACE_TRANSACTION returns the
 * descriptor, and other codes go to Binder's default handling.
 */
package app.bridge;

import kotlin.jvm.internal.Intrinsics;
import app.smarttag2.SmartTagCallbackMarker;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import kotlin.jvm.functions.Function2;

public final class SmartTagStateStub extends Binder implements SmartTagCallbackMarker {
    public final GattConnectionManager service;

    public SmartTagStateStub(GattConnectionManager gattConnectionManager) {
        super();
        this.service = gattConnectionManager;
        attachInterface(this, "com.samsung.android.oneconnect.smarttag.service.ISmartTagStateCallback");
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this;
    }

    @Override // android.os.Binder
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        if (i >= 1 && i <= 16777215) {
            parcel.enforceInterface("com.samsung.android.oneconnect.smarttag.service.ISmartTagStateCallback");
        }
        if (i == IBinder.INTERFACE_TRANSACTION) {
            parcel2.writeString("com.samsung.android.oneconnect.smarttag.service.ISmartTagStateCallback");
        } else {
            if (i != 1) {
                return super.onTransact(i, parcel, parcel2, i2);
            }
            // The read order must match the sender: the id string first, then the int. A null id
            // throws at the check below before anything is forwarded.
            String readString = parcel.readString();
            int readInt = parcel.readInt();
            Intrinsics.checkNotNullParameter(readString, "deviceId");
            // The handler is read when each call arrives, so one set on the manager later still
            // gets later events; when it is null, the event is dropped but the reply is still
            // written.
            Function2 nearbyEventHandler = this.service.scope;
            if (nearbyEventHandler != null) {
                nearbyEventHandler.invoke(readString, readInt);
            }
            parcel2.writeNoException();
        }
        return true;
    }
}
