/*
 * IntentService that rebuilds a TaskParcel from the intent extras and passes it with the
 * application context to MarketingActionUtils.handleCommonAction on its worker thread.
 */
package com.samsung.android.sdk.smp;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;

import app.dagger.check.MarketingActionUtils;

import task.TaskParcel;

public class SmpService extends IntentService {

    public SmpService() {
        super("SmpService");
    }

    @Override
    public final void onHandleIntent(Intent intent) {
        // Intents without extras are ignored, because there is no task to decode.
        if (intent == null || intent.getExtras() == null) {
            return;
        }

        Bundle bundle = intent.getExtras();
        TaskParcel task = TaskParcel.fromBundle(bundle);
        MarketingActionUtils.handleCommonAction(getApplicationContext(), task);
    }
}
