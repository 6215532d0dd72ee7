/*
 * Resumes a suspended JaldaZaManager.deliverRequest call: invokeSuspend saves the result, marks
 * the label and calls deliverRequest again with this object, wrapping any value that is not the
 * suspended marker.
 */
package app.jaldaza;

import continuations.ContinuationImpl;
import core.ResultWrapper;
import intrinsics.CoroutineSingletons;

public final class ConsentLabelContinuation extends ContinuationImpl {
    public final JaldaZaManager owner;
    public int label;
    public Object result;

    public ConsentLabelContinuation(JaldaZaManager owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is set here; the lower bits of label are kept as they were.
        this.label |= Integer.MIN_VALUE;
        Object obj = owner.deliverRequest(null, null, null, this);
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : new ResultWrapper(obj);
    }
}
