/*
 * Continuation frame for loadAccountPlaces in PlaceSearchViewModel, holding only the resumed value
 * and the resume label.
 */
package app.find.search;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshContinuation2 extends ContinuationImpl {
    public Object result;
    public int label;
    public final PlaceSearchViewModel this$0;

    public RefreshContinuation2(PlaceSearchViewModel placeSearchViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = placeSearchViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags resumption in label's sign bit before re-entering loadAccountPlaces with this
        // frame.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadAccountPlaces(this);
    }
}
