package app.coroutines;

import androidx.lifecycle.Observer;

import app.finddevice.model.NearbyConnection;
import app.log.Logger2;

/**
 * UwbFunction's observers of the device's data source. Kind 0 follows the connection (the
 * secondary flow), kind 1 the ring status, kind 2 the device state (the direction flow). Each
 * change posts a check whether UWB ranging is to start now (ConnectTask 0: connected, command
 * available, UWB possible, not ranging yet); a lost connection clears the ranging step instead.
 */
public final class UwbObserver implements Observer<Object> {
    public final UwbFunction owner;
    public final int kind;

    public UwbObserver(UwbFunction owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 0: {
                boolean connected = value instanceof NearbyConnection
                        ? ((NearbyConnection) value).connected
                        : Boolean.TRUE.equals(value);
                Logger2.logInfo("FunctionUwbImpl", "connectionObserver", "connected:" + connected);
                owner.connected = connected;
                owner.connectionLiveData.setValue(connected);
                if (!connected) {
                    owner.startStep = StartRangingState.NONE;
                    owner.mainHandler.removeCallbacksAndMessages(null);
                    return;
                }
                break;
            }
            case 1:
                // A tracker is not connected over UWB while it rings, so the check runs again
                // when the ring status changes.
                Logger2.logInfo("FunctionUwbImpl", "ringingObserver", "ringing:" + value);
                break;
            default:
                Logger2.logDebug("FunctionUwbImpl", "stateObserver", "state:" + value);
                break;
        }
        owner.mainHandler.post(new ConnectTask(owner, 0));
    }
}
