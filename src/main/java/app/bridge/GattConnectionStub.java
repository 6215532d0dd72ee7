/*
 * Binder callback for connection-state changes. Transaction 1 reads a device id and an int status
 * and only logs them, with the id masked. INTERFACE_TRANSACTION replies with the descriptor, and
 * other codes go to Binder's default handling.
 */
package app.bridge;

import app.log.Logger2;
import kotlin.jvm.internal.Intrinsics;
import app.util.DeviceIdMasker;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class GattConnectionStub extends Binder implements IInterface {
    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this;
    }

    @Override // android.os.Binder
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        if (i >= 1 && i <= 16777215) {
            parcel.enforceInterface("com.samsung.android.oneconnect.smarttag.service.IGattConnectionCallback");
        }
        if (i == IBinder.INTERFACE_TRANSACTION) {
            parcel2.writeString("com.samsung.android.oneconnect.smarttag.service.IGattConnectionCallback");
        } else {
            if (i != 1) {
                return super.onTransact(i, parcel, parcel2, i2);
            }
            // Reads in the sender's write order, string then int; swapping them would misparse the
            // parcel.
            String readString = parcel.readString();
            int readInt = parcel.readInt();
            // A null id throws here, before the log line and before any reply is written.
            Intrinsics.checkNotNullParameter(readString, "deviceId");
            boolean z = Logger2.IS_USER_BUILD;
            Logger2.logInfo("CoreAdapterImpl", "onConnectionStateChange", "deviceId: " + DeviceIdMasker.mask(readString, false) + ", status: " + readInt);
            parcel2.writeNoException();
        }
        return true;
    }
}
