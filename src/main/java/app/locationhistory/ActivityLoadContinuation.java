/*
 * Holds the paused state of LocationHistoryActivity.resolveIntroState. When the coroutine resumes,
 * it stores the incoming result and calls that method again with itself, so the method continues
 * from the saved label.
 */
package app.locationhistory;

import com.samsung.android.app.find.ui.main.item.locationhistory.LocationHistoryActivity;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ActivityLoadContinuation extends ContinuationImpl {
    public final LocationHistoryActivity activity;

    /**
     * The value or exception the coroutine was resumed with, which the re-entered method reads
     * back.
     */
    public Object result;

    public int label;

    public ActivityLoadContinuation(final LocationHistoryActivity activity, final ContinuationImpl completion) {
        super(completion);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks the label so the re-entered method sees a resumption, not a
        // fresh call.
        this.label |= Integer.MIN_VALUE;
        return LocationHistoryActivity.resolveIntroState(this.activity, this);
    }
}
