/*
 * Kotlin Function0 that, when invoked, finishes the FinderActivity it was built with and returns
 * Unit. Kind 0 and every other kind make the same finish call, so the kind never changes the
 * outcome.
 */
package app.nearby.ui;

import android.app.Activity;

import com.samsung.android.app.find.ui.main.detail.searchnearby2.FinderActivity;

public final class ActivityFinisher implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final FinderActivity finderActivity;

    public ActivityFinisher(FinderActivity finderActivity, int i) {
        this.kind = i;
        this.finderActivity = finderActivity;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Activity activity = this.finderActivity;
        switch (i) {
            case 0:
                activity.finish();
                break;
            default:
                activity.finish();
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
