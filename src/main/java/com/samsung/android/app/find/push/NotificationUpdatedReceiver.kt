/*
 * Rebuilds notification channels through a fresh FindNotificationManager when the device locale
 * changes; any other broadcast action is only logged.
 */
package com.samsung.android.app.find.push

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.log.Logger2 as Logger
import app.find.notification.FindNotificationManager
import app.find.notification.NotificationBuilder

class NotificationUpdatedReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        Logger.d(
            NotificationUpdatedReceiver::class.java.simpleName,
            "onReceive",
            "action = ${intent.action}"
        )
        when (intent.action) {
            // A new manager and builder are created from the receiving context for each broadcast,
            // so no state is kept between broadcasts.
            Intent.ACTION_LOCALE_CHANGED -> FindNotificationManager(NotificationBuilder(context)).updateChannels()
        }
    }
}
