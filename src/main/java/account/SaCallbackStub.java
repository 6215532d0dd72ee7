/*
 * Serves several binder callback interfaces with one class. The constructor that is called fixes
 * kind, stores the receiver in target and attaches the matching interface descriptor; onTransact
 * then switches on kind to read each incoming parcel and forward its values. Kind 0 keeps a map
 * from BleScanListener keys to ListenerEntry objects, maintained by registerListener and
 * removeListener. Its access-token, auth-code and required-consent calls each look up their entry,
 * remove it and resume the entry's callback with the bundle, request id and success flag; if no
 * entry is registered first, only an error is logged. The other kinds pass GATT read and write
 * results, scan results, RSSI, ring state, wearable command results and finding-option results to
 * their targets.
 */
package account;

import coroutines.CoroutineDispatcher;

import coroutines.CoroutineLauncher;

import flow.StateFlowImpl;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.lifecycle.MutableLiveData;

import app.error.ErrorCodeHelpers;
import app.find.coroutine.NearbyEventHandler;
import app.find.nearby.NearbyDevice;
import app.find.nearby.ScanStartLambda;
import app.find.nearby.SearchingOperations;
import app.find.nearby.TaggedValue;
import app.find.pathfinder.NearbyDeviceFmeGatt;
import app.finddevice.model.BatteryLevel;
import app.finddevice.model.BleScanResult;
import app.log.Logger2;
import app.util2.HelperUtils;
import app.attrs.SdkUtils;
import logging.Logger;
import repository.SaAccountRepository;
import result.Failure;
import result.ResultWrapper;
import holders.ActionHolder;
import ring.RingStateCallback;
import scan.BleScanResultCollector;
import options.FindingOptionCallback;
import callbacks.CameraChangeListener;
import internal.GattWriteCallback;
import internal.Intrinsics;
import text.StringFormatter;
import ack.AckSender;

import com.samsung.android.sdk.find.internal.nearbyservice.operations.searching.ScanningDevice;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Each instance serves one callback registration; kind and target are set once in a constructor
 * and never change afterwards.
 */
public final class SaCallbackStub extends Binder implements IInterface {
    // Selects which AIDL callback interface this binder implements.
    public final int kind;
    /**
     * Its type depends on kind: HashMap for 0, GattWriteCallback for 1, NearbyEventHandler for 2,
     * BleScanResultCollector for 3, NearbyDevice for 4, RingStateCallback for 5, ActionHolder for
     * 6, CameraChangeListener for 7 and FindingOptionCallback for 8. onTransact casts it without
     * checking, so a mismatch ends in a ClassCastException.
     */
    public final Object target;

    /**
     * attachInterface makes queryLocalInterface return this object for the given descriptor;
     * onTransact enforces the same descriptor on incoming calls.
     */
    public SaCallbackStub(NearbyEventHandler callback) {
        this.kind = 2;
        this.target = callback;
        attachInterface(this, "com.samsung.android.oneconnect.smarttag.service.IGattReadCallback");
    }

    public SaCallbackStub(BleScanResultCollector collector) {
        this.kind = 3;
        this.target = collector;
        attachInterface(this, "com.samsung.android.oneconnect.smarttag.service.IScanResultCallback");
    }

    public SaCallbackStub(NearbyDevice device) {
        this.kind = 4;
        this.target = device;
        attachInterface(this, "com.samsung.android.oneconnect.smarttag.service.IGattRssiCallback");
    }

    /**
     * Callers should pass 1 or 7. onTransact dispatches on the stored kind, so any other value
     * would send calls into a branch that casts target to a different type. For every value except
     * 7, the listener is cast to GattWriteCallback here and throws at once if it is not one.
     */
    public SaCallbackStub(CameraChangeListener callback, int kind) {
        this.kind = kind;
        switch (kind) {
            case 7 /*7*/:
                this.target = callback;
                attachInterface(this, "com.samsung.android.fme.plugin.WearableCommandResultCallback");
                return;
            default:
                this.target = (GattWriteCallback) callback;
                attachInterface(this, "com.samsung.android.oneconnect.smarttag.service.IGattWriteCallback");
                return;
        }
    }

    public SaCallbackStub(ActionHolder bleRssiCallback) {
        this.kind = 6;
        this.target = bleRssiCallback;
        attachInterface(this, "com.samsung.android.fme.plugin.ble.BleRssiCallback");
    }

    public SaCallbackStub(FindingOptionCallback callback) {
        this.kind = 8;
        this.target = callback;
        attachInterface(this, "com.samsung.android.fme.plugin.IFindingOptionSettingCallback");
    }

    public SaCallbackStub(RingStateCallback callback) {
        this.kind = 5;
        this.target = callback;
        attachInterface(this, "com.samsung.android.fme.plugin.ble.RingStateMonitoringCallback");
    }

    /**
     * Kind 0 starts with an empty map; its entries come only from registerListener.
     */
    public SaCallbackStub() {
        this.kind = 0;
        attachInterface(this, "com.msc.sa.aidl.ISACallback");
        this.target = new HashMap<>();
    }

    /**
     * Only valid for kind 0, because target is cast to HashMap. A key may hold at most one live
     * entry: a second registration fails until the first is removed, either by removeListener or
     * when onTransact consumes the entry.
     */
    public void registerListener(BleScanListener listener, ListenerEntry callbackListener) {
        try {
            HashMap listeners = (HashMap) this.target;
            if (listeners.get(listener) != null) {
                // Raised as a plain Throwable and rethrown unchanged through sneakyThrow, so the
                // caller receives this exact object rather than a wrapper.
                throw new Throwable("CallbackListener is still alive. Type = " + listener);
            }
            listeners.put(listener, callbackListener);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final IBinder asBinder() {
        switch (this.kind) {
            default:
                return this;
        }
    }

    /**
     * BleScanListener.All empties the whole map; any other key removes only that entry, and
     * removing a key that is absent changes nothing.
     */
    public void removeListener(BleScanListener listener) {
        HashMap listeners = (HashMap) this.target;
        if (listener == BleScanListener.All) {
            listeners.clear();
        } else {
            listeners.remove(listener);
        }
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // 1598968902 is IBinder.INTERFACE_TRANSACTION; 1..16777215 is the range of user transaction codes.
        Bundle bundle = null;
        boolean flag;
        // Return value for every branch: it stays true for handled codes and the descriptor query,
        // and takes the superclass result for unknown codes.
        boolean Event = true;
        switch (this.kind) {
            // Kind 0 checks the interface token inside each case rather than up front. Codes 1, 4
            // and 9 drive listeners; codes 2, 3, 5–8 and 10 only consume their arguments and
            // acknowledge the call.
            case 0 /*0*/:
                if (code != 1598968902) {
                    switch (code) {
                        case 1 /*1*/:
                            data.enforceInterface("com.msc.sa.aidl.ISACallback");
                            // Parcel layout: request id, then a success int where nonzero means
                            // true, then a presence int where nonzero means a Bundle follows. For
                            // example, 7, 1, 0 yields requestId 7, flag true and a null bundle.
                            int requestId = data.readInt();
                            flag = data.readInt() != 0;
                            if (data.readInt() != 0) {
                                bundle = Bundle.CREATOR.createFromParcel(data);
                            }
                            // The entry must have kind 0 to be acted on; an entry of any other
                            // kind is ignored silently, though the reply is still written.
                            ListenerEntry listener = (ListenerEntry) ((HashMap) this.target).get(BleScanListener.AccessToken);
                            Logger2 logger;
                            if (listener != null) {
                                switch (listener.kind) {
                                    case 0 /*0*/:
                                        logger = Logger2.INSTANCE;
                                        SaAccountRepository.logFlag("success=", "SAServiceConnection", "onReceiveAccessToken", flag);
                                        // Removing the entry before resuming makes it one-shot and
                                        // lets the next registerListener for this key succeed
                                        // instead of throwing.
                                        listener.repository.callbackStub.removeListener(BleScanListener.AccessToken);
                                        // The bundle may be null here when the presence int was
                                        // zero.
                                        listener.callback.resumeWith(new ObtaZoViewModel(bundle, requestId, flag));
                                        break;
                                    default:
                                        break;
                                }
                            } else {
                                logger = Logger2.INSTANCE;
                                Logger2.logError("SACallback", "onReceiveAccessToken", "Listener wat not registered ");
                            }
                            // Written whether or not a listener was found, so the remote call
                            // always completes normally.
                            reply.writeNoException();
                            break;
                        case 2 /*2*/:
                            data.enforceInterface("com.msc.sa.aidl.ISACallback");
                            // These codes have no handler, but their arguments are still read,
                            // which consumes the parcel in the same layout as the handled codes.
                            data.readInt();
                            data.readInt();
                            if (data.readInt() != 0) {
                                Bundle.CREATOR.createFromParcel(data);
                            }
                            reply.writeNoException();
                            break;
                        case 3 /*3*/:
                            data.enforceInterface("com.msc.sa.aidl.ISACallback");
                            data.readInt();
                            data.readInt();
                            if (data.readInt() != 0) {
                                Bundle.CREATOR.createFromParcel(data);
                            }
                            reply.writeNoException();
                            break;
                        case 4 /*4*/:
                            data.enforceInterface("com.msc.sa.aidl.ISACallback");
                            requestId = data.readInt();
                            flag = data.readInt() != 0;
                            if (data.readInt() != 0) {
                                bundle = Bundle.CREATOR.createFromParcel(data);
                            }
                            // Same flow as the access-token case, but keyed by AuthCode and
                            // requiring an entry of kind 1.
                            listener = (ListenerEntry) ((HashMap) this.target).get(BleScanListener.AuthCode);
                            if (listener != null) {
                                switch (listener.kind) {
                                    case 1 /*1*/:
                                        logger = Logger2.INSTANCE;
                                        SaAccountRepository.logFlag("success=", "SAServiceConnection", "onReceiveAuthCode", flag);
                                        listener.repository.callbackStub.removeListener(BleScanListener.AuthCode);
                                        listener.callback.resumeWith(new ObtaZoViewModel(bundle, requestId, flag));
                                        break;
                                    default:
                                        break;
                                }
                            } else {
                                logger = Logger2.INSTANCE;
                                Logger2.logError("SACallback", "onReceiveAuthCode", "Listener wat not registered ");
                            }
                            reply.writeNoException();
                            break;
                        case 5 /*5*/:
                            data.enforceInterface("com.msc.sa.aidl.ISACallback");
                            data.readInt();
                            data.readInt();
                            if (data.readInt() != 0) {
                                Bundle.CREATOR.createFromParcel(data);
                            }
                            reply.writeNoException();
                            break;
                        case 6 /*6*/:
                            data.enforceInterface("com.msc.sa.aidl.ISACallback");
                            data.readInt();
                            data.readInt();
                            if (data.readInt() != 0) {
                                Bundle.CREATOR.createFromParcel(data);
                            }
                            reply.writeNoException();
                            break;
                        case 7 /*7*/:
                            data.enforceInterface("com.msc.sa.aidl.ISACallback");
                            data.readInt();
                            data.readInt();
                            if (data.readInt() != 0) {
                                Bundle.CREATOR.createFromParcel(data);
                            }
                            reply.writeNoException();
                            break;
                        case 8 /*8*/:
                            data.enforceInterface("com.msc.sa.aidl.ISACallback");
                            data.readInt();
                            data.readInt();
                            if (data.readInt() != 0) {
                                Bundle.CREATOR.createFromParcel(data);
                            }
                            reply.writeNoException();
                            break;
                        case 9 /*9*/:
                            data.enforceInterface("com.msc.sa.aidl.ISACallback");
                            requestId = data.readInt();
                            flag = data.readInt() != 0;
                            if (data.readInt() != 0) {
                                bundle = Bundle.CREATOR.createFromParcel(data);
                            }
                            // Here the rule is reversed: entries of kind 0 or 1 are skipped, and
                            // any other kind resumes the callback.
                            listener = (ListenerEntry) ((HashMap) this.target).get(BleScanListener.RequiredConsent);
                            if (listener != null) {
                                switch (listener.kind) {
                                    case 0 /*0*/:
                                    case 1 /*1*/:
                                        break;
                                    default:
                                        logger = Logger2.INSTANCE;
                                        SaAccountRepository.logFlag("success=", "SAServiceConnection", "onReceiveRequiredConsent", flag);
                                        listener.repository.callbackStub.removeListener(BleScanListener.RequiredConsent);
                                        listener.callback.resumeWith(new ObtaZoViewModel(bundle, requestId, flag));
                                        break;
                                }
                            } else {
                                logger = Logger2.INSTANCE;
                                Logger2.logError("SACallback", "onReceiveRequiredConsent", "Listener wat not registered ");
                            }
                            reply.writeNoException();
                            break;
                        case 10 /*10*/:
                            data.enforceInterface("com.msc.sa.aidl.ISACallback");
                            data.readInt();
                            data.readInt();
                            if (data.readInt() != 0) {
                                Bundle.CREATOR.createFromParcel(data);
                            }
                            reply.writeNoException();
                            break;
                        default:
                            // Binder.onTransact handles the system codes it knows and returns
                            // false for anything else.
                            Event = super.onTransact(code, data, reply, flags);
                            break;
                    }
                } else {
                    // Answers the descriptor query; Event stays true.
                    reply.writeString("com.msc.sa.aidl.ISACallback");
                }
                return Event;
            case 1 /*1*/:
                // From kind 1 on, the token is enforced once for every user-range code before
                // dispatch. The descriptor query code lies outside this range, so it skips the
                // check.
                if (code >= 1 && code <= 16777215) {
                    data.enforceInterface("com.samsung.android.oneconnect.smarttag.service.IGattWriteCallback");
                }
                if (code != 1598968902) {
                    switch (code) {
                        case 1 /*1*/:
                            ((CameraChangeListener) ((GattWriteCallback) this.target)).onResult(data.readInt());
                            reply.writeNoException();
                            break;
                        default:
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
                if (code != 1598968902) {
                    switch (code) {
                        case 1 /*1*/:
                            // Two strings, the characteristic and its value, either of which may
                            // be null; both are logged and then passed to the handler.
                            String characteristics = data.readString();
                            String value = data.readString();
                            Logger.d("CoreAdapterImpl", "fetchAttribute.onCharacteristicRead", StringFormatter.concat("characteristics: ", characteristics, ", value: ", value));
                            ((NearbyEventHandler) this.target).invoke(characteristics, value);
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
                if (code != 1598968902) {
                    switch (code) {
                        case 1 /*1*/:
                            // Parcel layout: id, battery level, MAC, status, RSSI, then one more
                            // int that is read only to consume it.
                            String id = data.readString();
                            int battery = data.readInt();
                            String bleMac = data.readString();
                            int statusFlag = data.readInt();
                            int rssiSum = data.readInt();
                            data.readInt();
                            BleScanResultCollector collector = (BleScanResultCollector) this.target;
                            LinkedHashMap results = collector.results;
                            // Every result with a null id shares the single "no_id" entry, so each
                            // one replaces the previous.
                            if (id == null) {
                                id = "no_id";
                            }
                            // 0 through 3 map to VeryLow, Low, Medium and Full; any other value
                            // gives a null level.
                            BatteryLevel batteryLevel = battery == 0 ? BatteryLevel.VeryLow : battery == 1 ? BatteryLevel.Low : battery == 2 ? BatteryLevel.Medium : battery == 3 ? BatteryLevel.Full : null;
                            if (bleMac == null) {
                                bleMac = "";
                            }
                            // Only status 1 counts as true. put replaces an earlier result for the
                            // same id, and a LinkedHashMap keeps that id's original position when
                            // its value is replaced.
                            BleScanResult scanResult = new BleScanResult(id, statusFlag == 1, batteryLevel, bleMac, rssiSum);
                            results.put(id, scanResult);
                            // Iterating a CopyOnWriteArrayList walks a snapshot, so listeners
                            // added or removed during this loop do not disturb it.
                            for (TaggedValue listener2 : (CopyOnWriteArrayList<TaggedValue>) collector.listeners) {
                                BleScanResult scanResult2 = (BleScanResult) results.get(scanResult.id);
                                if (scanResult2 != null) {
                                    // For kind 0 the payload is a NearbyDevice, updated only when
                                    // its id equals the result's id; every other kind carries
                                    // SearchingOperations.
                                    switch (listener2.kind) {
                                        case 0 /*0*/:
                                            NearbyDevice nearbyDevice = (NearbyDevice) listener2.payload;
                                            if (scanResult2.id.equals(nearbyDevice.deviceId)) {
                                                nearbyDevice.setUwbToken(scanResult2);
                                            }
                                            break;
                                        default:
                                            SearchingOperations operations = (SearchingOperations) listener2.payload;
                                            ScanningDevice scanningDevice = null;
                                            // Takes the first scanning device whose id matches;
                                            // when none matches, nothing more happens for this
                                            // listener.
                                            for (Object candidate : operations.scanningDevices) {
                                                if (Intrinsics.areEqual(((ScanningDevice) candidate).getDeviceId(), scanResult2.id)) {
                                                    scanningDevice = (ScanningDevice) candidate;
                                                    break;
                                                }
                                            }
                                            if (scanningDevice != null) {
                                                int connectionState = operations.connectionManager.getConnectionState(scanningDevice.getDeviceId());
                                                StringBuilder sb = new StringBuilder("scanningDevice Id: ");
                                                // The device id is masked before it is logged.
                                                sb.append(AckSender.maskId(scanningDevice.getDeviceId()));
                                                sb.append(", onStateChanged: ");
                                                sb.append(ErrorCodeHelpers.connectionStateName(connectionState));
                                                Logger.d("SearchingOperationsImpl", "nearbyPacketListener", sb.toString());
                                                // Every state except 3 launches ScanStartLambda on a
                                                // scope built from the IO dispatcher.
                                                if (connectionState != 3) {
                                                    CoroutineLauncher.launch(CoroutineLauncher.scopeOf((CoroutineDispatcher) operations.dispatchers.io), null, null, new ScanStartLambda(operations, scanningDevice, null, 0), 3);
                                                }
                                            }
                                            break;
                                    }
                                }
                            }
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
                if (code != 1598968902) {
                    switch (code) {
                        case 1 /*1*/:
                            ((NearbyDevice) this.target).rssiPostProcessor.rssi.postValue(data.readInt());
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
            case 5 /*5*/:
                // Cast before the code is checked, so a wrong target type fails even for the
                // descriptor query.
                RingStateCallback ringStateCallback = (RingStateCallback) this.target;
                if (code >= 1 && code <= 16777215) {
                    data.enforceInterface("com.samsung.android.fme.plugin.ble.RingStateMonitoringCallback");
                }
                if (code != 1598968902) {
                    switch (code) {
                        case 1 /*1*/:
                            // Only code 1 changes state, by pushing the new ringing value into the
                            // owner's ringingState flow; codes 2 and 3 only log their mute flags.
                            flag = data.readInt() != 0;
                            Logger2 logger3 = Logger2.INSTANCE;
                            Logger2.logDebug("FmmSearchServiceImpl", "onRingStateChanged", " - " + flag);
                            SaAccountRepository.logFlag("ringing : ", "NearbyDeviceFmeGatt", "onRingStatusChanged", flag);
                            StateFlowImpl ringingState = ((NearbyDeviceFmeGatt) ringStateCallback.owner).ringingState;
                            Boolean ringing = flag;
                            ringingState.updateState(null, ringing);
                            reply.writeNoException();
                            break;
                        case 2 /*2*/:
                            flag = data.readInt() != 0;
                            Logger2 logger5 = Logger2.INSTANCE;
                            Logger2.logDebug("FmmSearchServiceImpl", "onMuteRStateChanged", " - " + flag);
                            reply.writeNoException();
                            break;
                        case 3 /*3*/:
                            flag = data.readInt() != 0;
                            Logger2 logger7 = Logger2.INSTANCE;
                            Logger2.logDebug("FmmSearchServiceImpl", "onMuteLStateChanged", " - " + flag);
                            reply.writeNoException();
                            break;
                        default:
                            Event = super.onTransact(code, data, reply, flags);
                            break;
                    }
                } else {
                    reply.writeString("com.samsung.android.fme.plugin.ble.RingStateMonitoringCallback");
                }
                return Event;
            case 6 /*6*/:
                if (code >= 1 && code <= 16777215) {
                    data.enforceInterface("com.samsung.android.fme.plugin.ble.BleRssiCallback");
                }
                if (code == 1598968902) {
                    reply.writeString("com.samsung.android.fme.plugin.ble.BleRssiCallback");
                } else {
                    switch (code) {
                        case 1 /*1*/:
                            int rssiValue = data.readInt();
                            // Reaches the RSSI LiveData through the holder's gatt object and its
                            // statusHolder, then posts the value as in kind 4.
                            MutableLiveData rssi = (MutableLiveData) ((NearbyDeviceFmeGatt) ((ActionHolder) this.target).gatt).statusHolder.rssi;
                            rssi.postValue(rssiValue);
                            reply.writeNoException();
                            break;
                        default:
                            Event = super.onTransact(code, data, reply, flags);
                            break;
                    }
                }
                return Event;
            case 7 /*7*/:
                if (code >= 1 && code <= 16777215) {
                    data.enforceInterface("com.samsung.android.fme.plugin.WearableCommandResultCallback");
                }
                // This branch returns true directly instead of going through Event.
                if (code == 1598968902) {
                    reply.writeString("com.samsung.android.fme.plugin.WearableCommandResultCallback");
                    return true;
                }
                switch (code) {
                    case 1 /*1*/:
                        // The request id is read only to consume it. The result string is taken
                        // from the bundle's "result" key and is null when the bundle is absent or
                        // has no such key.
                        String requestId2 = data.readString();
                        if (data.readInt() != 0) {
                            bundle = Bundle.CREATOR.createFromParcel(data);
                        }
                        Logger2 logger9 = Logger2.INSTANCE;
                        HelperUtils.logParam("param : ", bundle != null ? bundle.getString("result") : null, "FmmWearableServiceImpl", "requestOperation");
                        ((CameraChangeListener) this.target).onResult(bundle != null ? bundle.getString("result") : null);
                        reply.writeNoException();
                        break;
                    default:
                        Event = super.onTransact(code, data, reply, flags);
                        break;
                }
                return Event;
            default:
                // Reached for kind 8; the target is cast before the code is checked.
                FindingOptionCallback findingCallback = (FindingOptionCallback) this.target;
                String requestId3;
                if (code >= 1 && code <= 16777215) {
                    data.enforceInterface("com.samsung.android.fme.plugin.IFindingOptionSettingCallback");
                }
                if (code == 1598968902) {
                    reply.writeString("com.samsung.android.fme.plugin.IFindingOptionSettingCallback");
                } else {
                    switch (code) {
                        case 1 /*1*/:
                            // Success call: request id and one int are consumed, and the callback
                            // resumes with the Boolean flag.
                            requestId3 = data.readString();
                            data.readInt();
                            flag = data.readInt() != 0;
                            findingCallback.resumeWith(new ResultWrapper<>(Boolean.valueOf(flag)));
                            reply.writeNoException();
                            break;
                        case 2 /*2*/:
                            requestId3 = data.readString();
                            data.readInt();
                            // Error call: the error int becomes the exception message, so code 5
                            // yields an Exception with the message "5", and the callback resumes
                            // with a failure built from it.
                            int errorCode = data.readInt();
                            Failure failure = SdkUtils.createFailure(new Exception(String.valueOf(errorCode)));
                            findingCallback.resumeWith(new ResultWrapper<>(failure));
                            reply.writeNoException();
                            break;
                        default:
                            Event = super.onTransact(code, data, reply, flags);
                            break;
                    }
                }
                return Event;
        }
    }

    // Rethrows any throwable unchecked, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic casts are erased, so this cast never fails at run time, and a checked Throwable
        // escapes without being declared. The RuntimeException return type lets callers write
        // "throw sneakyThrow(t)".
        throw (T) thrown;
    }
}
