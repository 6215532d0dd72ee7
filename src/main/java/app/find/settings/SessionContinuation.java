/*
 * Resumption state for LocationDialogViewModel.checkLocationPermission. It carries a SessionToken
 * and a tag next to the result, and invokeSuspend re-enters checkLocationPermission with this
 * object.
 */
package app.find.settings;

import app.sharing3.SessionToken;

import continuations.ContinuationImpl;

public final class SessionContinuation extends ContinuationImpl {
    public SessionToken session;
    public String tag;
    public Object result;
    public int resumeState;
    public final LocationDialogViewModel owner;

    public SessionContinuation(LocationDialogViewModel locationDialogViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = locationDialogViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this frame as resumed, so the re-entered call continues from
        // the stored state rather than starting anew.
        this.resumeState |= Integer.MIN_VALUE;
        return this.owner.checkLocationPermission(this);
    }
}
