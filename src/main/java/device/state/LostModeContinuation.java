/*
 * Resume state for requestLostMode: result receives the resumed value, label carries the step, and
 * the handler is re-entered; the lostMode slot is not assigned in this class.
 */
package device.state;

import com.samsung.android.app.find.core.model.lostmode.LostModeModel;

/** Suspend state for DeviceRequestHandler.requestLostMode. */
public final class LostModeContinuation extends lc.c_2 {
    public LostModeModel lostMode;
    public Object result;
    public int label;
    public final DeviceRequestHandler handler;

    public LostModeContinuation(DeviceRequestHandler deviceRequestHandler, lc.c_2 continuation) {
        super(continuation);
        this.handler = deviceRequestHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is set, then requestLostMode is called with null and this object
        // so it continues from the saved state.
        this.label |= Integer.MIN_VALUE;
        return this.handler.requestLostMode(null, this);
    }
}
