/*
 * Resume state for MappingCollector.emit. When resumed, it keeps the result, sets label's sign bit
 * as the resumed marker, and calls emit again with a null value and itself.
 */
package app.find.items;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MappingCollector owner;

    public FlowEmitContinuation(MappingCollector mappingCollector, Continuation continuation) {
        super(continuation);
        this.owner = mappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
