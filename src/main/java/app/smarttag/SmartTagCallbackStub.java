/*
 * Serves four SmartTag service callback interfaces from one Binder class, choosing which by the
 * kind its constructor sets. Each constructor stores the callback target and attaches the matching
 * interface descriptor. onTransact switches on kind, checks the incoming interface token, unpacks
 * transaction code 1's arguments from the Parcel and hands them to the target; other codes go to
 * Binder's default handling. A scan result is first stored in the collector's map and then passed
 * to each of the collector's listeners, either as a direct call or by looking up the matching
 * device in a SearchingOperations.
 */
package app.smarttag;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.error.ErrorCodeHelpers;
import app.find.nearby.ScanStartLambda;
import app.find.nearby.SearchingOperations;
import app.find.nearby.TaggedValue;
import app.finddevice.model.BatteryLevel;
import app.finddevice.model.BleScanResult;
import app.log.Logger2;
import app.util.DeviceIdMasker;

import com.samsung.android.sdk.find.internal.nearbyservice.operations.searching.ScanningDevice;

import java.util.LinkedHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.ble.scan.BleScanResultCollector;

/**
 * The SmartTag SDK's callbacks from the SmartThings tag service: a GATT write's status (kind 1), a
 * characteristic read (kind 2), a tag's scan result (kind 3) and its RSSI (kind 4). Kinds 1 to 4
 * of the R8 host account/SaCallbackStub, moved here with their lines (the host stays out, README).
 */
public final class SmartTagCallbackStub extends Binder implements IInterface {
    /**
     * Selects both the descriptor attached in the constructor and how onTransact decodes a call;
     * any value other than 1 to 4 leaves every call to Binder's own handling.
     */
    public final int kind;
    /**
     * Its type follows kind: Function1 for kinds 1 and 4, Function2 for kind 2 and
     * BleScanResultCollector for kind 3; onTransact casts it to that type without a check.
     */
    public final Object target;

    /** The GATT write callback (kind 1): target gets the write's status. */
    public SmartTagCallbackStub(Function1 callback, int kind) {
        this.kind = kind;
        this.target = callback;
        // With the descriptor attached, queryLocalInterface with this name returns this object in
        // the same process instead of a proxy.
        attachInterface(this, "com.samsung.android.oneconnect.smarttag.service.IGattWriteCallback");
    }

    /** The characteristic read callback (kind 2): target gets the characteristic and its value. */
    public SmartTagCallbackStub(Function2 callback) {
        this.kind = 2;
        this.target = callback;
        attachInterface(this, "com.samsung.android.oneconnect.smarttag.service.IGattReadCallback");
    }

    /**
     * The scan result callback (kind 3): each result is stored in the collector and passed to its
     * listeners.
     */
    public SmartTagCallbackStub(BleScanResultCollector collector) {
        this.kind = 3;
        this.target = collector;
        attachInterface(this, "com.samsung.android.oneconnect.smarttag.service.IScanResultCallback");
    }

    /** The RSSI callback (kind 4): target gets the tag's RSSI. */
    public SmartTagCallbackStub(Function1 rssiListener, boolean rssi) {
        this.kind = 4;
        this.target = rssiListener;
        attachInterface(this, "com.samsung.android.oneconnect.smarttag.service.IGattRssiCallback");
    }

    /**
     * The stub is its own local binder, so it returns itself.
     */
    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // True when the call is handled here; otherwise it takes whatever Binder.onTransact
        // returns.
        boolean Event = true;
        switch (this.kind) {
            case 1 /*1*/:
                // Only user call codes, FIRST_CALL_TRANSACTION to LAST_CALL_TRANSACTION, carry the
                // interface token; enforceInterface reads it and throws SecurityException when it
                // names another interface.
                if (code >= 1 && code <= 16777215) {
                    data.enforceInterface("com.samsung.android.oneconnect.smarttag.service.IGattWriteCallback");
                }
                // INTERFACE_TRANSACTION asks which interface this binder implements, so the reply
                // is just the descriptor.
                if (code != IBinder.INTERFACE_TRANSACTION) {
                    switch (code) {
                        // Code 1 carries one int, the write's status, passed straight to the
                        // callback.
                        case 1 /*1*/:
                            ((Function1) this.target).invoke(data.readInt());
                            reply.writeNoException();
                            break;
                        default:
                            // Binder.onTransact handles its own system codes and returns false for
                            // codes it does not know.
                            Event = super.onTransact(code, data, reply, flags);
                            break;
                    }
                } else {
                    reply.writeString("com.samsung.android.oneconnect.smarttag.service.IGattWriteCallback");
                }
                return Event;
            case 2 /*2*/:
                if (code >= 1 && code <= 16777215) {
                    data.enforceInterface("com.samsung.android.oneconnect.smarttag.service.IGattReadCallback");
                }
                if (code != IBinder.INTERFACE_TRANSACTION) {
                    switch (code) {
                        case 1 /*1*/:
                            // Read in the order the sender wrote them: the characteristic first,
                            // then its value.
                            String characteristics = data.readString();
                            String value = data.readString();
                            Logger2.d("CoreAdapterImpl", "fetchAttribute.onCharacteristicRead", "characteristics: " + characteristics + ", value: " + value);
                            ((Function2) this.target).invoke(characteristics, value);
                            reply.writeNoException();
                            break;
                        default:
                            Event = super.onTransact(code, data, reply, flags);
                            break;
                    }
                } else {
                    reply.writeString("com.samsung.android.oneconnect.smarttag.service.IGattReadCallback");
                }
                return Event;
            case 3 /*3*/:
                if (code >= 1 && code <= 16777215) {
                    data.enforceInterface("com.samsung.android.oneconnect.smarttag.service.IScanResultCallback");
                }
                if (code != IBinder.INTERFACE_TRANSACTION) {
                    switch (code) {
                        case 1 /*1*/:
                            // The reads must follow the sender's parcel layout exactly: id,
                            // battery code, BLE MAC, status flag, RSSI, then one more int that is
                            // read and dropped.
                            String id = data.readString();
                            int battery = data.readInt();
                            String bleMac = data.readString();
                            int statusFlag = data.readInt();
                            int rssiSum = data.readInt();
                            data.readInt();
                            BleScanResultCollector collector = (BleScanResultCollector) this.target;
                            LinkedHashMap results = collector.results;
                            // Every result without an id is stored under the same key, so a later
                            // one replaces the earlier.
                            if (id == null) {
                                id = "no_id";
                            }
                            // Battery codes 0 to 3 give VeryLow, Low, Medium and Full; any other
                            // code, such as 5, leaves the level null.
                            BatteryLevel batteryLevel = battery == 0 ? BatteryLevel.VeryLow : battery == 1 ? BatteryLevel.Low : battery == 2 ? BatteryLevel.Medium : battery == 3 ? BatteryLevel.Full : null;
                            if (bleMac == null) {
                                bleMac = "";
                            }
                            // Only a status flag of exactly 1 becomes true; 0, 2 or any other
                            // value gives false.
                            BleScanResult scanResult = new BleScanResult(id, statusFlag == 1, batteryLevel, bleMac, rssiSum);
                            // A later result for the same id replaces the stored one, and the
                            // LinkedHashMap keeps that id's original insertion position.
                            results.put(id, scanResult);
                            // The loop walks the copy-on-write list's snapshot, so listeners added
                            // or removed while it runs do not disturb this pass.
                            for (TaggedValue listener2 : (CopyOnWriteArrayList<TaggedValue>) collector.listeners) {
                                // Each listener reads the entry just stored under this id back
                                // from the shared map rather than using the local object, and a
                                // null entry skips that listener.
                                BleScanResult scanResult2 = (BleScanResult) results.get(scanResult.id);
                                if (scanResult2 != null) {
                                    // Kind 0 hands the result to its listener (a nearby device keeps
                                    // its UWB token). Other kinds look up the matching scanning device
                                    // in a SearchingOperations.
                                    switch (listener2.kind) {
                                        case 0 /*0*/:
                                            ((Function1) listener2.value).invoke(scanResult2);
                                            break;
                                        default:
                                            SearchingOperations operations = (SearchingOperations) listener2.value;
                                            ScanningDevice scanningDevice = null;
                                            // Takes the first device whose id equals the scan
                                            // result's id; Intrinsics.areEqual also treats two
                                            // null ids as equal.
                                            for (Object candidate : operations.getDevices()) {
                                                if (Intrinsics.areEqual(((ScanningDevice) candidate).getDeviceId(), scanResult2.id)) {
                                                    scanningDevice = (ScanningDevice) candidate;
                                                    break;
                                                }
                                            }
                                            if (scanningDevice != null) {
                                                int connectionState = operations.connectionManager.getConnectionState(scanningDevice.getDeviceId());
                                                StringBuilder sb = new StringBuilder("scanningDevice Id: ");
                                                sb.append(DeviceIdMasker.mask(scanningDevice.getDeviceId(), false));
                                                sb.append(", onStateChanged: ");
                                                sb.append(ErrorCodeHelpers.connectionStateName(connectionState));
                                                Logger2.d("SearchingOperationsImpl", "nearbyPacketListener", sb.toString());
                                                // Any state but 3 launches ScanStartLambda for the
                                                // device, so a device reporting state 3 gets no
                                                // launch from this result.
                                                if (connectionState != 3) {
                                                    ScanStartLambda.Companion.launch(operations, scanningDevice);
                                                }
                                            }
                                            break;
                                    }
                                }
                            }
                            // Written only after every listener has returned; an exception thrown
                            // by a listener leaves onTransact before this point.
                            reply.writeNoException();
                            break;
                        default:
                            Event = super.onTransact(code, data, reply, flags);
                            break;
                    }
                } else {
                    reply.writeString("com.samsung.android.oneconnect.smarttag.service.IScanResultCallback");
                }
                return Event;
            case 4 /*4*/:
                if (code >= 1 && code <= 16777215) {
                    data.enforceInterface("com.samsung.android.oneconnect.smarttag.service.IGattRssiCallback");
                }
                if (code != IBinder.INTERFACE_TRANSACTION) {
                    switch (code) {
                        // Code 1 carries one int, the tag's RSSI, passed straight to the listener.
                        case 1 /*1*/:
                            ((Function1) this.target).invoke(data.readInt());
                            reply.writeNoException();
                            break;
                        default:
                            Event = super.onTransact(code, data, reply, flags);
                            break;
                    }
                } else {
                    reply.writeString("com.samsung.android.oneconnect.smarttag.service.IGattRssiCallback");
                }
                return Event;
            // A kind outside 1 to 4 serves no interface, so every code, including
            // INTERFACE_TRANSACTION, goes to Binder's default handling.
            default:
                return super.onTransact(code, data, reply, flags);
        }
    }
}
