package app.ui.binding;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.RemoteException;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.ar.sceneform.rendering.e_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;

import app.account.AccountStatus;
import attrs.NetworkItemShareMapper;
import availability.AvailabilityState;
import app.cache2.ActiveResourceCache;
import app.cache2.ResourceCache;
import calendar.ItemStyleFactory;
import callbacks.DelegateCallback;
import kotlin.jvm.internal.Intrinsics;
import app.tagsettings.FindClientProvider;
import config.ComponentConfig;
import errors.IllegalEnumValue;
import factories.DualFactory;
import factories.SingleFactory;
import flows.FlowUtils;
import flows.MutableFlowHolder;
import flows.MutableFlowState;
import kotlinx.coroutines.flow.StateFlow;
import lifecycle.BinderWrapper2;
import lifecycle.DeferredAction;
import app.map2.MapReadyListener;
import mapsapi.MapFragmentApi;
import mapsinit.MapsSetup;
import modules.AppModule;
import providers.CachedProviders;
import providers.IndexedProvider;
import providers.LazyProvider;
import app.connection.PackageUtils;
import services.ServicesUnavailableException;
import styles.Styleables;
import support.ViewBindingProperty;
import switching.PairProvider;
import switching.SwitchingProvider;

public final class MapSheetController {

    /**
     * Holds the single instance handed out by getInstance; it stays null until that method first
     * runs.
     */
    public static MapSheetController instance;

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

    /**
     * Map form: pendingActions starts empty and collects ready listeners until initMap has a
     * delegate to give them to.
     */
    public MapSheetController(SupportMapFragment mapFragment) {
        this.callback = new DelegateCallback(this, 28);
        this.pendingActions = new ArrayList<>();
        this.mapFragment = mapFragment;
    }

    /**
     * Cache form: every cache made here, including the two not kept in fields, is added to the
     * listener list, so the list holds nine entries in creation order.
     */
    public MapSheetController() {
        this.listeners = new ArrayList<>();

        ActiveResourceCache activeResourceCache = new ActiveResourceCache();
        this.savedState = activeResourceCache;
        ActiveResourceCache activeResourceCache2 = new ActiveResourceCache();
        this.queue = activeResourceCache2;
        ActiveResourceCache activeResourceCache3 = new ActiveResourceCache();
        ActiveResourceCache activeResourceCache4 = new ActiveResourceCache();
        this.callback = new e_2();
        this.mapFragment = new e_2();
        e_2 renderCache = new e_2();
        this.callbackRef = renderCache;
        e_2 renderCache2 = new e_2();
        this.activity = renderCache2;
        this.pendingActions = new e_2();

        // This has to run after listeners is assigned, because addListener casts that field to
        // ArrayList.
        addListener(activeResourceCache);
        addListener(activeResourceCache2);
        addListener(activeResourceCache3);
        addListener(activeResourceCache4);
        addListener((ResourceCache) this.callback);
        addListener((ResourceCache) this.mapFragment);
        addListener(renderCache);
        addListener(renderCache2);
        addListener((ResourceCache) this.pendingActions);
    }

    /**
     * Style form: reads the picker attributes from the theme, and the array is recycled only after
     * every index has been read.
     */
    public MapSheetController(Context context) {
        TypedArray typedArrayObtainStyledAttributes = context.obtainStyledAttributes(NetworkItemShareMapper.resolveAttribute(context, com.google.android.material.datepicker.q_2.class.getCanonicalName(), 2130903922).data, Styleables.DatePicker);
        this.listeners = ItemStyleFactory.create(context, typedArrayObtainStyledAttributes.getResourceId(4, 0));
        this.activity = ItemStyleFactory.create(context, typedArrayObtainStyledAttributes.getResourceId(2, 0));
        this.savedState = ItemStyleFactory.create(context, typedArrayObtainStyledAttributes.getResourceId(3, 0));
        this.queue = ItemStyleFactory.create(context, typedArrayObtainStyledAttributes.getResourceId(5, 0));
        // The color is read before recycle, because the array can't be used once it has been
        // released.
        ColorStateList colorStateListM = PackageUtils.getColorStateList(context, typedArrayObtainStyledAttributes, 7);
        this.callback = ItemStyleFactory.create(context, typedArrayObtainStyledAttributes.getResourceId(9, 0));
        this.mapFragment = ItemStyleFactory.create(context, typedArrayObtainStyledAttributes.getResourceId(8, 0));
        this.callbackRef = ItemStyleFactory.create(context, typedArrayObtainStyledAttributes.getResourceId(10, 0));
        Paint paint = new Paint();
        this.pendingActions = paint;
        // Only the default color of the state list is used, so state-specific colors are dropped.
        paint.setColor(colorStateListM.getDefaultColor());
        typedArrayObtainStyledAttributes.recycle();
    }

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
        MutableFlowState availabilityFlow = FlowUtils.mutableOf(AvailabilityState.Available);
        this.queue = availabilityFlow;
        this.callback = new StateFlow(availabilityFlow);
        Boolean bool = Boolean.FALSE;
        this.mapFragment = FlowUtils.mutableOf(bool);
        this.callbackRef = new StateFlow((MutableFlowHolder) this.mapFragment);
        MutableFlowState secondFlow = FlowUtils.mutableOf(bool);
        this.activity = secondFlow;
        this.pendingActions = new StateFlow(secondFlow);
    }

    /**
     * Provider form: later providers wrap savedState and listeners, so the assignment order has to
     * stay as written.
     */
    public MapSheetController(AppModule appModule, ComponentConfig componentConfig) {
        this.listeners = new SwitchingProvider(appModule, CachedProviders.of(new IndexedProvider(appModule, 1)), 8);
        this.savedState = CachedProviders.of(new IndexedProvider((SwitchingProvider) this.listeners, 3));
        this.queue = CachedProviders.of(new SwitchingProvider((LazyProvider) this.savedState, 10));
        this.callback = CachedProviders.of(new SingleFactory((LazyProvider) this.savedState, 1));
        this.mapFragment = CachedProviders.of(new SingleFactory((LazyProvider) this.savedState, 2));
        this.callbackRef = CachedProviders.of(new DualFactory((SwitchingProvider) this.listeners, (LazyProvider) this.savedState, 1));
        this.activity = CachedProviders.of(new DualFactory((SwitchingProvider) this.listeners, (LazyProvider) this.savedState, 0));
        this.pendingActions = CachedProviders.of(new PairProvider((LazyProvider) this.savedState, CachedProviders.of(new SingleFactory((LazyProvider) this.savedState, 0)), 2));
    }

    /**
     * Lazily creates the cache form. There is no locking, so two threads racing here can each
     * build an instance.
     */
    public static MapSheetController getInstance() {
        if (instance == null) {
            instance = new MapSheetController();
        }
        return instance;
    }

    public void addListener(ResourceCache resourceCache) {
        ((ArrayList) this.listeners).add(resourceCache);
    }

    /**
     * Drops actions from the tail while their state is at or above the given one, and stops at the
     * first lower one. An empty queue is left unchanged.
     */
    public void trimQueue(int state) {
        while (!((LinkedList) this.queue).isEmpty() && ((DeferredAction) ((LinkedList) this.queue).getLast()).getState() >= state) {
            ((LinkedList) this.queue).removeLast();
        }
    }

    /**
     * If a delegate already exists the action runs at once. Otherwise it is queued and the bundle
     * is merged into any saved state already held.
     */
    public void restoreState(Bundle bundle, DeferredAction updateMapCallback) {
        if (((ViewBindingProperty) this.listeners) != null) {
            updateMapCallback.run();
            return;
        }
        if (((LinkedList) this.queue) == null) {
            this.queue = new LinkedList();
        }
        ((LinkedList) this.queue).add(updateMapCallback);
        if (bundle != null) {
            Bundle bundle2 = (Bundle) this.savedState;
            if (bundle2 == null) {
                // The first bundle is cloned rather than stored, so later changes by the caller
                // don't reach the kept copy.
                this.savedState = (Bundle) bundle.clone();
            } else {
                bundle2.putAll(bundle);
            }
        }
        // Setting callbackRef is what lets initMap continue, since initMap returns early while it
        // is null.
        this.callbackRef = (DelegateCallback) this.callback;
        initMap();
    }

    public void initMap() {
        Activity currentActivity = (Activity) this.activity;
        // Nothing happens without an activity or a callback, or when a delegate already exists, so
        // repeated calls do no work.
        if (currentActivity == null || ((DelegateCallback) this.callbackRef) == null || ((ViewBindingProperty) this.listeners) != null) {
            return;
        }
        try {
            // Setup is serialized across instances on the class lock.
            synchronized (MapsSetup.class) {
                MapsSetup.initialize(currentActivity, 0, null);
            }
            MapFragmentApi mapFragmentApi = com.bumptech.glide.c_2.Y((Activity) this.activity, 0).newMapFragmentDelegate(new BinderWrapper2((Activity) this.activity));
            // A null delegate leaves pendingActions untouched, so the listeners stay queued for
            // the next attempt.
            if (mapFragmentApi != null) {
                ((DelegateCallback) this.callbackRef).onDelegateCreated(new ViewBindingProperty((SupportMapFragment) this.mapFragment, mapFragmentApi));
                // This forwards the queued ready listeners, and the list is cleared afterwards so
                // none is registered twice.
                Iterator it = ((ArrayList) this.pendingActions).iterator();
                while (it.hasNext()) {
                    ((ViewBindingProperty) this.listeners).addReadyListener((MapReadyListener) it.next());
                }
                ((ArrayList) this.pendingActions).clear();
            }
        } catch (RemoteException e) {
            // A remote failure is rethrown unchecked, while unavailable services are ignored,
            // which leaves the map uncreated.
            throw new IllegalEnumValue(e);
        } catch (ServicesUnavailableException ignored) {
        }
    }
}
