/*
 * Keeps the suspended state of AccountUtil.resolveAccount: a Context, a String and an int saved
 * across suspension, plus label and result.
 */
package account;

import android.content.Context;

import coroutinesimpl.ContinuationImpl;

public final class ContextContinuation extends ContinuationImpl {
    public Context L$0;
    public String L$1;
    public int I$0;
    public int label;
    public final AccountUtil this$0;
    public Object result;

    public ContextContinuation(AccountUtil accountUtil, ContinuationImpl completion) {
        super(completion);
        this.this$0 = accountUtil;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // In the usual Kotlin suspend-function convention, the sign bit of label marks a resumed
        // call; resolveAccount is then re-entered with this object as its continuation.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.resolveAccount(null, null, this);
    }
}
