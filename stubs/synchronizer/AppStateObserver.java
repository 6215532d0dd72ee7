// Stand-in for the maker's Find SDK app-state observer (not served; the tree names it
// observers.AppStateObserver and synchronizer.Synchronizer, absent under both): the activity-lifecycle
// callbacks the SDK registers once per process (sync.SyncHolder kind 6). It keeps the holder's
// visibility state: Foregrounded while an activity of the app is started, Backgrounded once none is.
package synchronizer;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import appstate.AppVisibility;
import kotlinx.coroutines.flow.MutableStateFlow;
import sync.SyncHolder;

public final class AppStateObserver implements Application.ActivityLifecycleCallbacks {
    public final SyncHolder holder;
    private int started;

    public AppStateObserver(SyncHolder holder) {
        this.holder = holder;
    }

    @SuppressWarnings("unchecked")
    private void setVisibility(AppVisibility visibility) {
        ((MutableStateFlow<AppVisibility>) holder.cache).setValue(visibility);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (started++ == 0) {
            setVisibility(AppVisibility.Foregrounded);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (started > 0 && --started == 0) {
            setVisibility(AppVisibility.Backgrounded);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
