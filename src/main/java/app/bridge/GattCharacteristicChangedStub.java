/*
 * Binder callback that receives characteristic-change events from a remote tag service and fans
 * them out to listeners registered on GattConnectionManager. Transaction 1 carries an optional
 * GattControlServiceState, and its id is masked for the log line. Every Function3 in the manager's
 * callbacks set for that id is then invoked with the mapped EventType, the int value and the extra
 * string.
 */
package app.bridge;

import event.EventType;
import kotlin.jvm.functions.Function3;
import app.log.Logger2;
import app.smarttag2.SmartTagCallbackMarker;
import smarttag.data.ConnectionState;
import app.util.DeviceIdMasker;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.samsung.android.smarttagsdk.smarttag.base.data.GattControlServiceState;

import java.util.Iterator;
import java.util.Set;

public final class GattCharacteristicChangedStub extends Binder implements SmartTagCallbackMarker {
    public final GattConnectionManager service;

    public GattCharacteristicChangedStub(GattConnectionManager gattConnectionManager) {
        super();
        this.service = gattConnectionManager;
        // Registers the descriptor so that queryLocalInterface and the interface check in
        // onTransact use the same string.
        attachInterface(this, "com.samsung.android.oneconnect.smarttag.service.IGattCharacteristicChangedCallback");
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this;
    }

    @Override // android.os.Binder
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        String str;
        Integer num = null;
        // Codes 1 to 16777215 are the user call range (FIRST_CALL_TRANSACTION to
        // LAST_CALL_TRANSACTION). Only those codes are checked against the descriptor, so system
        // codes such as INTERFACE_TRANSACTION pass unchecked.
        if (i >= 1 && i <= 16777215) {
            parcel.enforceInterface("com.samsung.android.oneconnect.smarttag.service.IGattCharacteristicChangedCallback");
        }
        if (i == IBinder.INTERFACE_TRANSACTION) {
            parcel2.writeString("com.samsung.android.oneconnect.smarttag.service.IGattCharacteristicChangedCallback");
            return true;
        }
        if (i != 1) {
            return super.onTransact(i, parcel, parcel2, i2);
        }
        Parcelable.Creator creator = GattControlServiceState.CREATOR;
        int readInt = parcel.readInt();
        // A leading int of 0 marks a null parcelable, and then nothing further is read from the
        // parcel.
        Object createFromParcel = readInt != 0 ? creator.createFromParcel(parcel) : null;
        GattControlServiceState gattControlServiceState = (GattControlServiceState) createFromParcel;
        boolean z = Logger2.IS_USER_BUILD;
        if (gattControlServiceState != null) {
            String id = gattControlServiceState.getId();
            if (id != null) {
                str = DeviceIdMasker.mask(id, false);
            } else {
                str = null;
            }
        } else {
            str = null;
        }
        ConnectionState eventType = gattControlServiceState != null ? gattControlServiceState.getEventType() : null;
        if (gattControlServiceState != null) {
            num = Integer.valueOf(gattControlServiceState.getValue());
        }
        Logger2.logInfo("CoreAdapterImpl", "onCharacteristicChanged", "id: " + str + ", state: " + eventType + ", " + num);
        if (gattControlServiceState != null) {
            // Listeners are looked up by the raw id, not the masked one; if no set exists for the
            // id, the event is only logged.
            Set set = (Set) this.service.callbacks.get(gattControlServiceState.getId());
            if (set != null) {
                Iterator it = set.iterator();
                while (it.hasNext()) {
                    Function3 listener = (Function3) it.next();
                    int ordinal = gattControlServiceState.getEventType().ordinal();
                    int value = gattControlServiceState.getValue();
                    String extraValue = gattControlServiceState.getExtraValue();
                    // Ordinal 1 maps to Alarm, 4 to Volume, 9 to UwbParameter, 11 to Blink and 13
                    // to MotionDetection; any other ordinal gives Undefined. For example, ordinal
                    // 9 with value 5 invokes each listener with UwbParameter, 5 and the extra
                    // string.
                    listener.invoke(ordinal != 1 ? ordinal != 4 ? ordinal != 9 ? ordinal != 11 ? ordinal != 13 ? EventType.Undefined : EventType.MotionDetection : EventType.Blink : EventType.UwbParameter : EventType.Volume : EventType.Alarm, value, extraValue);
                }
            }
        }
        // Written even when the state is null, so a handled code 1 call ends with a no-exception
        // reply.
        parcel2.writeNoException();
        return true;
    }
}
