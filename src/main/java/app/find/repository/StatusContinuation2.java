package app.find.repository;

import app.sharing2.AppComponents;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saved state of cancelWeltaTro; status keeps the AppComponents value across suspension.
 */
public final class StatusContinuation2 extends ContinuationImpl {
    public Object value;
    public Object input;
    public AppComponents status;
    public final ObtaZoRepositoryImpl parent;
    public int stateFlags;

    public StatusContinuation2(ObtaZoRepositoryImpl repository, ContinuationImpl continuation) {
        super(continuation);
        parent = repository;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.value = o;
        // The sign bit makes cancelWeltaTro reuse this frame; the null argument is ignored on
        // resume.
        this.stateFlags |= Integer.MIN_VALUE;
        return parent.cancelWeltaTro(null, this);
    }
}
