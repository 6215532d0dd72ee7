package app.find.repository;

import app.sharing2.AppComponents;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saved state of checkWeltaTro; status keeps the AppComponents value while suspended.
 */
public final class StatusContinuation22 extends ContinuationImpl {
    public Object value;
    public Object input;
    public AppComponents status;
    public final ObtaZoRepositoryImpl parent;
    public int stateFlags;

    public StatusContinuation22(ObtaZoRepositoryImpl repository, ContinuationImpl continuation) {
        super(continuation);
        parent = repository;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.value = o;
        // The sign bit tells checkWeltaTro to resume here; its null arguments are ignored on
        // that path.
        this.stateFlags |= Integer.MIN_VALUE;
        return parent.checkWeltaTro(null, this, null);
    }
}
