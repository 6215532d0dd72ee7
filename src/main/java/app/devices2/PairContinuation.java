/*
 * Holds the two flows of DeviceFlowCombiner.combineDeviceFlows while it is suspended, and resumes
 * that method with itself.
 */
package app.devices2;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PairContinuation extends ContinuationImpl {
    public Flow firstFlow;
    public Flow secondFlow;

    public Object result;

    public int label;

    public final DeviceFlowCombiner owner;

    public PairContinuation(final DeviceFlowCombiner owner, final ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Setting the sign bit of label flags the re-entry as a resumption rather than a fresh
        // call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.combineDeviceFlows(this);
    }
}
