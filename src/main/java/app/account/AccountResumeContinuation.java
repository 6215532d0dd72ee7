/*
 * Carries resume state for StatusPoller.fetchStatusText. invokeSuspend records the incoming
 * result, sets the top bit of label and calls fetchStatusText on the owner again, passing this
 * object.
 */
package app.account;

import coroutines.ContinuationImpl;

public final class AccountResumeContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final StatusPoller owner;

    public AccountResumeContinuation(StatusPoller owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchStatusText(this);
    }
}
