/*
 * Resume frame for MappingCollector.emit that holds only the label and result. invokeSuspend saves
 * the incoming value, ORs the sign bit into label as the resume flag, and hands this object back
 * to emit.
 */
package app.find.repository;

import app.feature.MappingCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuationA extends ContinuationImpl {
    public /* synthetic */ Object result;
    public int label;
    public final /* synthetic */ MappingCollector this$0;

    public EmitContinuationA(MappingCollector mappingCollector, Continuation completion) {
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
