/*
 * Carries the resumed value of ObtaZoLoader.loadCachedShares across a suspension. invokeSuspend
 * stores the value in result, sets the sign bit of label and calls that method again with itself.
 */
package app.family;

import continuation.ContinuationImpl;

public final class CacheContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ObtaZoLoader this$0;

    public CacheContinuation(ObtaZoLoader obtaZoLoader, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = obtaZoLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadCachedShares(this);
    }
}
