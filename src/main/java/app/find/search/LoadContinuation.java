/*
 * Continuation frame that lets searchPlaces in PlaceSearchViewModel resume after suspending. It
 * stores the resumed value, marks the frame as resumed and calls searchPlaces again with itself.
 */
package app.find.search;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PlaceSearchViewModel this$0;

    public LoadContinuation(PlaceSearchViewModel placeSearchViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = placeSearchViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label tells the suspending function it is being resumed through
        // this frame, not called afresh.
        this.label |= Integer.MIN_VALUE;
        Object access$searchPlaces = PlaceSearchViewModel.searchPlaces(this.this$0, 0.0, 0.0, null, this);
        if (access$searchPlaces == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return access$searchPlaces;
        }
        // A value returned without suspending is boxed in kotlin.Result before being passed up.
        return new Result<>(access$searchPlaces);
    }
}
