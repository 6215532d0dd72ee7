/*
 * Logs a UWB state code as text. A code of 1 logs "Ranging", 2 logs "RangingFailed", and any other
 * value, including 0, logs "null".
 */
package app.find.uwb;

import app.log.Logger2;

import app.util2.HelperUtils;

public final class UwbStateLogger {
    public final void logUwbState(int state) {
        String str;
        HelperUtils.checkNotNull(state, "state");
        if (state == 1) {
            str = "Ranging";
        } else if (state == 2) {
            str = "RangingFailed";
        } else {
            str = "null";
        }

        Logger2 logger = Logger2.INSTANCE;
        Logger2.logInfo("McfRangingClientImpl", "UwbOperations", "onUwbStateChanged UwbState : ".concat(str));
    }
}
