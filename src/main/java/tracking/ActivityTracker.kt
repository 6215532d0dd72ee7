package tracking

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.log.Logger2

/**
 * Follows the app's activities for the log (FindApplication registers it at start): each
 * activity's creation, resume, pause and destruction, with the number of activities alive.
 */
class ActivityTracker : Application.ActivityLifecycleCallbacks {
    /** Activities created and not yet destroyed. */
    var aliveCount = 0
        private set

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        aliveCount++
        Logger2.logInfo(TAG, "onActivityCreated", "${activity.javaClass.simpleName}, alive=$aliveCount")
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        Logger2.logInfo(TAG, "onActivityResumed", activity.javaClass.simpleName)
    }

    override fun onActivityPaused(activity: Activity) {
        Logger2.logInfo(TAG, "onActivityPaused", activity.javaClass.simpleName)
    }

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        aliveCount--
        Logger2.logInfo(TAG, "onActivityDestroyed", "${activity.javaClass.simpleName}, alive=$aliveCount")
    }

    private companion object {
        const val TAG = "ActivityTracker"
    }
}
