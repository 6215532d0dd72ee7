/*
 * Carries the resumed value of UserRoleLoader.loadUserRole across a suspension. invokeSuspend sets
 * the sign bit of label and calls that method again with a null argument and itself.
 */
package app.family;

import continuation.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final UserRoleLoader this$0;

    public StateContinuation(UserRoleLoader userRoleLoader, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = userRoleLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadUserRole(null, this);
    }
}
