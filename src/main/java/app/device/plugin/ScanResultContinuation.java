/*
 * Continuation for the connector's discoverResults. On resume it records the result and sets
 * label's top bit so the call restores its state.
 */
package app.device.plugin;

import internal.ContinuationImpl;

public final class ScanResultContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FmmConnectorImpl connector;

    public ScanResultContinuation(FmmConnectorImpl connector, ContinuationImpl continuation) {
        super(continuation);
        this.connector = connector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.connector.discoverResults(null, this);
    }
}
