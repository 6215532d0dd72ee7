/*
 * Resumption frame for FlowSwitchCollector.emit: it keeps the collector, the value the frame
 * resumed with and emit's state label, and on resume re-enters emit with itself as the
 * continuation so emit continues from that label.
 */
package app.geolocation;

import continuation.Continuation;
import coroutines.ContinuationImpl;
import app.devicedetail.FlowSwitchCollector;

public final class EmitContinuation extends ContinuationImpl {
    public final FlowSwitchCollector collector;
    public Object result;
    public int state;

    public EmitContinuation(FlowSwitchCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the frame as resumed so emit continues from its saved state.
        this.state |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
