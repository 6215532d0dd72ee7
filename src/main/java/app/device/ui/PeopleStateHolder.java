/*
 * Per-person mutable view state. It holds observable fields for location text, the satellite
 * source, the requesting flag and presence, plus plain string copies of the latest location
 * values. updateLocations reads the first element of a location list, stores each value with an
 * empty-string fallback, then publishes address, place name, timestamp and the satellite flag. Two
 * StateChangeObserver delegates mirror requestingLocation and presence into
 * requestingLocationState and presenceState.
 */
package app.device.ui;

import kotlin.reflect.KProperty;
import androidx.databinding.ObservableField;
import com.samsung.android.app.find.core.model.location.LatLng;
import com.samsung.android.app.find.core.model.location.LocationModel;
import com.samsung.android.app.find.core.model.location.LocationType;
import com.samsung.android.app.find.core.model.type.PresenceType;
import kotlin.collections.CollectionsKt;

import java.util.List;

public final class PeopleStateHolder {
  /**
   * Property references for requestingLocation, then presence. The order matches
   * StateChangeObserver's index 0 for requestingLocation and index 1 for presence.
   */
  public static final KProperty[] $$delegatedProperties;
  public boolean flag;
  public final ObservableField addressState;
  public final ObservableField coordinatesState;
  public final ObservableField placeNameState;
  public final ObservableField satelliteState;
  public final ObservableField timestampState;
  public final ObservableField requestingLocationState = new ObservableField(Boolean.FALSE);
  /**
   * Starts at false like requestingLocationState and copies each later assigned value into that
   * field.
   */
  public final StateChangeObserver requestingLocationObserver = new StateChangeObserver(this);
  public String lat = "";
  public String lng = "";
  public String address = "";
  public String placeName = "";
  public String timestamp = "";
  public final ObservableField presenceState = new ObservableField(PresenceType.UNKNOWN);
  /**
   * Starts at UNKNOWN to match presenceState and forwards each new presence into it.
   */
  public final StateChangeObserver presenceObserver = new StateChangeObserver(PresenceType.UNKNOWN, this);

  static {
    kotlin.jvm.internal.MutablePropertyReference1Impl requestingLocationReference = new kotlin.jvm.internal.MutablePropertyReference1Impl(PeopleStateHolder.class, "requestingLocation", "getRequestingLocation()Z", 0);
    $$delegatedProperties = new KProperty[]{kotlin.jvm.internal.Reflection.mutableProperty1(requestingLocationReference), kotlin.jvm.internal.Reflection.mutableProperty1(new kotlin.jvm.internal.MutablePropertyReference1Impl(PeopleStateHolder.class, "presence", "getPresence()Lcom/samsung/android/app/find/core/model/type/PresenceType;", 0))};
  }

  public PeopleStateHolder(String userId) {
    this.satelliteState = new ObservableField(Boolean.FALSE);
    this.addressState = new ObservableField("");
    this.coordinatesState = new ObservableField("");
    this.placeNameState = new ObservableField("");
    this.timestampState = new ObservableField("");
  }

  // Takes the first location, or empty values when there is none
  public final void updateLocations(List<LocationModel> list) {
    boolean isSatellite = false;
    // getOrNull returns null for an empty list, so an empty list leaves every string empty and the
    // satellite flag false.
    LocationModel model = CollectionsKt.getOrNull(list, 0);
    String timestampText = "";
    LatLng latLng;
    String lat;
    // A null model, LatLng or latitude falls back to the empty string rather than storing null.
    if (model == null || (latLng = model.getLatLng()) == null || (lat = latLng.getLat()) == null) {
      lat = "";
    }
    this.lat = lat;
    LocationModel model1 = CollectionsKt.getOrNull(list, 0);
    LatLng latLng1;
    String lng;
    if (model1 == null || (latLng1 = model1.getLatLng()) == null || (lng = latLng1.getLng()) == null) {
      lng = "";
    }
    this.lng = lng;
    LocationModel model2 = CollectionsKt.getOrNull(list, 0);
    String address;
    if (model2 == null || (address = model2.getAddress()) == null) {
      address = "";
    }
    this.address = address;
    LocationModel model3 = CollectionsKt.getOrNull(list, 0);
    String placeName;
    if (model3 == null || (placeName = model3.getPlaceName()) == null) {
      placeName = "";
    }
    this.placeName = placeName;
    LocationModel model4 = CollectionsKt.getOrNull(list, 0);
    if (model4 != null) {
      String timestamp = model4.getTimestamp();
      if (timestamp != null) {
        timestampText = timestamp;
      }
    }
    this.timestamp = timestampText;
    // lat and lng are kept only in the plain fields. The three text values are the ones pushed to
    // observable fields.
    this.addressState.set(this.address);
    this.placeNameState.set(this.placeName);
    this.timestampState.set(this.timestamp);
    LocationModel model5 = CollectionsKt.getOrNull(list, 0);
    if (model5 != null) {
      LocationType source = model5.getSource();
      // Satellite is true only when the first location's source equals LocationType.SATELLITE; a
      // null source or any other type gives false. Example: one model with a null address and
      // source SATELLITE publishes an empty address and true.
      if (source != null && source.equals(LocationType.SATELLITE)) {
        isSatellite = true;
      }
    }
    Boolean satellite = isSatellite;
    this.satelliteState.set(satellite);
  }
}
