/*
 * Keeps the MappingCollector it belongs to. When invokeSuspend runs, it saves the result, ORs
 * Integer.MIN_VALUE into label and calls emit(null, this) on that collector.
 */
package app.find.repository;

import app.feature.MappingCollector;

public final class FlowEmitContinuation3 extends lc.c_2 {
    public int label;
    public Object result;
    public final MappingCollector this$0;

    public FlowEmitContinuation3(MappingCollector mappingCollector, jc.c_2 completion) {
        super(completion);
        this.this$0 = mappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
