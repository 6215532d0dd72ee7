/*
 * Resumption frame for the static WelcomeViewModel.isAccountChanged, keeping the owner, the resume
 * value and the step counter.
 */
package app.find.home;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadStringContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final WelcomeViewModel owner;
    public String token;

    public LoadStringContinuation(WelcomeViewModel welcomeViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = welcomeViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resumption, and then this frame is passed back into
        // isAccountChanged.
        this.label |= Integer.MIN_VALUE;
        return WelcomeViewModel.isAccountChanged(this.owner, this);
    }
}
