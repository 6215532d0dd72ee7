/*
 * Binder stub for two wearable callback interfaces, chosen by type. The constructor registers the
 * status-change descriptor for type 1 and the change descriptor for any other value. onTransact
 * checks the token for user codes and answers interface queries with the matching descriptor. For
 * code 1 it reads a typed array, builds a device-to-device model from it with the stored name and
 * token, and passes that model to the service's onWearableChanged. Other codes fall through to
 * Binder.
 */
package app.device.plugin;


import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.samsung.android.fme.plugin.WearableDevice;
import com.samsung.android.fme.plugin.WearableDeviceExtra;


public final class WearableCallbackBinder extends Binder implements IInterface {
    /**
     * Fixed at construction. The constructor tests it against 1 to pick the descriptor, and
     * onTransact tests it against 0 to pick the branch.
     */
    public final int type;
    public final FmmWearableService service;
    /**
     * The name and token are passed into every model built from incoming data, alongside the array
     * read from the parcel.
     */
    public final String name;
    public final String token;

    public WearableCallbackBinder(FmmWearableService service, String name, String token, int type) {
        this.type = type;
        this.service = service;
        this.name = name;
        this.token = token;
        switch (type) {
            case 1:
                attachInterface(this, "com.samsung.android.fme.plugin.WearableStatusChangeCallback");
                return;
            default:
                attachInterface(this, "com.samsung.android.fme.plugin.WearableChangeCallback");
                return;
        }
    }

    @Override
    public final IBinder asBinder() {
        int type = this.type;
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        int type = this.type;
        // Starts as true, so the descriptor reply and code 1 both report the call as handled. Only
        // the Binder fallback can change it.
        boolean handled = true;
        switch (type) {
            case 0:
                // Only user transaction codes, 1 through 16777215, must carry the change-callback
                // token.
                if (code >= 1 && code <= 16777215) {
                    data.enforceInterface("com.samsung.android.fme.plugin.WearableChangeCallback");
                }
                // INTERFACE_TRANSACTION: reply with the descriptor
                if (code == IBinder.INTERFACE_TRANSACTION) {
                    reply.writeString("com.samsung.android.fme.plugin.WearableChangeCallback");
                } else if (code != 1) {
                    handled = super.onTransact(code, data, reply, flags);
                } else {
                    // Type 0 reads device extras. Parcel returns null for an array written as
                    // null, and that null is passed on to the builder.
                    WearableDeviceExtra[] extras = data.createTypedArray(WearableDeviceExtra.CREATOR);
                    kotlinx.coroutines.CoroutineDispatcher scheduler = kotlinx.coroutines.Dispatchers.getDefault();
                    // The service is called directly, so onWearableChanged runs on the binder
                    // thread that delivered the transaction.
                    this.service.onWearableChanged(FmmWearableService.Companion.buildD2dDeviceExtra(extras, this.name, this.token));
                    // The no-exception header is written only after onWearableChanged returns.
                    reply.writeNoException();
                }
                return handled;
            default:
                // Same user-code range as above, checked against the status-change token.
                if (code >= 1 && code <= 16777215) {
                    data.enforceInterface("com.samsung.android.fme.plugin.WearableStatusChangeCallback");
                }
                // INTERFACE_TRANSACTION: reply with the descriptor
                if (code == IBinder.INTERFACE_TRANSACTION) {
                    reply.writeString("com.samsung.android.fme.plugin.WearableStatusChangeCallback");
                } else if (code != 1) {
                    handled = super.onTransact(code, data, reply, flags);
                } else {
                    // Other types read plain wearable devices, and these go to buildD2dDevice
                    // instead of the extras builder.
                    WearableDevice[] devices = data.createTypedArray(WearableDevice.CREATOR);
                    kotlinx.coroutines.CoroutineDispatcher scheduler = kotlinx.coroutines.Dispatchers.getDefault();
                    this.service.onWearableChanged(FmmWearableService.Companion.buildD2dDevice(devices, this.name, this.token));
                    reply.writeNoException();
                }
                return handled;
        }
    }
}
