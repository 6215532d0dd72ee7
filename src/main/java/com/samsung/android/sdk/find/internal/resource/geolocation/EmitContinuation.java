/*
 * Continuation frame that resumes emit on a SwitchCollector: invokeSuspend records the value it is
 * resumed with, sets the sign bit of label and calls emit again with null and this frame.
 */
package com.samsung.android.sdk.find.internal.resource.geolocation;

import app.devices.SwitchCollector;

import jc.Continuation;

import lc.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SwitchCollector this$0;

    public EmitContinuation(SwitchCollector switchCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = switchCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing in Integer.MIN_VALUE sets only the top bit, so the lower 31 bits of label stay as
        // they were.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
