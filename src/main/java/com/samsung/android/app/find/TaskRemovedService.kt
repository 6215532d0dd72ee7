/*
 * Logs the removal of the app's task from recents, cancels the unique sync work and stops the
 * service. Binding is refused by returning null.
 */
package com.samsung.android.app.find

import app.log.Logger2 as AppLogger
import android.app.Service
import android.content.Intent
import android.os.IBinder
import androidx.work.WorkManager as WorkManagerProvider

class TaskRemovedService : Service() {
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        AppLogger.log("taskRemovedService", "onTaskRemoved", ">> HIT <<")

        AppLogger.log("Sync", "cancelAll", ">> HIT <<")

        // Cancels only work enqueued under this exact unique name.
        WorkManagerProvider.getInstance(this).cancelUniqueWork("SyncWorkName")
        this.stopSelf()
    }
}
