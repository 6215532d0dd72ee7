/*
 * Continuation for FamilyRoleViewModel.fetchRoleType. It saves the resumed value in result, flags
 * label as resumed and calls fetchRoleType again with itself, so the call continues from its saved
 * step.
 */
package app.obtazo.child;

import coroutines.ContinuationImpl;

public final class SuspendCallContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FamilyRoleViewModel viewModel;

    public SuspendCallContinuation(FamilyRoleViewModel familyRoleViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = familyRoleViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.fetchRoleType(this);
    }
}
