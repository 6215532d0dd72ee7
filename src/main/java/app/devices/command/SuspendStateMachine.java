/*
 * Continuation for DeviceCommandSession.sendCommand: when resumed, it stores the value and calls
 * sendCommand again with a null first argument and itself.
 */
package app.devices.command;

import lc.c_2;

public final class SuspendStateMachine extends c_2 {
    public Object result;
    public int label;
    public final DeviceCommandSession delegate;

    public SuspendStateMachine(DeviceCommandSession deviceCommandSession, c_2 completion) {
        super(completion);
        this.delegate = deviceCommandSession;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit, so label is negative every time sendCommand is re-entered from here.
        this.label |= Integer.MIN_VALUE;
        return this.delegate.sendCommand(null, this);
    }
}
