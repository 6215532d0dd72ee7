package app.geofence3;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * The platform geofence service as the app uses it (GeofencingServiceImpl implements it): the
 * geofencing version the app reports to the server ("" when geofencing is not supported), and
 * removing fences by place id, one GeofencingResult per id.
 */
public interface GeofenceClient {
    String getVersion();

    LinkedHashMap removeGeofences(List placeIds);
}
