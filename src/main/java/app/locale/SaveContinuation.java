/*
 * Continuation object used with ListOwnerTypeMapping.save. invokeSuspend records the resumed data,
 * sets the top bit of label, and calls save again with this object, passing null and 0 for its
 * other arguments.
 */
package app.locale;

import app.find.network.OperationTimeoutPush;

import Xd.LazyHolder;

import lc.ContinuationImpl;

public final class SaveContinuation extends ContinuationImpl {
    public LazyHolder store;
    public long offset;
    public String key;
    public OperationTimeoutPush entry;
    public Object data;
    public int label;

    public final ListOwnerTypeMapping owner;

    public SaveContinuation(ListOwnerTypeMapping owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object data) {
        this.data = data;
        label |= Integer.MIN_VALUE;
        return owner.save(null, 0L, null, this);
    }
}
