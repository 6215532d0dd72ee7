/*
 * Resumption frame for FlowSwitchCollector.emit. invokeSuspend stores the result, sets the sign
 * bit of label and calls emit again with a null value and this frame.
 */
package app.detail;

import app.devicedetail.FlowSwitchCollector;

public final class EmitContinuation extends lc.c_2 {
    public Object result;
    public int label;
    public final FlowSwitchCollector flow;

    public EmitContinuation(FlowSwitchCollector collector, jc.c_2 continuation) {
        super(continuation);
        this.flow = collector;
    }

    @Override
    public final Object invokeSuspend(Object t) {
        this.result = t;
        label = label | Integer.MIN_VALUE;
        return flow.emit(null, this);
    }
}
