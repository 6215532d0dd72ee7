/*
 * Dispatches two-argument callbacks by kind, with owner cast to a different type for each kind:
 * push actions on an StDeviceResourceProvider (0), view bounds on a FloatingBaseLayout (1), a
 * characteristic read completing a PendingContinuation (2), nearby connection-state changes fanned
 * out through a ConnectionManager (3), and ring-state changes on a MultiTypeHandler's dialog view
 * model (4) or on a MultiTypeDelegate (any other kind). Kind and owner must match, or the first
 * call fails with ClassCastException. Every branch returns Unit, and slow work is launched on
 * background coroutine scopes rather than run on the caller's thread.
 */
package app.find.coroutine;

import android.graphics.Rect;
import android.view.View;

import com.samsung.android.app.find.core.model.device.RingState;
import com.samsung.android.sdk.find.internal.nearbyservice.operations.searching.ScanningDevice;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import ack.AckSender;
import app.find.async.SuspendingTask;
import app.attrs.SdkUtils;
import app.find.compat.MultiTypeDelegate;
import app.connection2.ConnectionManager;
import connlisteners.ConnectionListener;
import connlisteners.ListenerRegistry;
import connstate.ConnectionStateStore;
import connstatus.ConnectionStatus;
import enums.StateArrays;
import app.error.ErrorCodeHelpers;
import app.error.NearbyErrorCode;
import exceptions.NearbyException;
import bririlor.FloatingBaseLayout;
import app.find.items.ItemRingDialogViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import launch.AsyncDispatcher;
import launch.CoroutineLauncher;
import launch.PendingContinuation;
import app.location.MultiTypeHandler;
import app.finddevice.model.DisconnectionCause;
import model.NearbyState;
import app.find.nearby.NearbyDevice;
import app.find.nearby.ScanStartLambda;
import app.find.nearby.SearchingOperations;
import nearbycallbacks.NearbyStateCallback;
import app.find.network.ContinuationDispatcher;
import sdklog.SdkLog;
import app.util2.HelperUtils;

public final class NearbyEventHandler extends Lambda implements Function2 {
    public final int kind;
    public final Object owner;

    public NearbyEventHandler(Object obj, int i) {
        super(2);
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                invoke((PushAction) obj, (String) obj2);
                return unit;
            case 1:
                invoke((View) obj, (Rect) obj2);
                return unit;
            case 2:
                String str = (String) obj;
                String str2 = (String) obj2;
                PendingContinuation continuation = (PendingContinuation) this.owner;
                boolean z = SdkLog.loggingEnabled;
                SdkLog.debug("CommandManagerImpl", "fetchAttribute.onCharacteristicRead", str + ", " + str2);
                Unit resumed = null;
                // A non-null read value resumes the waiting caller with that value. A null value
                // leaves resumed null, so the caller is resumed with a
                // NearbyException(OperationFailed) failure instead. Each call resumes the
                // continuation exactly once.
                if (str2 != null) {
                    continuation.resumeWith(str2);
                    resumed = unit;
                }
                if (resumed == null) {
                    continuation.resumeWith(SdkUtils.toFailure(new NearbyException(NearbyErrorCode.OperationFailed)));
                }
                return unit;
            case 3:
                invoke((String) obj, ((Number) obj2).intValue());
                return unit;
            case 4:
                invoke(((Number) obj).intValue(), (String) obj2);
                return unit;
            default:
                updateDelegateRingState(((Number) obj).intValue(), (String) obj2);
                return unit;
        }
    }

    /**
     * Hands the push work to SuspendingTask variant 5 on the provider's background dispatcher and
     * returns at once; it does not wait for that work to finish.
     */
    private void invoke(PushAction pushAction, String str) {
        Intrinsics.checkNotNullParameter(pushAction, "action");
        Intrinsics.checkNotNullParameter(str, "deviceId");
        StDeviceResourceProvider stDeviceResourceProvider = (StDeviceResourceProvider) this.owner;
        CoroutineLauncher.launch(CoroutineLauncher.scopeOf((AsyncDispatcher) stDeviceResourceProvider.dispatchers.background), null, null, new SuspendingTask(pushAction, str, stDeviceResourceProvider, null, 5), 3);
    }

    private void invoke(View view, Rect rect) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(rect, "rect");
        // Only views already registered in viewRects get their bounds replaced. An unknown view is
        // ignored, so this path never adds keys.
        Map map = ((FloatingBaseLayout) this.owner).viewRects;
        if (map.containsKey(view)) {
            map.put(view, rect);
        }
    }

    /**
     * Handles a nearby state change reported as integer code i for device str. The code is
     * resolved by scanning StateArrays.values(3) for the entry whose ErrorCodeHelpers.toIndex
     * equals i; when none matches, the loop yields 0, which is replaced by state 3. The same
     * lookup is repeated for logging, for the connected check and once per listener, and each
     * repeat yields the same state.
     */
    private void invoke(String str, int i) {
        Intrinsics.checkNotNullParameter(str, "did");
        ConnectionManager connectionManager = (ConnectionManager) this.owner;
        ConnectionStateStore stateStore = connectionManager.stateStore;
        stateStore.getClass();
        // Only devices the state store already tracks are logged and possibly marked connected.
        // The listeners below are notified whether or not the device is tracked.
        if (((LinkedHashMap) stateStore.states).containsKey(str)) {
            boolean z = SdkLog.loggingEnabled;
            String maskedId = AckSender.mask(str);
            int[] values = StateArrays.values(3);
            int length = values.length;
            int i5 = 0;
            int state;
            while (true) {
                if (i5 >= length) {
                    state = 0;
                    break;
                }
                state = values[i5];
                if (ErrorCodeHelpers.toIndex(state) == i) {
                    break;
                }
                i5++;
            }
            SdkLog.info("ConnectionManagerImpl", "onNearbyStateChanged", maskedId + ",  " + i + " - " + ErrorCodeHelpers.connectionStateName(state == 0 ? 3 : state));
            int[] values2 = StateArrays.values(3);
            int length2 = values2.length;
            int i11 = 0;
            int state2;
            while (true) {
                if (i11 >= length2) {
                    state2 = 0;
                    break;
                }
                state2 = values2[i11];
                if (ErrorCodeHelpers.toIndex(state2) == i) {
                    break;
                }
                i11++;
            }
            // Resolved state 1 marks the device Connected, clears its connecting flag and notifies
            // connection observers; any other state leaves the store unchanged. Example: if i
            // matches no entry, the state falls back to 3 and nothing is written.
            if ((state2 == 0 ? 3 : state2) == 1) {
                stateStore.getClass();
                ((LinkedHashMap) stateStore.states).put(str, ConnectionStatus.Connected);
                ((LinkedHashMap) stateStore.connectingFlags).put(str, Boolean.FALSE);
                stateStore.notifyConnection(str, true, null);
            }
        }
        // Every registered listener sees the change, and each listener's kind picks how its target
        // reacts.
        for (ConnectionListener connectionListener : (ArrayList<ConnectionListener>) connectionManager.listeners) {
            int[] values3 = StateArrays.values(3);
            int length3 = values3.length;
            int i13 = 0;
            int state3;
            while (true) {
                if (i13 >= length3) {
                    state3 = 0;
                    break;
                }
                state3 = values3[i13];
                if (ErrorCodeHelpers.toIndex(state3) == i) {
                    break;
                }
                i13++;
            }
            if (state3 == 0) {
                state3 = 3;
            }
            Object obj = connectionListener.target;
            switch (connectionListener.kind) {
                case 0: {
                    Intrinsics.checkNotNullParameter(str, "deviceId");
                    HelperUtils.checkNotNull(state3, "state");
                    for (NearbyStateCallback nearbyStateCallback : (ArrayList<NearbyStateCallback>) ((ListenerRegistry) obj).listeners) {
                        int ordinal = StateArrays.ordinal(state3);
                        // Ordinal 0 maps to Connected, ordinal 1 to Nearby, and any other ordinal
                        // to OutOfRange before each registry callback is told.
                        nearbyStateCallback.onStateChanged(str, ordinal != 0 ? ordinal != 1 ? NearbyState.OutOfRange : NearbyState.Nearby : NearbyState.Connected);
                    }
                    break;
                }
                case 1: {
                    Intrinsics.checkNotNullParameter(str, "deviceId");
                    HelperUtils.checkNotNull(state3, "state");
                    NearbyDevice nearbyDevice = (NearbyDevice) obj;
                    String deviceId = nearbyDevice.deviceId;
                    // A NearbyDevice listener reacts only to its own device id; events for other
                    // ids are skipped.
                    if (Intrinsics.areEqual(deviceId, str)) {
                        boolean z2 = SdkLog.loggingEnabled;
                        SdkLog.debug("NearbyDeviceImpl", "onNearbyStateChanged", "did:(" + AckSender.mask(str) + ") -> " + ErrorCodeHelpers.connectionStateName(state3));
                        SdkLog.info("NearbyDeviceImpl", "handleNearbyStateChanged", "state: ".concat(ErrorCodeHelpers.connectionStateName(state3)));
                        // Ordinal 0 starts RSSI monitoring unless it is already running. Ordinal 1
                        // stops a running monitor and resets the device, or launches
                        // ContinuationDispatcher variant 3 in the background when no monitor runs.
                        // Ordinal 2 only stops and resets a running monitor, and other ordinals do
                        // nothing.
                        int ordinal = StateArrays.ordinal(state3);
                        if (ordinal != 0) {
                            if (ordinal == 1) {
                                if (nearbyDevice.monitoringRssi) {
                                    nearbyDevice.monitoringRssi = false;
                                    // Clearing monitoringRssi first means a repeated ordinal-1
                                    // event takes the launch branch instead of resetting again. A
                                    // device id that AckSender marks gets SomethingWentWrong as
                                    // the cause; any other id gets NothingSpecial.
                                    nearbyDevice.resetToDefault(AckSender.isMarked(deviceId) ? DisconnectionCause.SomethingWentWrong : DisconnectionCause.NothingSpecial);
                                } else {
                                    CoroutineLauncher.launch(CoroutineLauncher.scopeOf((AsyncDispatcher) nearbyDevice.dispatchers.background), null, null, new ContinuationDispatcher(nearbyDevice, null, 3), 3);
                                }
                            } else if (ordinal == 2 && nearbyDevice.monitoringRssi) {
                                nearbyDevice.monitoringRssi = false;
                                nearbyDevice.resetToDefault(AckSender.isMarked(deviceId) ? DisconnectionCause.SomethingWentWrong : DisconnectionCause.NothingSpecial);
                            }
                        } else if (!nearbyDevice.monitoringRssi) {
                            nearbyDevice.startMonitoringRssi();
                        }
                    }
                    break;
                }
                default: {
                    Intrinsics.checkNotNullParameter(str, "deviceId");
                    HelperUtils.checkNotNull(state3, "state");
                    SearchingOperations searchingOperations = (SearchingOperations) obj;
                    // Finds the first scanning device with the same id. If none is found, this
                    // listener ignores the event.
                    Iterator it = searchingOperations.scanningDevices.iterator();
                    Object found = null;
                    while (it.hasNext()) {
                        Object next = it.next();
                        if (Intrinsics.areEqual(((ScanningDevice) next).getDeviceId(), str)) {
                            found = next;
                            break;
                        }
                    }
                    ScanningDevice scanningDevice = (ScanningDevice) found;
                    if (scanningDevice != null) {
                        boolean z3 = SdkLog.loggingEnabled;
                        SdkLog.info("SearchingOperationsImpl", "stateChangeListener", "scanningDevice Id: " + AckSender.mask(str) + ", onStateChanged: " + ErrorCodeHelpers.connectionStateName(state3));
                        // State 3, which is also the fallback for an unmatched code, does not
                        // restart the scan. Every other state launches ScanStartLambda variant 1
                        // for that device in the background.
                        if (state3 != 3) {
                            CoroutineLauncher.launch(CoroutineLauncher.scopeOf((AsyncDispatcher) searchingOperations.dispatchers.background), null, null, new ScanStartLambda(searchingOperations, scanningDevice, null, 1), 3);
                        }
                    }
                    break;
                }
            }
        }
    }

    /**
     * Code 1 maps to ring state 2, and any other code, including 0 or a negative, maps to ring
     * state 3. The string argument is not read.
     */
    private void updateDelegateRingState(int i, String str) {
        MultiTypeDelegate multiTypeDelegate = (MultiTypeDelegate) this.owner;
        if (i == 1) {
            multiTypeDelegate.handleRingState(2);
        } else {
            multiTypeDelegate.handleRingState(3);
        }
    }

    /**
     * Code 1 sets the dialog's state to RINGING and every other code sets READY, so an unknown
     * code reads as not ringing.
     */
    private void invoke(int i, String str) {
        MultiTypeHandler multiTypeHandler = (MultiTypeHandler) this.owner;
        if (i == 1) {
            ((ItemRingDialogViewModel) multiTypeHandler.target).setRingState(RingState.RINGING);
        } else {
            ((ItemRingDialogViewModel) multiTypeHandler.target).setRingState(RingState.READY);
        }
    }
}
