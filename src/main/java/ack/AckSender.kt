package ack

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import app.analytics.SmpRequest
import app.log.Logger2
import app.preferences.AppConfig
import app.preferences.SmpPreferences
import app.server.StatusInfo
import app.store.MarketingDatabase
import app.util3.ServerHelper
import scheduler.TaskScheduler
import scheduler.TaskType
import task.TaskParcel
import timing.Intervals

/*
 * The push SDK's acknowledgement upload: sendAck of the R8 merge host app/sync/util/AckSender.kt (which stays out,
 * first-commit text; kotlin-reflect, SQLite schema, WorkManager, blur and snackbar helpers are merged in there), in
 * the class its first-commit caller names (SmpFcmServiceBase: ack.AckSender.send). Its lines are the host's, with
 * these mends: it is called send, as a static; the SDK's database handler (AckDbHandler) is MarketingDatabase, whose
 * ack calls are getAcks, deleteAckList, runInTransaction with an ack task (mode 1 counts a failure), deleteMaxRetryAcks
 * and close; the SDK's config (AppIdProvider) is AppConfig, its ack preferences (AckPreferences) SmpPreferences, its
 * ack request (AckRequest) SmpRequest in its ack mode, its request sender (RequestSender) ServerHelper; the retry is
 * a SEND_ACK task set on the SDK's task queue (A1_2.B, AckJob, JobType); the logger is Logger2.
 */
abstract class AckSender {
    companion object {
        /**
         * Sends every stored ack in one request. Success stamps last_ack_complete_time and deletes
         * them. A missing appId or a 4xx reply also deletes them instead of retrying. Any other
         * failure bumps fail counts, drops expired entries and schedules a retry. Once obtained,
         * the handler is released on every path.
         */
        @JvmStatic
        fun send(context: Context?) {
            if (context == null) {
                Logger2.error("b", "sendAck fail. context null")
                return
            }
            val dbHandler = MarketingDatabase.open(context)
            if (dbHandler == null) {
                Logger2.error("b", "sendAck fail. dbHandler null")
                return
            }
            try {
                val listAck = dbHandler.getAcks()
                if (listAck.isEmpty()) {
                    return
                }
                val appId = AppConfig.getInstance().getAppId(context)
                if (TextUtils.isEmpty(appId)) {
                    Logger2.error("b", "sendAck fail. appId is empty")
                    dbHandler.deleteAckList(listAck)
                    return
                }
                val ackBody = SmpRequest(context, appId, listAck)
                val result: StatusInfo = ServerHelper.fetchBaseUrlAndSend(context, ackBody, 60)
                if (result.success) {
                    val sp = SmpPreferences.getInstance(context)
                    val currentTime = System.currentTimeMillis()
                    synchronized(sp) {
                        sp.putLong("last_ack_complete_time", currentTime)
                    }
                    dbHandler.deleteAckList(listAck)
                } else {
                    // 400 until 500 covers 400 through 499.
                    if (result.code in 400 until 500) {
                        dbHandler.deleteAckList(listAck)
                    } else {
                        // Fail counts are bumped on a fresh read of the list under the handler
                        // lock, so acks added since the first read are counted too.
                        synchronized(dbHandler) {
                            val list = dbHandler.getAcks()
                            dbHandler.runInTransaction(MarketingDatabase(dbHandler, list, 1), "incrementAckFailCount. ")
                        }
                        dbHandler.deleteMaxRetryAcks()
                        // A retry is scheduled only if acks remain after expired ones are removed.
                        // It runs ACK_RETRY_DELAY from now with the is_retry extra set.
                        if (dbHandler.getAcks().isNotEmpty()) {
                            val extras = Bundle()
                            extras.putBoolean("is_retry", true)
                            TaskScheduler.schedule(
                                context,
                                TaskParcel(20, TaskType.SEND_ACK, extras),
                                System.currentTimeMillis() + Intervals.ACK_RETRY_DELAY,
                                1
                            )
                        }
                    }
                }
            } finally {
                dbHandler.close()
            }
        }
    }
}
