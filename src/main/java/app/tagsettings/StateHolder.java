/*
 * Holds one Marker reference, set in the constructor and never reassigned.
 */
package app.tagsettings;

import app.sharing3.Marker;

public final class StateHolder {
    public final Marker provider;

    public StateHolder(Marker marker) {
        this.provider = marker;
    }
}
