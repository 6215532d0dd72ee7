// Stand-in for the maker's platform geofence description (not served): a circle around a point,
// with the request id that transitions report and, optionally, the Wi-Fi BSSIDs seen at the place.
package com.samsung.android.location;

public class SemGeopointGeofence {
    private final double latitude;
    private final double longitude;
    private final int radius;
    private final String requestId;
    private String[] wifiBssids = new String[0];

    public SemGeopointGeofence(double latitude, double longitude, int radius, String requestId) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.requestId = requestId;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getRadius() {
        return radius;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setWifiBssids(String[] bssids) {
        this.wifiBssids = bssids == null ? new String[0] : bssids.clone();
    }

    public String[] getWifiBssids() {
        return wifiBssids.clone();
    }
}
