/*
 * Resumption state for OfflineFindingViewModel.isOfflineFindEnabled. On resume it stores the
 * result, sets the top bit of label and re-enters with a null first argument.
 */
package app.allowdevice;

public final class OfflineFindEnabledContinuation extends lc.c_2 {
    public Object result;
    public int label;
    public final OfflineFindingViewModel owner;

    public OfflineFindEnabledContinuation(OfflineFindingViewModel deviceSharingViewModel, lc.c_2 continuation) {
        super(continuation);
        owner = deviceSharingViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        return owner.isOfflineFindEnabled(null, this);
    }
}
