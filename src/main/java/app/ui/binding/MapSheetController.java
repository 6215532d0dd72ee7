package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.account.AccountStatus;
import availability.AvailabilityState;
import kotlin.jvm.internal.Intrinsics;
import app.history2.FindClientProvider;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * R8 merge host of six roles. Two are kept: the view holder of the map sheet and the availability
 * form that the DI core builds for ItemListViewModel. The others were copies of library code that
 * is not served or absent here (the maps SDK's fragment delegate helper, Sceneform's resource
 * caches, Material's date-picker style, a Dagger provider set) and were cut.
 */
public final class MapSheetController {

    /**
     * The fields are typed Object because each constructor stores a different kind of value in
     * them, so every use must cast to the type its constructor stored.
     */
    public Object listeners;
    public Object savedState;
    public Object queue;
    public final Object callback;
    public final Object mapFragment;
    public Object callbackRef;
    public Object activity;
    public final Object pendingActions;

    public MapSheetController(FrameLayout frameLayout, FrameLayout frameLayout2, FrameLayout frameLayout3, FrameLayout frameLayout4, FrameLayout frameLayout5, ConstraintLayout constraintLayout, FrameLayout frameLayout6, TextView textView) {
        this.listeners = frameLayout;
        this.savedState = frameLayout2;
        this.queue = frameLayout3;
        this.callback = frameLayout4;
        this.mapFragment = frameLayout5;
        this.activity = constraintLayout;
        this.callbackRef = frameLayout6;
        this.pendingActions = textView;
    }

    /**
     * Availability form: each mutable flow is paired with a read-only view of it, and the switch
     * and second flow both start at FALSE.
     */
    public MapSheetController(FindClientProvider clients, AccountStatus checkChildAccountUseCase) {
        Intrinsics.checkNotNullParameter(checkChildAccountUseCase, "checkChildAccountUseCase");
        this.listeners = clients;
        this.savedState = checkChildAccountUseCase;
        MutableStateFlow availabilityFlow = StateFlowKt.MutableStateFlow(AvailabilityState.Available);
        this.queue = availabilityFlow;
        this.callback = FlowKt.asStateFlow(availabilityFlow);
        Boolean bool = Boolean.FALSE;
        this.mapFragment = StateFlowKt.MutableStateFlow(bool);
        this.callbackRef = FlowKt.asStateFlow((MutableStateFlow) this.mapFragment);
        MutableStateFlow secondFlow = StateFlowKt.MutableStateFlow(bool);
        this.activity = secondFlow;
        this.pendingActions = FlowKt.asStateFlow(secondFlow);
    }

    /**
     * Provider form: the SmartTag SDK's component (smarttag.sdk.SmartTagSdkInitializer builds one and
     * reads its providers). The module hands back the SDK initializer, the configuration the
     * support-service client; the client, and the lifecycle manager the lifecycle callbacks share
     * with it, are one per component.
     */
    public Object connectionManagerProvider;
    public Object controlServiceManagerProvider;
    public Object clientProvider;
    public Object rssiManagerProvider;
    public Object utilManagerProvider;
    public Object deviceManagerProvider;
    public Object lifecycleCallbacksProvider;

    public MapSheetController(launcher.NearbyLaunchProvider module, binder.NearbyBinder config) {
        this.callback = null;
        this.mapFragment = null;
        this.pendingActions = null;
        dagger.internal.Provider client = dagger.internal.DoubleCheck.provider(config);
        dagger.internal.Provider context = new app.di2.SdkProviderFactory(module, module, 8);
        this.clientProvider = client;
        this.connectionManagerProvider = new app.di2.SdkProviderFactory(module, client, 10);
        this.controlServiceManagerProvider = new app.smarttag.SmartTagServiceFactory(client, 1);
        this.rssiManagerProvider = new app.smarttag.SmartTagServiceFactory(client, 2);
        this.utilManagerProvider = new app.smarttag.SmartTagManagerFactory(context, client, 1);
        this.deviceManagerProvider = new app.smarttag.SmartTagManagerFactory(context, client, 0);
        this.lifecycleCallbacksProvider = dagger.internal.DoubleCheck.provider(new app.di2.NearbyDeviceProviderFactory(client, dagger.internal.DoubleCheck.provider(new app.smarttag.SmartTagServiceFactory(client, 0)), 2));
    }

}
