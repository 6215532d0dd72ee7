package app.find.repository;

import app.family.ObtaZoCallback;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saved state of acceptObtaZo; request and name keep the callback and name alive while
 * suspended.
 */
public final class NamedRequestContinuation extends ContinuationImpl {
    public ObtaZoCallback request;
    public Object input;
    public String name;
    public int stateFlags;
    public final ObtaZoRepositoryImpl parent;

    public NamedRequestContinuation(ObtaZoRepositoryImpl repository, ContinuationImpl continuation) {
        super(continuation);
        parent = repository;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.input = o;
        // Marks this frame as resuming so acceptObtaZo picks up where it stopped, ignoring
        // the null arguments.
        this.stateFlags |= Integer.MIN_VALUE;
        return parent.acceptObtaZo(null, null, null, null, null, this);
    }
}
