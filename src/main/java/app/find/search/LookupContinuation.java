/*
 * Resume frame for MapSearchViewModel.loadCurrentLocation. On resume it stores the result, sets
 * the sign bit of label to mark resumption and passes itself back into that function.
 */
package app.find.search;

import coroutinejvm.ContinuationImpl;

public final class LookupContinuation extends ContinuationImpl {
    public Object result;
    public final MapSearchViewModel owner;
    public int label;

    public LookupContinuation(MapSearchViewModel mapSearchViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = mapSearchViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return MapSearchViewModel.loadCurrentLocation(this.owner, this);
    }
}
