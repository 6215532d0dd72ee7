/*
 * Holds the location state for one device screen: bindable fields a layout can observe, plain
 * strings for coordinates and address, and five observed properties whose writes run
 * LocationStateObserver. Callers set the location list, and the observers derive the shown
 * component, location details and presence from it. In doing so they read presences,
 * selectedComponent and searchNearbyEnabled, which must be set beforehand to affect the outcome.
 * Every bindable field starts at a neutral value, so the screen has something to show before the
 * first update.
 */
package app.device.ui;

import com.samsung.android.app.find.core.model.device.ComponentType;
import com.samsung.android.app.find.core.model.location.LocationType;
import com.samsung.android.app.find.core.model.type.DeviceType;
import com.samsung.android.app.find.core.model.type.PresenceType;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import java.util.List;

public final class LocationViewModel {

    /**
     * Property references passed to the observers' getValue and setValue. Index 0 is the location
     * list, 1 the current component and 2 the presence, matching the positions the observer code
     * uses.
     */
    public static final KProperty[] PROPERTIES;

    static {
        kotlin.jvm.internal.MutablePropertyReference1Impl locationsReference = new kotlin.jvm.internal.MutablePropertyReference1Impl(LocationViewModel.class, "locations", "getLocations()Ljava/util/List;", 0);
        PROPERTIES = new KProperty[]{kotlin.jvm.internal.Reflection.mutableProperty1(locationsReference),
                kotlin.jvm.internal.Reflection.mutableProperty1(new kotlin.jvm.internal.MutablePropertyReference1Impl(LocationViewModel.class, "currentComponent",
                "getCurrentComponent()Lcom/samsung/android/app/find/core/model/device/ComponentType;", 0)),
                kotlin.jvm.internal.Reflection.mutableProperty1(new kotlin.jvm.internal.MutablePropertyReference1Impl(LocationViewModel.class, "presence",
                "getPresence()Lcom/samsung/android/app/find/core/model/type/PresenceType;", 0)),
                kotlin.jvm.internal.Reflection.mutableProperty1(new kotlin.jvm.internal.MutablePropertyReference1Impl(LocationViewModel.class, "supportRing", "getSupportRing()Z", 0)),
                kotlin.jvm.internal.Reflection.mutableProperty1(new kotlin.jvm.internal.MutablePropertyReference1Impl(LocationViewModel.class, "supportSearchNearby", "getSupportSearchNearby()Z", 0)),
                kotlin.jvm.internal.Reflection.mutableProperty1(new kotlin.jvm.internal.MutablePropertyReference1Impl(LocationViewModel.class, "placeName", "getPlaceName()Ljava/lang/String;", 0))};
    }

    /**
     * Only a BUDS device regroups its locations, and only when more than one is reported.
     */
    public final DeviceType deviceType;
    public final androidx.databinding.ObservableField locationDescriptionState;
    public final androidx.databinding.ObservableField addressState;
    public final androidx.databinding.ObservableField placeNameState;
    public final androidx.databinding.ObservableField timestampState;
    public final androidx.databinding.ObservableField currentComponentState;
    public final androidx.databinding.ObservableField presenceState;
    public final androidx.databinding.ObservableField ringSupportState;
    public final androidx.databinding.ObservableField searchNearbySupportState;
    public final androidx.databinding.ObservableField ringAvailableState;

    /**
     * Written by the component handler from the matched location, and left empty when no location
     * matches.
     */
    public String latitude;
    public String longitude;
    public String address;

    /**
     * Presence per part, indexed by a component's unitToIndex. Reads beyond its end return null
     * rather than throwing.
     */
    public List presences;

    /**
     * Read only when searchNearbyEnabled is true. A null value then yields candidates built from C
     * alone.
     */
    public ComponentType selectedComponent;
    public boolean searchNearbyEnabled;

    public final LocationStateObserver locationsObserver;
    public final LocationStateObserver currentComponentObserver;
    public final LocationStateObserver presenceObserver;
    public final LocationStateObserver supportRingObserver;
    public final LocationStateObserver supportSearchNearbyObserver;

    /**
     * No observer is set here, so no afterChange runs during construction.
     */
    public LocationViewModel(String str, DeviceType deviceType) {
        Intrinsics.checkNotNullParameter(str, "deviceId");
        Intrinsics.checkNotNullParameter(deviceType, "deviceType");
        this.deviceType = deviceType;
        this.addressState = new androidx.databinding.ObservableField("");
        this.placeNameState = new androidx.databinding.ObservableField("");
        this.timestampState = new androidx.databinding.ObservableField("");
        this.currentComponentState = new androidx.databinding.ObservableField("");
        PresenceType presenceType = PresenceType.UNKNOWN;
        Boolean val = false;
        this.presenceState = new androidx.databinding.ObservableField(presenceType);
        this.ringSupportState = new androidx.databinding.ObservableField(val);
        this.searchNearbySupportState = new androidx.databinding.ObservableField(val);
        // Ring availability starts true, while the other flags start false.
        this.ringAvailableState = new androidx.databinding.ObservableField(true);
        this.latitude = "";
        this.longitude = "";
        this.address = "";
        this.presences = kotlin.collections.EmptyList.INSTANCE;
        // The observers' initial values (empty list, Normal, UNKNOWN, false, true) are stored
        // without running afterChange, so the bindable fields keep their own defaults until the
        // first write.
        this.locationsObserver = new LocationStateObserver(this, 0);
        ComponentType currentComponent = ComponentType.Normal;
        this.currentComponentObserver = new LocationStateObserver(currentComponent, this, 1);
        this.presenceObserver = new LocationStateObserver(presenceType, this, 2);
        this.supportRingObserver = new LocationStateObserver(this, 3);
        this.supportSearchNearbyObserver = new LocationStateObserver(this, 4);
        this.locationDescriptionState = new androidx.databinding.ObservableField(new LocationDescription(LocationType.NORMAL));
    }

    /**
     * Reads the component stored in the index-1 observer. Called from inside that observer's
     * afterChange, it already returns the new value.
     */
    public final ComponentType getCurrentComponent() {
        KProperty property = PROPERTIES[1];
        return (ComponentType) this.currentComponentObserver.getValue(this, property);
    }

}
