/*
 * Resumption frame for WelcomeViewModel.isOnboardingDone, keeping the resume value and the step
 * counter.
 */
package app.find.home;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OnboardingDoneContinuation extends ContinuationImpl {
    public int label;
    public final WelcomeViewModel owner;
    public Object result;

    public OnboardingDoneContinuation(WelcomeViewModel welcomeViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = welcomeViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit flags a resumption, and then the frame goes back into
        // isOnboardingDone.
        this.label |= Integer.MIN_VALUE;
        return this.owner.isOnboardingDone(this);
    }
}
