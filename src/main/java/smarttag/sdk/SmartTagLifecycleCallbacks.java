/*
 * Tracks how many of the app's activities are started and turns that count into app-level
 * foreground and background events for two clients. The first start, which takes the count from 0
 * to 1, calls onAppForeground on each client in list order. A stop that brings the count to 0 or
 * below calls terminate on each. The created, resumed, paused, save-state and destroyed callbacks
 * only log. The count lives in an AtomicInteger shared by all callbacks.
 */
package smarttag.sdk;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import client.SmartTagClient;

import kotlin.collections.CollectionsKt;

import app.log.Logger2;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import app.smarttag.SmartTagClientLifecycleManager;

import kotlin.jvm.internal.Intrinsics;

import sdklog.SmartTagSdkLogTag;

import support.ApiClient;

public final class SmartTagLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public final AtomicInteger startedActivityCount;
    /**
     * Holds the support service client and then the lifecycle manager; both foreground and
     * background walk the list in that order.
     */
    public final List lifecycleClients;

    public SmartTagLifecycleCallbacks(ApiClient smartTagSupportServiceClient, SmartTagClientLifecycleManager smartTagClientLifecycleManager) {
        Intrinsics.checkNotNullParameter(smartTagSupportServiceClient, "smartTagSupportServiceClient");
        Intrinsics.checkNotNullParameter(smartTagClientLifecycleManager, "smartTagClientLifecycleManager");
        this.startedActivityCount = new AtomicInteger(0);
        this.lifecycleClients = CollectionsKt.mutableListOf(new SmartTagClient[]{smartTagSupportServiceClient, smartTagClientLifecycleManager});
    }

    /**
     * Called only from onActivityStopped, and it does not change the count.
     */
    public final void onAppBackground() {
        String tag = SmartTagSdkLogTag.tag;
        Logger2.i("SmartTagSdkLifecycle", "doOnAppBackground", "");
        Iterator iterator = this.lifecycleClients.iterator();

        while(iterator.hasNext()) {
            ((SmartTagClient)iterator.next()).terminate();
        }

    }

    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        String tag = SmartTagSdkLogTag.tag;
        Logger2.i("SmartTagSdkLifecycle", "onActivityCreated", "");
    }

    public void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        String tag = SmartTagSdkLogTag.tag;
        Logger2.i("SmartTagSdkLifecycle", "onActivityDestroyed", "");
    }

    public void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        String tag = SmartTagSdkLogTag.tag;
        Logger2.i("SmartTagSdkLifecycle", "onActivityPaused", "");
    }

    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        String tag = SmartTagSdkLogTag.tag;
        Logger2.i("SmartTagSdkLifecycle", "onActivityResumed", "");
    }

    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(outState, "outState");
        String tag = SmartTagSdkLogTag.tag;
        Logger2.i("SmartTagSdkLifecycle", "onActivitySaveInstanceState", "");
    }

    public void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        AtomicInteger count = this.startedActivityCount;
        // getAndIncrement and the later get() are separate reads; the log and the test use the
        // value after the increment.
        count.getAndIncrement();
        String tag = SmartTagSdkLogTag.tag;
        StringBuilder message = (new StringBuilder("startedActivityCount: ")).append(count.get()).append(" | activity: ");
        Logger2.i("SmartTagSdkLifecycle", "onActivityStarted", message.append(activity.getLocalClassName()).toString());
        // Only the 0-to-1 step fires: with two activities started, the second start gives 2 and
        // does nothing.
        if (count.get() == 1) {
            Logger2.i("SmartTagSdkLifecycle", "doOnAppForeground", "");
            Iterator iterator = this.lifecycleClients.iterator();

            while(iterator.hasNext()) {
                ((SmartTagClient)iterator.next()).onAppForeground();
            }

        }
    }

    public void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        AtomicInteger count = this.startedActivityCount;
        count.getAndDecrement();
        String tag = SmartTagSdkLogTag.tag;
        StringBuilder message = (new StringBuilder("startedActivityCount: ")).append(count.get()).append(" | activity: ");
        Logger2.i("SmartTagSdkLifecycle", "onActivityStopped", message.append(activity.getLocalClassName()).toString());
        // A stop that takes the count from 1 to 0 goes to background. A count below zero is logged
        // and also goes to background but is not reset, so after -1 the next start lands on 0 and
        // onAppForeground is not called.
        if (count.get() == 0) {
            this.onAppBackground();
        } else if (count.get() < 0) {
            Logger2.i("SmartTagSdkLifecycle", "onActivityStopped", "Something wrong, startedActivityCount: " + count.get());
            this.onAppBackground();
        }

    }
}
