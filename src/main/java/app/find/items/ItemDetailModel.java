/*
 * Immutable value holder for what the items detail screen shows about one device: identity, name,
 * shared-to list, location, image path, battery and feature flags. equals compares every field,
 * hashCode folds the same fields in the same order with multiplier 31, and toString lists them
 * all, so two models built from equal inputs are equal and hash alike.
 */
package app.find.items;

import app.finddevice.model.BatteryStatus;
import app.finddevice.model.FindLocation;
import app.pool.StringUtil;
import app.util2.HelperUtils;

import app.format.StringFormatter;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ItemDetailModel {
    public final BatteryStatus battery;
    public final boolean connected;
    public final String deviceId;
    public final boolean e2eEncryption;
    public final FindLocation location;
    public final String imagePath;
    public final boolean isMine;
    public final boolean notifyMeWhenFound;
    public final String name;
    public final boolean powerSavingMode;
    public final boolean rechargeable;
    /**
     * Declared as Object but filled from a List parameter; equals and hashCode call methods on it
     * without a null check, so a null value makes them throw NullPointerException.
     */
    public final Object sharedTo;
    public final boolean supportLostMode;

    /**
     * Only deviceId, name and imagePath are checked for null here; location and battery may be
     * null, and equals and hashCode handle that case.
     */
    public ItemDetailModel(String deviceId, String name, List sharedTo, FindLocation findLocation, String imagePath, boolean notifyMeWhenFound, BatteryStatus batteryStatus, boolean connected, boolean supportLostMode, boolean isMine, boolean powerSavingMode, boolean rechargeable, boolean e2eEncryption) {
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(imagePath, "imagePath");
        this.deviceId = deviceId;
        this.name = name;
        this.sharedTo = sharedTo;
        this.location = findLocation;
        this.imagePath = imagePath;
        this.notifyMeWhenFound = notifyMeWhenFound;
        this.battery = batteryStatus;
        this.connected = connected;
        this.supportLostMode = supportLostMode;
        this.isMine = isMine;
        this.powerSavingMode = powerSavingMode;
        this.rechargeable = rechargeable;
        this.e2eEncryption = e2eEncryption;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ItemDetailModel)) {
            return false;
        }
        ItemDetailModel itemDetailModel = (ItemDetailModel) other;
        // Nullable fields go through Intrinsics.areEqual, which treats two nulls as equal; the
        // boolean flags are compared directly with ==.
        return Intrinsics.areEqual(this.deviceId, itemDetailModel.deviceId) && Intrinsics.areEqual(this.name, itemDetailModel.name) && this.sharedTo.equals(itemDetailModel.sharedTo) && Intrinsics.areEqual(this.location, itemDetailModel.location) && Intrinsics.areEqual(this.imagePath, itemDetailModel.imagePath) && this.notifyMeWhenFound == itemDetailModel.notifyMeWhenFound && Intrinsics.areEqual(this.battery, itemDetailModel.battery) && this.connected == itemDetailModel.connected && this.supportLostMode == itemDetailModel.supportLostMode && this.isMine == itemDetailModel.isMine && this.powerSavingMode == itemDetailModel.powerSavingMode && this.rechargeable == itemDetailModel.rechargeable && this.e2eEncryption == itemDetailModel.e2eEncryption;
    }

    @Override
    public final int hashCode() {
        // The hash starts from deviceId and then folds in name and sharedTo, multiplying the
        // running value by 31 at each step, in the same field order that equals uses.
        int hashCode = (this.sharedTo.hashCode() + StringUtil.hashString(this.deviceId.hashCode() * 31, 31, this.name)) * 31;
        FindLocation findLocation = this.location;
        // A null location contributes 0, consistent with equals treating two null locations as
        // equal; the same holds for a null battery below.
        int flagsHash = HelperUtils.combineHashBoolean(StringUtil.hashString((hashCode + (findLocation == null ? 0 : findLocation.hashCode())) * 31, 31, this.imagePath), 31, this.notifyMeWhenFound);
        BatteryStatus batteryStatus = this.battery;
        // e2eEncryption is added last without a further multiply by 31, so it only shifts the
        // final sum.
        return Boolean.hashCode(this.e2eEncryption) + HelperUtils.combineHashBoolean(HelperUtils.combineHashBoolean(HelperUtils.combineHashBoolean(HelperUtils.combineHashBoolean(HelperUtils.combineHashBoolean((flagsHash + (batteryStatus != null ? batteryStatus.hashCode() : 0)) * 31, 31, this.connected), 31, this.supportLostMode), 31, this.isMine), 31, this.powerSavingMode), 31, this.rechargeable);
    }

    @Override
    public final String toString() {
        // The text has the form ItemDetailModel(deviceId=..., name=..., sharedTo=...) and
        // continues through every field, ending with e2eEncryption and a closing parenthesis.
        StringBuilder builder = StringUtil.startFormat("ItemDetailModel(deviceId=", this.deviceId, ", name=", this.name, ", sharedTo=");
        builder.append(this.sharedTo);
        builder.append(", location=");
        builder.append(this.location);
        builder.append(", imagePath=");
        builder.append(this.imagePath);
        builder.append(", notifyMeWhenFound=");
        builder.append(this.notifyMeWhenFound);
        builder.append(", battery=");
        builder.append(this.battery);
        builder.append(", connected=");
        builder.append(this.connected);
        builder.append(", supportLostMode=");
        StringUtil.appendBooleans(builder, this.supportLostMode, ", isMine=", this.isMine, ", powerSavingMode=");
        StringUtil.appendBooleans(builder, this.powerSavingMode, ", rechargeable=", this.rechargeable, ", e2eEncryption=");
        return StringFormatter.appendBooleanAndClose(builder, this.e2eEncryption, ")");
    }
}
