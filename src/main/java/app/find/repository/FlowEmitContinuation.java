/*
 * Keeps the label and last result of a paused MappingCollector.emit. On resume it stores the
 * value, ORs Integer.MIN_VALUE into label so the call is seen as a continuation, and re-enters
 * emit with this object.
 */
package app.find.repository;

import app.feature.MappingCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitContinuation extends ContinuationImpl {
    public /* synthetic */ Object result;
    public int label;
    public final /* synthetic */ MappingCollector this$0;

    public FlowEmitContinuation(MappingCollector mappingCollector, Continuation completion) {
        super(completion);
        this.this$0 = mappingCollector;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
