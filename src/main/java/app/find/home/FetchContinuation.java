/*
 * Resume frame for WelcomeViewModel.isNotifyAllowed. It stores the value it is resumed with and
 * calls back into that method with itself.
 */
package app.find.home;

import lc.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
    public int savedIndex;
    public Object result;
    public int resultFlags;
    public final WelcomeViewModel viewModel;

    public FetchContinuation(WelcomeViewModel welcomeViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = welcomeViewModel;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this frame as resumed rather than freshly created before
        // control re-enters isNotifyAllowed.
        this.resultFlags |= Integer.MIN_VALUE;
        return WelcomeViewModel.isNotifyAllowed(this.viewModel, this);
    }
}
