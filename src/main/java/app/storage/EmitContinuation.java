/*
 * Resumes a suspended emit of FlowSwitchCollector. invokeSuspend stores the resumed value in
 * result, sets the sign bit of label, then calls emit again with null and this object.
 */
package app.storage;

import app.devicedetail.FlowSwitchCollector;

import lc.c_2;

public final class EmitContinuation extends c_2 {
    public int label;
    public Object result;
    public final FlowSwitchCollector flow;

    public EmitContinuation(FlowSwitchCollector flow, jc.c_2 continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
