/*
 * Saves the state of ObtaZoLoader.filterShares across a suspension: a List in L$0 and the resumed
 * value in result. invokeSuspend sets label's sign bit and re-enters filterShares with a null
 * argument and this frame.
 */
package app.family;

import continuation.ContinuationImpl;

import java.util.List;

public final class FilterShareContinuation extends ContinuationImpl {
    public List L$0;
    public Object result;
    public int label;
    public final ObtaZoLoader this$0;

    public FilterShareContinuation(ObtaZoLoader obtaZoLoader, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = obtaZoLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.filterShares(null, this);
    }
}
