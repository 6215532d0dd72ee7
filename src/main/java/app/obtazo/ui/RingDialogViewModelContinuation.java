/*
 * Holds the suspended state of RingDialogViewModel.Companion.getDisplayNameForUser between
 * resumptions. On resume it stores the result, sets the label's sign bit and calls that function
 * again with itself, so the function can tell it is resuming rather than starting.
 */
package app.obtazo.ui;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RingDialogViewModelContinuation extends ContinuationImpl {
    public String text;
    public Object result;
    public int label;
    public final RingDialogViewModel viewModel;

    public RingDialogViewModelContinuation(RingDialogViewModel ringDialogViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = ringDialogViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // A null user string is passed back in on resume.
        return RingDialogViewModel.Companion.getDisplayNameForUser(this.viewModel, (String) null, this);
    }
}
