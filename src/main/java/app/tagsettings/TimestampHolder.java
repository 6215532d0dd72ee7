/*
 * Holds one Marker reference and a mutable timestamp, which starts at 0.
 */
package app.tagsettings;

import app.sharing3.Marker;

public final class TimestampHolder {
    public final Marker provider;
    public long timestamp;

    public TimestampHolder(Marker marker) {
        this.provider = marker;
    }
}
