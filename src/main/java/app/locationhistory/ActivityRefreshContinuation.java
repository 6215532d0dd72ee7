/*
 * Holds the paused state of LocationHistoryActivity.isLocationHistoryIntroDisplayed. On resume, it
 * stores the result, flags the label and calls that method again on the same activity, passing
 * itself, so execution continues from the saved step.
 */
package app.locationhistory;

import com.samsung.android.app.find.ui.main.item.locationhistory.LocationHistoryActivity;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ActivityRefreshContinuation extends ContinuationImpl {
    public final LocationHistoryActivity activity;

    public Object result;

    /**
     * Suspension step of the re-entered method; the sign bit is set on each resume.
     */
    public int label;

    public ActivityRefreshContinuation(final LocationHistoryActivity activity, final ContinuationImpl completion) {
        super(completion);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The flagged label tells isLocationHistoryIntroDisplayed to reuse this continuation
        // rather than build a new one.
        this.label |= Integer.MIN_VALUE;
        return this.activity.isLocationHistoryIntroDisplayed(this);
    }
}
