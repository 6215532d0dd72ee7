/*
 * Binder stub that receives device-found callbacks and hands them to a coroutine. For code 1,
 * onTransact reads a nullable BluetoothDevice, two strings and two ints in that order, then
 * launches FoundDeviceHandler with these values and the controller. It answers the interface query
 * with the descriptor, and passes every other code to Binder.
 */
package app.device.plugin;

import Od.N_2;

import android.bluetooth.BluetoothDevice;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.samsung.android.fme.plugin.IDeviceFindCallback;

public final class DeviceFinderCallback extends Binder implements IDeviceFindCallback {
    public final BleMonitoringController controller;

    public DeviceFinderCallback(BleMonitoringController controller) {
        this.controller = controller;
        attachInterface(this, "com.samsung.android.fme.plugin.IDeviceFindCallback");
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes 1 through 16777215 are the user transaction range, so only those calls must carry
        // the interface token.
        if (code >= 1 && code <= 16777215) {
            data.enforceInterface("com.samsung.android.fme.plugin.IDeviceFindCallback");
        }
        // INTERFACE_TRANSACTION: reply with the descriptor
        if (code == 1598968902) {
            reply.writeString("com.samsung.android.fme.plugin.IDeviceFindCallback");
            return true;
        }
        if (code != 1) {
            return super.onTransact(code, data, reply, flags);
        }
        Parcelable.Creator creator = BluetoothDevice.CREATOR;
        // A leading int of zero marks a null device; otherwise the device follows as a parcelable.
        // The reads below must match the order in which the caller wrote them.
        BluetoothDevice bluetoothDevice = (BluetoothDevice) (data.readInt() != 0 ? creator.createFromParcel(data) : null);
        String readString = data.readString();
        String readString2 = data.readString();
        int readInt = data.readInt();
        int readInt2 = data.readInt();
        Wd.e_2 scheduler = N_2.a;
        // The whole parcel is read before the launch, so the handler receives plain values rather
        // than the parcel itself.
        Od.C_2.u(Od.C_2.b(Wd.d_2.c), null, null, new FoundDeviceHandler(bluetoothDevice, readString, readString2, readInt, readInt2, this.controller, null), 3);
        reply.writeNoException();
        return true;
    }
}
