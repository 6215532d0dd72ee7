/*
 * Wires up the tag SDK when constructed. It sets the SDK log tag, builds the shared component on
 * the first call and takes each manager from the component's providers. It wraps the support
 * client into three SmartTagClientManager objects and an ActionHolder, bundles all nine into
 * manager, and finally registers the component's lifecycle callbacks with the application. Every
 * later initializer reuses the static component, so its providers decide whether managers are
 * shared.
 */
package smarttag.sdk;

import android.app.Application;

import binder.NearbyBinder;

import app.log.Logger2;

import app.ui.binding.MapSheetController;

import holder.ActionHolder;

import app.info.AppInfo;

import dagger.internal.Provider;

import launcher.NearbyLaunchProvider;

import app.smarttag.SmartTagClientManager;
import app.smarttag.SmartTagConnectionManager;
import app.smarttag.SmartTagControlServiceManager;
import app.smarttag.SmartTagDeviceManager;
import app.smarttag.SmartTagRssiManager;
import app.smarttag.SmartTagUtilManager;


import kotlin.jvm.internal.Intrinsics;

import sdklog.SmartTagSdkLogTag;

import support.ApiClient;

public final class SmartTagSdkInitializer {
    public final Application application;
    public final SmartTagManagers manager;
    /** The SDK's component, built by the first initializer and shared by later ones. */
    public static MapSheetController smartTagComponent;

    public SmartTagSdkInitializer(Application application, AppInfo appInfo) {
        this.application = application;
        SmartTagSdkLogTag.tag = "smarttag-sdk[1.0.24]";
        Logger2.i("SmartTagSdk", "init", "appName: com.samsung.android.sdk.find.findsdk | version: 0.0.47");
        // Built only when no initializer has run yet; later constructions reuse it together with
        // whatever it captured, including the NearbyLaunchProvider built around the first
        // initializer.
        if (smartTagComponent == null) {
            NearbyLaunchProvider nearbyLaunchProvider = new NearbyLaunchProvider(this, 5);
            smartTagComponent = new MapSheetController(nearbyLaunchProvider, new NearbyBinder(4));
        }
        MapSheetController component = smartTagComponent;
        // The field stays non-null once set, so this throws UninitializedPropertyAccessException
        // only if the static field is null at this point.
        if (component == null) {
            Intrinsics.throwUninitializedPropertyAccessException("smartTagComponent");
            throw null;
        }
        SmartTagConnectionManager smartTagConnectionManager = (SmartTagConnectionManager)((Provider)component.connectionManagerProvider).get();
        SmartTagControlServiceManager smartTagControlServiceManager = (SmartTagControlServiceManager)((Provider)component.controlServiceManagerProvider).get();
        ApiClient apiClient = (ApiClient)((Provider)component.clientProvider).get();
        Intrinsics.checkNotNullParameter(apiClient, "smartTagSupportServiceClient");
        // The client is fetched from clientProvider separately for each wrapper; kinds 1, 2 and 0
        // give the managers stored as scanManager, pairingManager and lifecycleManager.
        SmartTagClientManager smartTagClientManager = new SmartTagClientManager(apiClient, 1);
        ApiClient callbackClient = (ApiClient)((Provider)component.clientProvider).get();
        Intrinsics.checkNotNullParameter(callbackClient, "smartTagSupportServiceClient");
        // The holder gets its client through the field rather than a constructor, and
        // SmartTagManagers.isReady depends on this assignment.
        final ActionHolder smartTagSupportServiceCallback = new ActionHolder();
        smartTagSupportServiceCallback.client = callbackClient;
        ApiClient pairingClient = (ApiClient)((Provider)component.clientProvider).get();
        Intrinsics.checkNotNullParameter(pairingClient, "smartTagSupportServiceClient");
        SmartTagClientManager smartTagClientManager2 = new SmartTagClientManager(pairingClient, 2);
        SmartTagRssiManager smartTagRssiManager = (SmartTagRssiManager)((Provider)component.rssiManagerProvider).get();
        ApiClient lifecycleClient = (ApiClient)((Provider)component.clientProvider).get();
        Intrinsics.checkNotNullParameter(lifecycleClient, "smartTagSupportServiceClient");
        SmartTagClientManager smartTagClientManager3 = new SmartTagClientManager(lifecycleClient, 0);
        SmartTagUtilManager smartTagUtilManager = (SmartTagUtilManager)((Provider)component.utilManagerProvider).get();
        SmartTagDeviceManager smartTagDeviceManager = (SmartTagDeviceManager)((Provider)component.deviceManagerProvider).get();

        manager =
        new SmartTagManagers(smartTagConnectionManager, smartTagControlServiceManager, smartTagClientManager, smartTagSupportServiceCallback,
         smartTagClientManager2, smartTagRssiManager, smartTagClientManager3, smartTagUtilManager, smartTagDeviceManager);

        // Fetches the client once more only to check that it is non-null; the value is not kept.
        Intrinsics.checkNotNullParameter((ApiClient)((Provider)component.clientProvider).get(), "smartTagSupportServiceClient");
        MapSheetController lifecycleComponent = smartTagComponent;
        if (lifecycleComponent == null) {
            Intrinsics.throwUninitializedPropertyAccessException("smartTagComponent");
            throw null;
        }

        // Runs last, after manager is set; each constructed initializer registers the object this
        // provider returns.
        application.registerActivityLifecycleCallbacks((SmartTagLifecycleCallbacks)((Provider)lifecycleComponent.lifecycleCallbacksProvider).get());
    }
}
