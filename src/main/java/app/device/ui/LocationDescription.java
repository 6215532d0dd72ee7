/*
 * Wraps a required location source type so it can sit in an observable UI field and be compared by
 * value. Two wrappers are equal exactly when they hold the same enum constant, and the hash is
 * that constant's hash times 31.
 */
package app.device.ui;

import com.samsung.android.app.find.core.model.location.LocationType;

import kotlin.jvm.internal.Intrinsics;

public final class LocationDescription {
    public final LocationType locationType;

    public LocationDescription(LocationType locationType2) {
        Intrinsics.checkNotNullParameter(locationType2, "locationType");
        this.locationType = locationType2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof LocationDescription) && this.locationType == ((LocationDescription) obj).locationType;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return this.locationType.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "LocationDescription(locationType=" + this.locationType + ", errorResId=null)";
    }
}
