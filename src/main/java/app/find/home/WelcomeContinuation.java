/*
 * Resumption frame for the static WelcomeFragment.enableAllowToBeFound, tied to one fragment and
 * storing the resume value and the step counter.
 */
package app.find.home;

import com.samsung.android.app.find.ui.onboarding.WelcomeFragment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WelcomeContinuation extends ContinuationImpl {
    public int label;
    public final WelcomeFragment owner;
    public Object result;

    public WelcomeContinuation(WelcomeFragment welcomeFragment, ContinuationImpl continuation) {
        super(continuation);
        this.owner = welcomeFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resumption, and then this frame is handed back to
        // enableAllowToBeFound with its fragment.
        this.label |= Integer.MIN_VALUE;
        return WelcomeFragment.enableAllowToBeFound(this.owner, this);
    }
}
