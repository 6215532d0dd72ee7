/*
 * Keeps the suspended state of NetworkImageLoader.fetchImage and, when resumed, calls it again
 * with null and itself, returning its result unwrapped.
 */
package app.find.network;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class InvokeContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final NetworkImageLoader owner;

    public InvokeContinuation(NetworkImageLoader networkImageLoader, ContinuationImpl continuation) {
        super(continuation);
        this.owner = networkImageLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label flags a resumption, per Kotlin's coroutine convention.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchImage(null, this);
    }
}
