/*
 * Saves the resumed value and re-enters FlowSwitchCollector.emit with this object as its
 * continuation.
 */
package device.state;

import app.devicedetail.FlowSwitchCollector;

/** Suspend state for FlowSwitchCollector.emit. */
public final class FlowEmitContinuation extends lc.c_2 {
    public final FlowSwitchCollector collector;
    public int label;
    public Object result;

    public FlowEmitContinuation(FlowSwitchCollector flowSwitchCollector, jc.c_2 continuation) {
        super(continuation);
        this.collector = flowSwitchCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label is set before re-entry so that emit can tell a resumption from a
        // fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
