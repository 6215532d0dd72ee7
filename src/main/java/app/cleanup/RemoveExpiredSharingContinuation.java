/*
 * Carries the suspended state of deleteAll between resumptions: the last result, the label and a
 * collector, with the DeleteAllDataUseCase it re-enters held in outer.
 */
package app.cleanup;

import tc.CameraIdleListener;

import lc.Continuation;

/** Continuation state of DeleteAllDataUseCase.deleteAll. */
public final class RemoveExpiredSharingContinuation extends Continuation {
    public CameraIdleListener collector;
    public Object result;
    public int label;
    public final DeleteAllDataUseCase outer;

    public RemoveExpiredSharingContinuation(DeleteAllDataUseCase hostRemoteDataSource, Continuation continuation) {
        super(continuation);
        this.outer = hostRemoteDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label while keeping its lower bits, then passes this object and the
        // stored result back into deleteAll in place of its first argument.
        this.label |= Integer.MIN_VALUE;
        return this.outer.deleteAll(null, this);
    }
}
