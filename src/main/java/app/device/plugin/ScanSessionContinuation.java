/*
 * Continuation for the connector's discoverSession. Resuming stores the result and sets label's
 * sign bit. A value returned without suspending is wrapped in a Result; COROUTINE_SUSPENDED passes
 * through unchanged.
 */
package app.device.plugin;

import internal.ContinuationImpl;

import intrinsics.CoroutineSingletons;

import kotlin.Result;

public final class ScanSessionContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FmmConnectorImpl connector;

    public ScanSessionContinuation(FmmConnectorImpl connector, ContinuationImpl continuation) {
        super(continuation);
        this.connector = connector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object value = this.connector.discoverSession(this);
        return value == CoroutineSingletons.COROUTINE_SUSPENDED ? value : new Result<>(value);
    }
}
