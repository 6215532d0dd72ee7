package app.history2;

import app.finddevice.model.FindLocation;

import com.samsung.android.app.find.core.model.items.ItemHistoryEvent;

import uc.k_2;

public final class LocationHistoryEvent extends ItemHistoryEvent {
    public final FindLocation location;

    public LocationHistoryEvent(long j, FindLocation findLocation) {
        super(j);
        // Rejects a null location before it is stored.
        k_2.f(findLocation, "location");
        this.location = findLocation;
    }
}
