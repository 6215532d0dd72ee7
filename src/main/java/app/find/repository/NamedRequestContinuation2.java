package app.find.repository;

import app.family.ShareResultHandler;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saved state of cancelObtaZo; request and name keep the handler and name across suspension.
 */
public final class NamedRequestContinuation2 extends ContinuationImpl {
    public ShareResultHandler request;
    public Object input;
    public String name;
    public int stateFlags;
    public final ObtaZoRepositoryImpl parent;

    public NamedRequestContinuation2(ObtaZoRepositoryImpl repository, ContinuationImpl continuation) {
        super(continuation);
        parent = repository;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.input = o;
        // The sign bit makes cancelObtaZo resume from this frame; the null arguments are
        // ignored on that path.
        this.stateFlags |= Integer.MIN_VALUE;
        return parent.cancelObtaZo(null, null, null, null, null, this);
    }
}
