/*
 * Resumes ConsentState.load: invokeSuspend stores the resumed value and sets the sign bit of state
 * before calling load again with this object as its only argument.
 */
package app.devices;

import coroutines.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public Object result;
    public final ConsentState owner;
    public int state;

    public LoadContinuation(ConsentState owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        ConsentState owner = this.owner;
        return owner.load(this);
    }
}
