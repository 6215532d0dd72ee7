/*
 * Keeps the suspended state of NetworkDataSource.setNotifyMeWhenFound and, when resumed, calls it
 * again with nulls, false and itself.
 */
package app.find.network;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TokenContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final NetworkDataSource owner;

    public TokenContinuation(NetworkDataSource networkDataSource, ContinuationImpl continuation) {
        super(continuation);
        this.owner = networkDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label flags a resumption, per Kotlin's coroutine convention.
        this.label |= Integer.MIN_VALUE;
        // Unlike the other continuations here, the result is returned without a ResultWrapper.
        return this.owner.setNotifyMeWhenFound(null, null, null, this, false);
    }
}
