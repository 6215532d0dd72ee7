package app.device.ui;

import reflection.PropertyInfo;
import binding.runtime.MutableStateValue;
import androidx.recyclerview.widget.PropertyReferences;
import com.samsung.android.app.find.core.model.location.LatLng;
import com.samsung.android.app.find.core.model.location.LocationModel;
import com.samsung.android.app.find.core.model.location.LocationType;
import com.samsung.android.app.find.core.model.type.PresenceType;
import lists.ListUtils;
import runtime.PropertyFactory;
import runtime.ReflectionHolder;

import java.util.List;

/**
 * Per-user mutable location and presence state, exposed as MutableStateValue fields for the UI.
 */
public final class PeopleStateHolder {
  public static final PropertyInfo[] $$delegatedProperties;
  public boolean flag;
  public final MutableStateValue addressState;
  public final MutableStateValue coordinatesState;
  public final MutableStateValue placeNameState;
  public final MutableStateValue satelliteState;
  public final MutableStateValue timestampState;
  public final MutableStateValue requestingLocationState = new MutableStateValue(Boolean.FALSE);
  public final StateChangeObserver requestingLocationObserver = new StateChangeObserver(this);
  public String lat = "";
  public String lng = "";
  public String address = "";
  public String placeName = "";
  public String timestamp = "";
  public final MutableStateValue presenceState = new MutableStateValue(PresenceType.UNKNOWN);
  public final StateChangeObserver presenceObserver = new StateChangeObserver(PresenceType.UNKNOWN, this);

  static {
    kotlin.jvm.internal.PropertyReference requestingLocationReference = new kotlin.jvm.internal.PropertyReference(PeopleStateHolder.class, "requestingLocation", "getRequestingLocation()Z");
    PropertyFactory factory = ReflectionHolder.factory;
    // Index 0 is requestingLocation and index 1 is presence, matching StateChangeObserver's
    // propertyIndex.
    $$delegatedProperties = new PropertyInfo[]{factory.mutableProperty(requestingLocationReference), PropertyReferences.mutableProperty(PeopleStateHolder.class, "presence", "getPresence()Lcom/samsung/android/app/find/core/model/type/PresenceType;", factory)};
  }

  /**
   * userId is not stored; the holder's identity comes from the PeopleCache entry.
   */
  public PeopleStateHolder(String userId) {
    this.satelliteState = new MutableStateValue(Boolean.FALSE);
    this.addressState = new MutableStateValue("");
    this.coordinatesState = new MutableStateValue("");
    this.placeNameState = new MutableStateValue("");
    this.timestampState = new MutableStateValue("");
  }

  // Takes the first location, or empty values when there is none
  public final void updateLocations(List<LocationModel> list) {
    boolean isSatellite = false;
    LocationModel model = (LocationModel) ListUtils.getOrNull(0, list);
    String timestampText = "";
    LatLng latLng;
    String lat;
    if (model == null || (latLng = model.getLatLng()) == null || (lat = latLng.getLat()) == null) {
      lat = "";
    }
    this.lat = lat;
    LocationModel model1 = (LocationModel) ListUtils.getOrNull(0, list);
    LatLng latLng1;
    String lng;
    if (model1 == null || (latLng1 = model1.getLatLng()) == null || (lng = latLng1.getLng()) == null) {
      lng = "";
    }
    this.lng = lng;
    LocationModel model2 = (LocationModel) ListUtils.getOrNull(0, list);
    String address;
    if (model2 == null || (address = model2.getAddress()) == null) {
      address = "";
    }
    this.address = address;
    LocationModel model3 = (LocationModel) ListUtils.getOrNull(0, list);
    String placeName;
    if (model3 == null || (placeName = model3.getPlaceName()) == null) {
      placeName = "";
    }
    this.placeName = placeName;
    LocationModel model4 = (LocationModel) ListUtils.getOrNull(0, list);
    if (model4 != null) {
      String timestamp = model4.getTimestamp();
      if (timestamp != null) {
        timestampText = timestamp;
      }
    }
    this.timestamp = timestampText;
    // Plain fields are written first, then the observable states. The coordinates state is not
    // updated here.
    this.addressState.setValue(this.address);
    this.placeNameState.setValue(this.placeName);
    this.timestampState.setValue(this.timestamp);
    LocationModel model5 = (LocationModel) ListUtils.getOrNull(0, list);
    if (model5 != null) {
      LocationType source = model5.getSource();
      // Satellite is true only when the first location's source equals SATELLITE; otherwise it
      // resets to false.
      if (source != null && source.equals(LocationType.SATELLITE)) {
        isSatellite = true;
      }
    }
    Boolean satellite = isSatellite;
    this.satelliteState.setValue(satellite);
  }
}
