/*
 * Carries the suspended state of SearchingOperations.startScanning; operations, cache, key, items
 * and timeout keep the call's values across suspensions. On resume, invokeSuspend stores the
 * result, sets label's top bit and calls startScanning again with null and 0 arguments plus this
 * object.
 */
package app.find.nearby;

import binding.ViewBindingProperty;

import coroutines.ContinuationImpl;

import java.util.Set;

public final class NearbyDeviceContinuation extends ContinuationImpl {
    public SearchingOperations operations;
    public ViewBindingProperty cache;
    public String key;
    public Set items;
    public long timeout;
    public Object result;
    public int label;
    public final SearchingOperations owner;

    public NearbyDeviceContinuation(SearchingOperations self, ContinuationImpl completion) {
        super(completion);
        this.owner = self;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= 0x80000000;
        SearchingOperations receiverAdapter = this.owner;
        return receiverAdapter.startScanning(null, 0L, null, null, this);
    }
}
