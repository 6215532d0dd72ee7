/*
 * Resume frame for MapSearchViewModel.fetchAddress. On resume it stores the result, sets the sign
 * bit of label (the usual coroutine marker for a resumed frame) and re-enters fetchAddress. A
 * non-suspended return is wrapped in ResultWrapper.
 */
package app.find.search;

import core.ResultWrapper;

import coroutineintrinsics.CoroutineSingletons;

import coroutinejvm.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
    public Object result;
    public final MapSearchViewModel owner;
    public int label;

    public FetchContinuation(MapSearchViewModel mapSearchViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = mapSearchViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object address = this.owner.fetchAddress(this);
        if (address == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return address;
        }
        return new ResultWrapper(address);
    }
}
