package app.coroutines;

import androidx.lifecycle.Observer;

import app.log.Logger2;

/**
 * UwbFunction's observer of the device's command availability (its error flow). It only logs:
 * ConnectTask reads the current availability itself when it checks whether ranging may start.
 */
public final class CommandAvailabilityObserver implements Observer<Object> {
    @Override
    public void onChanged(Object value) {
        Logger2.logDebug("FunctionUwbImpl", "rangingObserver", "command:" + value);
    }
}
