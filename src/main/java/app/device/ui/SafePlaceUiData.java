/*
 * Wraps a SafePlaceModel with a device id and a selection flag. copy keeps the model and device id
 * and replaces only isSelected, leaving the source instance unchanged. equals, hashCode and
 * toString cover the three fields in constructor order. safePlaceModel is null-checked on every
 * construction path, while deviceId may be null.
 */
package app.device.ui;

import com.samsung.android.app.find.core.model.place.SafePlaceModel;

import app.format.StringFormatter;
import app.pool.StringUtil;
import kotlin.jvm.internal.Intrinsics;

public final class SafePlaceUiData {
    public final boolean isSelected;
    public final SafePlaceModel safePlaceModel;
    public final String deviceId;

    /**
     * data must be non-null because its fields are read directly. The new instance shares the same
     * model reference as the source.
     */
    public static SafePlaceUiData copy(SafePlaceUiData data, boolean isSelected) {
        SafePlaceModel safePlaceModel = data.safePlaceModel;
        String deviceId = data.deviceId;
        Intrinsics.checkNotNullParameter(safePlaceModel, "safePlaceModel");
        return new SafePlaceUiData(safePlaceModel, deviceId, isSelected);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SafePlaceUiData)) {
            return false;
        }
        SafePlaceUiData safePlaceUiData = (SafePlaceUiData) obj;
        // The model is compared through its own equals, not by identity.
        if (!Intrinsics.areEqual(this.safePlaceModel, safePlaceUiData.safePlaceModel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deviceId, safePlaceUiData.deviceId)) {
            return false;
        }
        return this.isSelected == safePlaceUiData.isSelected;
    }

    @Override
    public final int hashCode() {
        // Folds safePlaceModel.hashCode() * 31 with deviceId, then adds
        // Boolean.hashCode(isSelected) with no further multiplier.
        return Boolean.hashCode(this.isSelected) + StringUtil.combineHashString(this.safePlaceModel.hashCode() * 31, 31, this.deviceId);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SafePlaceUiData(safePlaceModel=");
        sb.append(this.safePlaceModel);
        sb.append(", deviceId=");
        sb.append(this.deviceId);
        sb.append(", isSelected=");
        return StringFormatter.appendBooleanEnd(sb, this.isSelected, ")");
    }

    public SafePlaceUiData(SafePlaceModel safePlaceModel, String deviceId, boolean isSelected) {
        Intrinsics.checkNotNullParameter(safePlaceModel, "safePlaceModel");
        this.safePlaceModel = safePlaceModel;
        this.deviceId = deviceId;
        this.isSelected = isSelected;
    }
}
