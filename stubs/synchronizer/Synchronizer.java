// Stand-in for the maker's Find SDK activity synchronizer (not served): the activity-lifecycle
// callbacks the SDK registers once per process (sync.SyncHolder) to know which activity is in front.
// It keeps the activity last resumed and forgets it when that activity pauses.
package synchronizer;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class Synchronizer implements Application.ActivityLifecycleCallbacks {
    public volatile Activity resumed;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        resumed = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (resumed == activity) {
            resumed = null;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
