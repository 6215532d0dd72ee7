/*
 * Holds the paused state of SwitchCollector.emit. On resume, it saves the result, flags the label
 * and calls emit again with a null value and itself, so the collector picks up at its saved step.
 */
package app.locationhistory;

import app.devices.SwitchCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitContinuation extends ContinuationImpl {
    public final SwitchCollector flow;

    public Object result;

    public int label;

    public FlowEmitContinuation(final SwitchCollector flow, final Continuation completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this call as a resume of an earlier emit, not a new one.
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
