/*
 * ItemHistoryEvent that carries a FindLocation; the constructor hands the time to the base class
 * and throws through Intrinsics.checkNotNullParameter if the location is null.
 */
package app.history2;

import app.finddevice.model.FindLocation;

import com.samsung.android.app.find.core.model.items.ItemHistoryEvent;

import kotlin.jvm.internal.Intrinsics;

public final class LocationHistoryEvent extends ItemHistoryEvent {
    public final FindLocation location;

    public LocationHistoryEvent(long j, FindLocation findLocation) {
        super(j);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(findLocation, "location");
        this.location = findLocation;
    }
}
