package app.tagsettings;

import app.sharing3.Marker;

/**
 * Holds a Marker for its owner; the constructor does no null check.
 */
public final class ManagerHolder {
    public final Marker provider;

    public ManagerHolder(Marker marker) {
        this.provider = marker;
    }
}
