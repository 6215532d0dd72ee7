/*
 * Continuation frame for refreshState in PlaceSearchViewModel. Its flow, guard and state fields
 * hold the state flow, mutex and search state kept across a suspension, and invokeSuspend
 * re-enters refreshState with this frame.
 */
package app.find.search;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.sync.Mutex;

public final class ProcessContinuation extends ContinuationImpl {
    public MutableStateFlow<SearchState> flow;
    public Mutex guard;
    public SearchState state;
    public Object result;
    public int label;
    public final PlaceSearchViewModel this$0;

    public ProcessContinuation(PlaceSearchViewModel placeSearchViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = placeSearchViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the frame as resumed, so refreshState continues from its saved
        // fields.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.refreshState(this);
    }
}
