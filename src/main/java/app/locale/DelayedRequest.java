/*
 * Continuation object used with ListOwnerTypeMapping.request: invokeSuspend records the resumed
 * result and calls request again with this object in place of the caller's arguments.
 */
package app.locale;

import Xd.LazyHolder;

import lc.ContinuationImpl;

public final class DelayedRequest extends ContinuationImpl {
    public String key;
    public LazyHolder holder;

    public final ListOwnerTypeMapping mapping;
    public Object result;
    public int label;

    public DelayedRequest(ListOwnerTypeMapping owner, ContinuationImpl continuation) {
        super(continuation);
        mapping = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit of label is set before re-entering request.
        label |= Integer.MIN_VALUE;
        return mapping.request(null, this);
    }
}
