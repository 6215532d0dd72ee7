package com.samsung.android.app.find.ui.lba

import android.content.Context
import android.content.Intent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.log.Logger2
import app.util2.LbaIntentProcessor
import app.geofence2.DispatchReceiver

/**
 * Receives LBA broadcasts and handles them on a single-threaded IO dispatcher.
 */
class LbaReceiver : DispatchReceiver(1) {

    companion object {
        /**
         * A single shared slot means broadcasts from every receiver instance are processed one at
         * a time, in launch order.
         */
        val scope: CoroutineDispatcher = Dispatchers.IO.limitedParallelism(1)
    }

    lateinit var lbaIntentProcessor: LbaIntentProcessor

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        // action may be null; valueOf logs it as "null".
        Logger2.logInfo("LbaReceiver", "onReceive", java.lang.String.valueOf(intent.action))
        // onReceive returns before this work finishes; the scope is not tied to the receiver.
        CoroutineScope(scope).launch { lbaIntentProcessor.processIntent(context, intent) }
    }
}
