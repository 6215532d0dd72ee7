/*
 * Implements two Binder callback interfaces in one class, and the constructor that runs decides
 * which one. The two-argument form serves the buddy-info result callback, and the three-argument
 * form serves the BLE connection callback. Remote callers reach onTransact, which checks the
 * interface token and reads the arguments in the order the caller wrote them. Buddy results become
 * a status code for the CommandManager held inside the TaggedCallback. BLE events update the
 * NearbyDeviceFmeGatt that the PermissionDialogController hosts, and may launch a
 * ScannerSuspendLambda. In BLE mode, resultHolder carries the status text from transaction 4 until
 * onDisconnected logs it.
 */
package app.ble;

import android.bluetooth.BluetoothDevice;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.devicedetail.TaggedCallback;
import app.device.plugin.BleMonitoringController;
import app.permission.PermissionDialogController;
import app.find.pathfinder.NearbyDeviceFmeGatt;
import app.find.pathfinder.ScannerSuspendLambda;
import app.finddevice.model.DisconnectionCause;
import app.finddevice.model.NearbyConnection;
import app.log.Logger2;
import app.util2.HelperUtils;

import tabs.BottomTabAdapter;
import errors.ErrorCodeTable;
import coroutine.CoroutineLauncher;
import coroutine.Dispatchers;
import command.CommandManager;
import flow.MutableStateFlow;
import dispatch.CoroutineContextKey;
import dispatch.CoroutineDispatchers;
import sdklog.SdkLog;

import java.util.HashMap;

public final class CallbackStub extends Binder implements IInterface {
    
    // Selects which callback interface this binder implements
    public final int kind; 
    
    /**
     * Holds the BottomTabAdapter when kind is 0 and the PermissionDialogController when kind is 1,
     * and onTransact casts it back by kind, so each constructor must store the matching type.
     */
    public final Object target;
    /**
     * Mutable and shared across transactions: in kind 0 it holds the TaggedCallback from the
     * constructor, while in kind 1 it starts null, is replaced by each setStatus call and is read
     * by onDisconnected.
     */
    public Object resultHolder;

    /**
     * Sets kind 1 so onTransact takes the BLE branch, and registers the BLE connection descriptor
     * so a local queryLocalInterface with that descriptor returns this object.
     */
    public CallbackStub(PermissionDialogController bleHostService, BleMonitoringController bleMonitoringController, BluetoothDevice bluetoothDevice) {
        super();
        this.kind = 1;
        this.target = bleHostService;
        attachInterface(this, "com.samsung.android.fme.plugin.ble.BleConnectionCallback");
    }

    /**
     * Sets kind 0 so onTransact takes the buddy branch, which later casts resultLogger.target to
     * CommandManager, so resultLogger must wrap one.
     */
    public CallbackStub(BottomTabAdapter callback, TaggedCallback resultLogger) {
        super();
        this.kind = 0;
        this.target = callback;
        this.resultHolder = resultLogger;
        attachInterface(this, "com.samsung.android.sdk.mobileservice.social.buddy.IBuddyInfoResultCallback");
    }

    /**
     * Both kinds return the object itself, because this class is the binder.
     */
    @Override
    public final IBinder asBinder() {
        if (this.kind == 0) {
            return this;
        } else {
            return this;
        }
    }

    /**
     * Dispatches first by kind and then by transaction code, and codes it does not handle go to
     * Binder.onTransact, which returns false for codes it does not know.
     */
    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        
        if (this.kind == 0) {
            // --- Block 0 Logic ---
            TaggedCallback logger = (TaggedCallback) this.resultHolder;
            // These casts run before the code is examined, so even a descriptor query fails unless
            // resultHolder is a TaggedCallback whose target is a CommandManager.
            CommandManager service = (CommandManager) logger.target;
            BottomTabAdapter callback = (BottomTabAdapter) this.target;
            
            boolean returnValue;

            // Verify the interface token for standard transaction codes
            if (1 <= code && code < 16777216) {
                // Codes from FIRST_CALL_TRANSACTION (1) through LAST_CALL_TRANSACTION (0x00FFFFFF)
                // are application calls and must carry this descriptor as their token, while
                // system codes above that range skip the check.
                data.enforceInterface("com.samsung.android.sdk.mobileservice.social.buddy.IBuddyInfoResultCallback");
            }

            if (code == 1598968902) { // INTERFACE_TRANSACTION code
                reply.writeString("com.samsung.android.sdk.mobileservice.social.buddy.IBuddyInfoResultCallback");
                returnValue = true;
            } else if (code == 1) {
                // onSuccess logic
                Bundle bundle = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                
                // The Bundle has already been read from the parcel, which keeps the parcel
                // position in step with what the caller wrote.
                callback.log("requestAppUpdateAndLaunchForBuddy onSuccess ");
                
                String methodName = "requestAppUpdateAndLaunch";
                Logger2 instance = Logger2.INSTANCE;
                Logger2.logInfo("BuddySeManager", methodName, "result = " + true);
                
                // Success reaches the CommandManager as status 0.
                service.deliverResult(0);
                reply.writeNoException();
                returnValue = true;
            } else if (code == 2) {
                // onFailure logic
                int code2 = data.readInt();
                // The int error code is read before the message string, and the string may come
                // back null from the parcel.
                String message2 = data.readString();
                
                callback.log("requestAppUpdateAndLaunchForBuddy onFailure : code=[" + code2 + "], message=[" + message2 + "] ");
                
                // Convert the service error code into a common status code
                HashMap codeTable = ErrorCodeTable.codes;
                // Codes listed in ErrorCodeTable map directly, and other codes are classified by
                // prefix only when they print as 8 or 10 characters, while any other length ends
                // at -2.
                int statusCode;
                if (codeTable.containsKey(code2)) {
                    statusCode = (Integer) codeTable.get(code2);
                } else {
                    String codeText = Integer.toString(code2);
                    if (codeText.length() == 8 || codeText.length() == 10) {
                        // Classify by the leading three digits
                        String prefix = Integer.toString(code2).substring(0, 3);
                        try {
                            // For example, 40012345 has 8 digits and prefix 400, giving 100. The
                            // code 50212345 has prefix 502 and gives -4. The code 12345678 has
                            // prefix 123 and gives -2.
                            int prefixValue = Integer.parseInt(prefix);
                            if (prefixValue >= 400 && prefixValue < 500) {
                                statusCode = 100;
                            } else if (prefixValue >= 500) {
                                statusCode = -4;
                            } else {
                                statusCode = -2;
                            }
                        } catch (NumberFormatException e) {
                            // parseInt accepts a leading minus, so a negative code such as
                            // -1234567 parses as prefix -12 and reaches the final else branch
                            // above rather than this one.
                            statusCode = -2;
                        }
                    } else {
                        statusCode = -2;
                    }
                }
                // Logs the raw and converted codes together before the result leaves this branch.
                SdkLog.log("ErrorCodeConvertor", "convertErrorcode : code = [" + code2 + "], ret = [" + statusCode + "]");
                
                callback.log("requestAppUpdateAndLaunchForBuddy onFailure (" + statusCode + ", " + code2 + ", " + message2 + ")");

                Long.toString(code2);
                
                Logger2 logger2Instance = Logger2.INSTANCE;
                Logger2.logInfo("BuddySeManager", "requestAppUpdateAndLaunch", "result = " + false);
                Logger2.logInfo("BuddySeManager", "requestAppUpdateAndLaunch", "commonStatusCodes = " + statusCode + ", message = " + message2);
                
                // The CommandManager gets the converted code, never the raw service code.
                service.deliverResult(statusCode);
                reply.writeNoException();
                returnValue = true;
            } else {
                returnValue = super.onTransact(code, data, reply, flags);
            }

            return returnValue;

        } else {
            // --- Block 1 Logic ---
            PermissionDialogController bleHostService = (PermissionDialogController) this.target;
            boolean returnValue;
            
            if (1 <= code && code < 16777216) {
                // Same token check as the buddy branch, against the BLE connection descriptor
                // instead.
                data.enforceInterface("com.samsung.android.fme.plugin.ble.BleConnectionCallback");
            }

            if (code == 1598968902) { // INTERFACE_TRANSACTION code
                reply.writeString("com.samsung.android.fme.plugin.ble.BleConnectionCallback");
                returnValue = true;
            } else if (code == 1) {
                // onConnected
                String tag = "onConnected";
                Logger2 instance = Logger2.INSTANCE;
                // onConnected only logs, and device state changes happen in onReady and
                // onDisconnected.
                Logger2.logInfo("FmmSearchServiceImpl", "connectGatt", tag);
                
                // getClass() dereferences the host service, so a null target throws
                // NullPointerException before the second log line.
                bleHostService.getClass();
                Logger2.logInfo("NearbyDeviceFmeGatt", tag, "FME GATT connected");
                
                reply.writeNoException();
                returnValue = true;
            } else if (code == 2) {
                // onReady
                String tag = "onReady";
                Logger2 instance = Logger2.INSTANCE;
                Logger2.logInfo("FmmSearchServiceImpl", "connectGatt", tag);
                
                bleHostService.getClass();
                Logger2.logInfo("NearbyDeviceFmeGatt", tag, "FME GATT ready");
                
                // The controller's host must be a NearbyDeviceFmeGatt for this cast to succeed.
                NearbyDeviceFmeGatt nearbyDevice = (NearbyDeviceFmeGatt) bleHostService.host;
                // Setting isRinging here is what later lets onDisconnected launch its own lambda,
                // because that launch is guarded by this flag.
                nearbyDevice.isRinging = true;
                
                CoroutineContextKey context = Dispatchers.defaultContext;
                // Starts a ScannerSuspendLambda for this device with variant 2, in a scope created
                // from the shared dispatcher.
                CoroutineLauncher.launch(CoroutineLauncher.createScope(CoroutineDispatchers.shared), null, null, new ScannerSuspendLambda(nearbyDevice, null, 2), 3);
                
                MutableStateFlow gattState = nearbyDevice.gattStatusState;
                // Publishes connected=true with cause NothingSpecial into the device's
                // gattStatusState.
                NearbyConnection status = new NearbyConnection(true, DisconnectionCause.NothingSpecial); 
                gattState.getClass();
                gattState.updateState(null, status);
                
                reply.writeNoException();
                returnValue = true;
            } else if (code == 3) {
                // onDisconnected
                String tag = "onDisconnected";
                Logger2 instance = Logger2.INSTANCE;
                Logger2.logInfo("FmmSearchServiceImpl", "connectGatt", tag);
                
                // Holds the last string stored by setStatus; before any setStatus it is null and
                // is logged as an empty reason.
                String value = (String) this.resultHolder;
                if (value == null) {
                    value = "";
                }
                
                bleHostService.getClass();
                Logger2.logInfo("NearbyDeviceFmeGatt", tag, "FME GATT disconnected - " + value);
                
                // Clears the connecting flag and the stored BluetoothGatt on every disconnect,
                // whether or not onReady came first.
                NearbyDeviceFmeGatt nearbyDevice = (NearbyDeviceFmeGatt) bleHostService.host;
                nearbyDevice.isGattConnecting = false;
                nearbyDevice.bluetoothGatt = null;
                
                // Only a disconnect that follows onReady launches the variant-1 lambda, and
                // clearing the flag first stops a repeated disconnect from launching it again.
                if (nearbyDevice.isRinging) {
                    nearbyDevice.isRinging = false;
                    CoroutineContextKey context = Dispatchers.defaultContext;
                    CoroutineLauncher.launch(CoroutineLauncher.createScope(CoroutineDispatchers.shared), null, null, new ScannerSuspendLambda(nearbyDevice, null, 1), 3);
                }
                
                reply.writeNoException();
                returnValue = true;
            } else if (code == 4) {
                // setStatus
                String newStatus = data.readString();
                
                Logger2 instance = Logger2.INSTANCE;
                // Logs the received status, concatenated as setStatus(value), under the same tags
                // as the other BLE events.
                HelperUtils.logConcat("setStatus(", newStatus, ")", "FmmSearchServiceImpl", "connectGatt");
                
                // Overwrites any earlier status, and a null string from the parcel is stored as
                // null.
                this.resultHolder = newStatus;
                reply.writeNoException();
                returnValue = true;
            } else {
                returnValue = super.onTransact(code, data, reply, flags);
            }

            return returnValue;
        }
    }
}
