/*
 * Resume frame for MapSearchViewModel.refreshAddress. On resume it stores the result, sets the
 * sign bit of label and re-enters refreshAddress with a null first argument.
 */
package app.find.search;

import coroutinejvm.ContinuationImpl;

public final class RefreshContinuation extends ContinuationImpl {
    public Object result;
    public final MapSearchViewModel owner;
    public int label;

    public RefreshContinuation(MapSearchViewModel mapSearchViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = mapSearchViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.refreshAddress(null, this);
    }
}
