/*
 * Saves the state of ObtaZoLoader.collectShares across a suspension: a Collection in L$0 and the
 * resumed value in result. invokeSuspend sets label's sign bit and re-enters collectShares with
 * this frame.
 */
package app.family;

import continuation.ContinuationImpl;

import java.util.Collection;

public final class CollectionContinuation extends ContinuationImpl {
    public Collection L$0;
    public Object result;
    public int label;
    public final ObtaZoLoader this$0;

    public CollectionContinuation(ObtaZoLoader obtaZoLoader, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = obtaZoLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.collectShares(this);
    }
}
