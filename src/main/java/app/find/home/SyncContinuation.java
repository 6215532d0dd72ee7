package app.find.home;

import lc.ContinuationImpl;

/**
 * Resume frame for WelcomeViewModel.isLocationEnabled. It stores the resumed value, sets the sign
 * bit on flags, and re-invokes that method with itself.
 */
public final class SyncContinuation extends ContinuationImpl {
    public Object result;
    public int flags;
    public final WelcomeViewModel viewModel;

    public SyncContinuation(WelcomeViewModel welcomeViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = welcomeViewModel;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.viewModel.isLocationEnabled(this);
    }
}
