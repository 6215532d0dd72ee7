/*
 * Holds the suspended state of PeopleSharingViewModel.stopSharing: the last result and a state
 * label. On resume it saves the result, sets the label's top bit and calls stopSharing again with
 * itself.
 */
package app.fragment;

public final class JoinContinuation extends lc.Continuation {
    public Object result;
    public int label;
    public final PeopleSharingViewModel owner;

    public JoinContinuation(PeopleSharingViewModel viewModel, lc.Continuation continuation) {
        super(continuation);
        this.owner = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit and keeps the state number in the lower bits.
        this.label |= Integer.MIN_VALUE;
        return this.owner.stopSharing(this);
    }
}
