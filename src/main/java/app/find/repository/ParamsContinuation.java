package app.find.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saved state of finishObtaZo; flow, name and the two objects survive each suspension.
 */
public final class ParamsContinuation extends ContinuationImpl {
    public tc.b_2 flow;
    public Object input;
    public String name;
    public final ObtaZoRepositoryImpl parent;
    public Object first;
    public Object second;
    public int stateFlags;

    public ParamsContinuation(ObtaZoRepositoryImpl repository, ContinuationImpl continuation) {
        super(continuation);
        parent = repository;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.input = o;
        // Marks the frame as resuming so the null arguments to finishObtaZo are ignored.
        this.stateFlags |= Integer.MIN_VALUE;
        return parent.finishObtaZo(null, null, null, null, null, this);
    }
}
