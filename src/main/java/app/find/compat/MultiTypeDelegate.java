/*
 * Keeps one untyped delegate whose type depends on the constructor: a TrackerImpl built from a
 * FindApplication and a Configuration when every setup check passes, or any object through the
 * Object constructor. sendLog forwards to the tracker, handleRingState drives an
 * ItemRingDialogViewModel, createDependencies wraps a FindApplication, and getInstance shares one
 * static instance.
 */
package app.find.compat;

import app.di.DaoModule;
import app.di.DatabaseModule;
import app.di.LocalSourceModule;
import app.di3.AppComponent;
import app.analytics2.AnalyticsUtils;
import app.find.items.ItemRingDialogViewModel;
import app.log.Logger2;
import app.util2.HelperUtils;
import analytics.sdk.Configuration;
import tracker.TrackerImpl;

import android.os.Build;
import android.os.Trace;
import android.text.TextUtils;
import android.util.Log;
import android.view.accessibility.AccessibilityNodeInfo;

import com.samsung.android.app.find.FindApplication;
import com.samsung.android.app.find.core.model.device.RingState;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

import java.util.HashMap;

public class MultiTypeDelegate {


    public Object delegate;
    public static MultiTypeDelegate instance;

    /**
     * Stops at the first failed check with a debug assertion and a null delegate; since
     * TextUtils.isEmpty(null) is true, the device-id step depends only on configuration.b.
     */
    public MultiTypeDelegate(FindApplication context, Configuration configuration) {
        delegate = null;
        if (context == null) {
            AnalyticsUtils.assertDebugOnly("context cannot be null");
            return;
        }

        if (configuration == null) {
            AnalyticsUtils.assertDebugOnly("Configuration cannot be null");
            return;
        }
        if (TextUtils.isEmpty("YOUR_TRACKING_ID")) {
            AnalyticsUtils.assertDebugOnly("TrackingId is empty, set TrackingId");
            return;
        }
        if (TextUtils.isEmpty(null) && !configuration.b) {
            AnalyticsUtils.assertDebugOnly("Device Id is empty, set Device Id or enable auto device id");
            return;
        }
        if (!TextUtils.isEmpty(null)) {
            AnalyticsUtils.assertDebugOnly("This mode is not allowed to set device Id");
            return;
        }
        if (TextUtils.isEmpty("1.9.01.11")) {
            AnalyticsUtils.assertDebugOnly("you should set the UI version");
            return;
        }
        this.delegate = new TrackerImpl(context, configuration);
    }
    /**
     * Only user builds get a fallback instance, whose null delegate makes sendLog drop logs; other
     * builds receive null while instance is unset.
     */
    public static MultiTypeDelegate getInstance() {
        if (instance == null) {
            AnalyticsUtils.assertDebugOnly("call after setConfiguration() method");
            if (Build.TYPE.equals("user")) {
                synchronized (MultiTypeDelegate.class) {
                    if (instance == null) {
                        instance = new MultiTypeDelegate(null, null);
                    }
                }
            }
        }
        return instance;
    }

    /**
     * Hands the log map to the tracker (the SDK's single-thread executor, R8-merged into
     * app.push2.PushHelper, stays out: the tracker takes it at once); when no tracker was
     * configured the cast value is null and the getClass call throws, which is caught below.
     */
    public void sendLog(HashMap hashMap) {
        // Logged before the tracker is checked, so this line appears even when the log is dropped.
        Log.d("SamsungAnalytics", "sendLog");
        try {
            TrackerImpl tracker = (TrackerImpl) this.delegate;
            tracker.getClass();
            Trace.beginAsyncSection("Tracker SendLog SingleThreadExecutor", 1468411569);
            tracker.sendLog(hashMap);
            Trace.endAsyncSection("Tracker SendLog SingleThreadExecutor", 1468411569);
        } catch (NullPointerException unused) {
            // no tracker configured; the log is dropped
        }
    }


    public MultiTypeDelegate(Object obj) {
        this.delegate = obj;
    }

    /**
     * Non-hierarchical collection info (third argument false) is kept as the delegate.
     */
    public static MultiTypeDelegate obtainCollectionInfo(int rowCount, int columnCount, int selectionMode) {
        return new MultiTypeDelegate(AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount, false, selectionMode));
    }

    /**
     * Only codes 3 and 2 change the view model, to READY and RINGING; code 1 and unknown codes are
     * only logged.
     */
    public void handleRingState(int state) {
        ItemRingDialogViewModel viewModel = (ItemRingDialogViewModel) this.delegate;
        HelperUtils.checkNotNull(state, "state");
        Logger2.logDebug("ItemRingDialogViewModel", "onRingStateChanged", "state(" + (state != 1 ? state != 2 ? state != 3 ? "null" : "Stop" : "Start" : "Mute") + ")");
        if (state == 3) {
            viewModel.setRingState(RingState.READY);
        } else if (state == 2) {
            viewModel.setRingState(RingState.RINGING);
        }
    }

    /**
     * Builds four fresh modules on each call, wrapping the delegate in ApplicationContextModule,
     * so the delegate must be a FindApplication or the cast throws.
     */
    public AppComponent createDependencies() {
        ApplicationContextModule actionsHolder = new ApplicationContextModule((FindApplication) this.delegate);
        DaoModule appModule = new DaoModule();
        DatabaseModule baseApiModule = new DatabaseModule();
        LocalSourceModule appRepository = new LocalSourceModule();
        return new AppComponent(
                actionsHolder,
                appModule,
                baseApiModule,
                appRepository);
    }
}
