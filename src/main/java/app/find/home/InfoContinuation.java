/*
 * Resumption frame for WelcomeViewModel.isCurrentAccount, holding the resume value in result and
 * the step counter in label.
 */
package app.find.home;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class InfoContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final WelcomeViewModel owner;
    public String token;

    public InfoContinuation(WelcomeViewModel welcomeViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = welcomeViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resumption before the same frame goes back into isCurrentAccount.
        this.label |= Integer.MIN_VALUE;
        return this.owner.isCurrentAccount(null, this);
    }
}
