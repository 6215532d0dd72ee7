/*
 * Resumption frame for the static WelcomeFragment.runSetupCheck, holding the fragment, the resume
 * value, the step counter and a pendingResult slot that is not used here.
 */
package app.find.home;

import com.samsung.android.app.find.ui.onboarding.WelcomeFragment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WelcomeStateContinuation extends ContinuationImpl {
    public int label;
    public final WelcomeFragment owner;
    public Object pendingResult;
    public Object result;

    public WelcomeStateContinuation(WelcomeFragment welcomeFragment, ContinuationImpl continuation) {
        super(continuation);
        this.owner = welcomeFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the frame as resumed before it re-enters runSetupCheck.
        this.label |= Integer.MIN_VALUE;
        return WelcomeFragment.runSetupCheck(this.owner, this);
    }
}
