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
     * Property descriptors passed to the delegates. Their order must match the observer indices: 0
     * locations, 1 currentComponent, 2 presence, 3 supportRing, 4 supportSearchNearby.
     */
    public static final KProperty[] PROPERTIES;

    static {
        uc.m_2 locationsReference = new uc.m_2(LocationViewModel.class, "locations", "getLocations()Ljava/util/List;");
        uc.v_2 reflectionFactory = uc.u_2.a;
        PROPERTIES = new KProperty[]{reflectionFactory.d(locationsReference),
                androidx.recyclerview.widget.y_2.h(LocationViewModel.class, "currentComponent",
                "getCurrentComponent()Lcom/samsung/android/app/find/core/model/device/ComponentType;", reflectionFactory),
                androidx.recyclerview.widget.y_2.h(LocationViewModel.class, "presence",
                "getPresence()Lcom/samsung/android/app/find/core/model/type/PresenceType;", reflectionFactory),
                androidx.recyclerview.widget.y_2.h(LocationViewModel.class, "supportRing", "getSupportRing()Z", reflectionFactory),
                androidx.recyclerview.widget.y_2.h(LocationViewModel.class, "supportSearchNearby", "getSupportSearchNearby()Z", reflectionFactory),
                androidx.recyclerview.widget.y_2.h(LocationViewModel.class, "placeName", "getPlaceName()Ljava/lang/String;", reflectionFactory)};
    }

    public final DeviceType deviceType;
    public final f0.g_2 locationDescriptionState;
    public final f0.g_2 addressState;
    public final f0.g_2 placeNameState;
    public final f0.g_2 timestampState;
    public final f0.g_2 currentComponentState;
    public final f0.g_2 presenceState;
    public final f0.g_2 ringSupportState;
    public final f0.g_2 searchNearbySupportState;
    public final f0.g_2 ringAvailableState;

    public String latitude;
    public String longitude;
    public String address;

    public List presences;

    public ComponentType selectedComponent;
    public boolean searchNearbyEnabled;

    public final LocationStateObserver locationsObserver;
    public final LocationStateObserver currentComponentObserver;
    public final LocationStateObserver presenceObserver;
    public final LocationStateObserver supportRingObserver;
    public final LocationStateObserver supportSearchNearbyObserver;

    /**
     * The device type is fixed for the model's lifetime. It decides whether location updates
     * regroup bud components.
     */
    public LocationViewModel(String str, DeviceType deviceType) {
        Intrinsics.checkNotNullParameter(str, "deviceId");
        Intrinsics.checkNotNullParameter(deviceType, "deviceType");
        this.deviceType = deviceType;
        this.addressState = new f0.g_2("");
        this.placeNameState = new f0.g_2("");
        this.timestampState = new f0.g_2("");
        this.currentComponentState = new f0.g_2("");
        PresenceType presenceType = PresenceType.UNKNOWN;
        Boolean val = false;
        this.presenceState = new f0.g_2(presenceType);
        this.ringSupportState = new f0.g_2(val);
        this.searchNearbySupportState = new f0.g_2(val);
        // Ring availability starts true while search-nearby support starts false, matching the
        // delegate defaults for indices 4 and 3.
        this.ringAvailableState = new f0.g_2(true);
        this.latitude = "";
        this.longitude = "";
        this.address = "";
        this.presences = gc.r_2.a_2;
        // Observers are created after the states they write to, since any assignment pushes
        // straight into those states.
        this.locationsObserver = new LocationStateObserver(this, 0);
        ComponentType currentComponent = ComponentType.Normal;
        this.currentComponentObserver = new LocationStateObserver(currentComponent, this, 1);
        this.presenceObserver = new LocationStateObserver(presenceType, this, 2);
        this.supportRingObserver = new LocationStateObserver(this, 3);
        this.supportSearchNearbyObserver = new LocationStateObserver(this, 4);
        this.locationDescriptionState = new f0.g_2(new LocationDescription(LocationType.NORMAL));
    }

    /**
     * Reads go through the delegate, so the value is always the last one assigned or Normal.
     */
    public final ComponentType getCurrentComponent() {
        KProperty property = PROPERTIES[1];
        return (ComponentType) this.currentComponentObserver.getValue(this, property);
    }

}
