/*
 * Continuation frame for reverseGeocode in PlaceSearchViewModel. token keeps a SearchPlaceModel
 * across the suspension, and invokeSuspend re-enters reverseGeocode with this frame.
 */
package app.find.search;

import app.search.model.SearchPlaceModel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StartContinuation extends ContinuationImpl {
    public SearchPlaceModel token;
    public Object result;
    public int label;
    public final PlaceSearchViewModel this$0;

    public StartContinuation(PlaceSearchViewModel placeSearchViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = placeSearchViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit in label marks this call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return PlaceSearchViewModel.reverseGeocode(this.this$0, null, this);
    }
}
