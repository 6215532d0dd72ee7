/*
 * Holds one Marker reference, set in the constructor and never reassigned.
 */
package app.tagsettings;

import app.sharing3.Marker;

public final class SessionHolder {
    public final Marker provider;

    public SessionHolder(Marker marker) {
        this.provider = marker;
    }
}
