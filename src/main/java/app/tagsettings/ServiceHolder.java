/*
 * Holds one Marker reference, set in the constructor and never reassigned.
 */
package app.tagsettings;

import app.sharing3.Marker;

public final class ServiceHolder {
    public final Marker provider;

    public ServiceHolder(Marker marker) {
        this.provider = marker;
    }
}
