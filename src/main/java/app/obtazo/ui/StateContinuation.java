/*
 * Carries the suspended state of ObtaZoViewModel.requestBuddyUpdate between resumptions. On resume
 * it keeps the result, sets the label's sign bit and calls that method again with itself and a
 * null argument.
 */
package app.obtazo.ui;

import continuations.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {
    public String text;
    public Object result;
    public int label;
    public final ObtaZoViewModel viewModel;

    public StateContinuation(ObtaZoViewModel obtaZoViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = obtaZoViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.requestBuddyUpdate(null, this);
    }
}
