/*
 * Holds the resume state of ProximityPathFinder.connectDevice and re-enters that call with itself
 * as the continuation when resumed. It returns the call's result unchanged, suspension marker
 * included, with no wrapping.
 */
package app.find.pathfinder;

import continuationimpl.BaseContinuation;

public final class ConnectDeviceContinuation extends BaseContinuation {
    public int label;
    public Object result;
    public final ProximityPathFinder this$0;

    public ConnectDeviceContinuation(ProximityPathFinder proximityPathFinder, BaseContinuation continuation) {
        super(continuation);
        this.this$0 = proximityPathFinder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object objConnectDevice;
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        objConnectDevice = this.this$0.connectDevice(null, null, this);
        return objConnectDevice;
    }
}
