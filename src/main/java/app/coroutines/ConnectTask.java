/*
 * Re-enters UwbFunction's connection flow from a Runnable, and the kind given at construction
 * picks the branch. Kind 0 re-checks the connection flag, the command state from the session's
 * error flow, isUwbPossible and the current status. Only when all of these pass does it mark the
 * start step triggered, clear the cancelled flag and schedule the connection. Kinds 1 and 2 go
 * straight to scheduleUwbConnection, and any other kind does so only while UwbFunction reports
 * itself connected. All state read or written here lives on UwbFunction.
 */
package app.coroutines;

import kotlinx.coroutines.flow.StateFlow;

import app.finddevice.model.CommandAvailability;
import app.log.Logger2;
import app.pathfinder2.PathfinderDataSource;

import com.samsung.android.app.find.domain.model.pathfinder.UwbStatusType;

/**
 * Posted step of {@link UwbFunction}: kind 0 starts ranging after a connection if needed,
 * kinds 1 and 2 schedule the UWB connection, any other kind schedules it only while connected.
 */
public final class ConnectTask implements Runnable {
    public final int kind;
    public final UwbFunction owner;

    public ConnectTask(UwbFunction uwbFunction, int i) {
        this.kind = i;
        this.owner = uwbFunction;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        UwbFunction uwbFunction = this.owner;
        switch (i) {
            case 0:
                Logger2 logger = Logger2.INSTANCE;
                // These three values feed only the log line below, and the decision that follows
                // reads the fields again.
                boolean connected = uwbFunction.connected;
                StartRangingState startRangingState = uwbFunction.startStep;
                // Stays null in the log when the session, its error flow or that flow's value is
                // missing.
                Boolean bool = null;
                app.pathfinder2.PathfinderDataSource pathfinderDataSource = uwbFunction.uwbSession;
                if (pathfinderDataSource != null) {
                    StateFlow errorFlow = pathfinderDataSource.getErrorFlow();
                    if (errorFlow != null) {
                        app.finddevice.model.CommandAvailability commandAvailability = (app.finddevice.model.CommandAvailability) errorFlow.getValue();
                        if (commandAvailability != null) {
                            bool = Boolean.valueOf(commandAvailability.state == 1);
                        }
                    }
                }
                Logger2.logInfo("FunctionUwbImpl", "isStartRangingRequired", "connected:" + connected + ", startStep: " + startRangingState + ", command:" + bool);
                // Each failed precondition from here on returns silently, with no log and no
                // change to UwbFunction.
                if (uwbFunction.connected) {
                    app.pathfinder2.PathfinderDataSource pathfinderDataSource2 = uwbFunction.uwbSession;
                    if (pathfinderDataSource2 != null) {
                        StateFlow errorFlow2 = pathfinderDataSource2.getErrorFlow();
                        if (errorFlow2 != null) {
                            app.finddevice.model.CommandAvailability commandAvailability2 = (app.finddevice.model.CommandAvailability) errorFlow2.getValue();
                            if (commandAvailability2 != null && commandAvailability2.state == 1 && uwbFunction.isUwbPossible()) {
                                Logger2.logDebug("FunctionUwbImpl", "connectionObserver", "start ranging by connection");
                                Logger2.logInfo("FunctionUwbImpl", "startRanging", "fromFragment: false, connected:" + uwbFunction.connected + ", step: " + uwbFunction.startStep);
                                // While the status is already Ranging, nothing further is started.
                                if (uwbFunction.uwbStatus != UwbStatusType.Ranging) {
                                    app.pathfinder2.PathfinderDataSource pathfinderDataSource3 = uwbFunction.uwbSession;
                                    // The session, the connection flag and the command state are
                                    // read once more just before the state change, so the change
                                    // rests on the latest values.
                                    if (pathfinderDataSource3 != null && uwbFunction.connected && ((app.finddevice.model.CommandAvailability) pathfinderDataSource3.getErrorFlow().getValue()).state == 1 && uwbFunction.isUwbPossible()) {
                                        uwbFunction.startStep = StartRangingState.START_RANGING_TRIGGERED;
                                        // cancelled must be cleared before the call, because
                                        // scheduleUwbConnection returns at once while it is true.
                                        uwbFunction.cancelled = false;
                                        uwbFunction.scheduleUwbConnection();
                                        return;
                                    }
                                    return;
                                }
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            // Kinds 1 and 2 schedule with no check of their own. scheduleUwbConnection still
            // applies its cancelled, OS-level, ringing and session checks.
            case 1:
                uwbFunction.scheduleUwbConnection();
                return;
            case 2:
                uwbFunction.scheduleUwbConnection();
                return;
            // Covers kind 3, which UwbStatusHandler posts 3000 ms after dropping the link. The
            // reconnect is scheduled only if connected is still true when the delay ends.
            default:
                if (!uwbFunction.connected) {
                    return;
                }
                uwbFunction.scheduleUwbConnection();
                return;
        }
    }
}
