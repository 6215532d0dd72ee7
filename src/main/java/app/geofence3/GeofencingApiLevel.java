package app.geofence3;

/**
 * Geofencing API level of the platform service; {@link #value} is the version string sent to the
 * server in the feature list. V2 and later take Wi-Fi BSSIDs with a fence.
 */
public enum GeofencingApiLevel {
    V1("1"),
    V2("2"),
    V3("3");

    public final String value;

    GeofencingApiLevel(String value) {
        this.value = value;
    }
}
