/*
 * Resume frame for WelcomeViewModel.isLocationConsentNeeded. It saves the resumed value, flags
 * itself as resumed, and calls that static method again with itself.
 */
package app.find.home;

import lc.ContinuationImpl;

public final class RefreshContinuation extends ContinuationImpl {
    public Object result;
    public int flags;
    public final WelcomeViewModel viewModel;

    public RefreshContinuation(WelcomeViewModel welcomeViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = welcomeViewModel;
    }

    /**
     * The sign bit set on flags tells the re-entered method that this frame is resuming.
     */
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return WelcomeViewModel.isLocationConsentNeeded(this.viewModel, this);
    }
}
