/*
 * Receiving side of the write callback: it registers itself under the interface descriptor,
 * answers descriptor queries and unpacks transaction 1 into a call to onWriteComplete.
 */
package app.smarttag2;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class GattDescriptorWriteCallbackStub extends Binder implements GattDescriptorWriteCallback {
    public GattDescriptorWriteCallbackStub() {
        attachInterface(this, "com.samsung.android.oneconnect.smarttag.service.IGattDescriptorWriteCallback");
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        if (i >= 1 && i <= 16777215) {
            // Codes 1 through 0x00FFFFFF form the user call range, and such calls must start with
            // the matching interface token.
            parcel.enforceInterface("com.samsung.android.oneconnect.smarttag.service.IGattDescriptorWriteCallback");
        }
        if (i == IBinder.INTERFACE_TRANSACTION) {
            parcel2.writeString("com.samsung.android.oneconnect.smarttag.service.IGattDescriptorWriteCallback");
            return true;
        }
        if (i != 1) {
            return super.onTransact(i, parcel, parcel2, i2);
        }
        // The leading string is read and discarded, and the int that follows counts as true for
        // any nonzero value.
        parcel.readString();
        onWriteComplete(parcel.readInt() != 0);
        parcel2.writeNoException();
        return true;
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }
}
