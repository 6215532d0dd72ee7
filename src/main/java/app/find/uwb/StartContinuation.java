/*
 * Carries a suspended call of MessagingClient.observeNetworkState. On resume it stores the
 * incoming value, sets the top bit of label and returns whatever observeNetworkState gives back,
 * without wrapping it in a Result.
 */
package app.find.uwb;

import lc.ContinuationImpl;

public final class StartContinuation extends ContinuationImpl {
    public int label;
    public final MessagingClient owner;
    public uc.r_2 target;
    public Object result;

    public StartContinuation(MessagingClient owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        this.result = p0;
        this.label |= 0x80000000;
        return this.owner.observeNetworkState(this);
    }
}
