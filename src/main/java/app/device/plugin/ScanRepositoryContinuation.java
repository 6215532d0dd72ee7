/*
 * Continuation for the connector's discover that keeps a saved connector across suspensions.
 * Resuming stores the result and sets label's sign bit, so discover continues from its saved
 * point.
 */
package app.device.plugin;

import internal.ContinuationImpl;

public final class ScanRepositoryContinuation extends ContinuationImpl {
    public FmmConnectorImpl savedConnector;
    public Object result;
    public int label;
    public final FmmConnectorImpl connector;

    public ScanRepositoryContinuation(FmmConnectorImpl connector, ContinuationImpl continuation) {
        super(continuation);
        this.connector = connector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.connector.discover(null, this);
    }
}
