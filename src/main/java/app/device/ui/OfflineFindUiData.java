/*
 * Immutable snapshot of one device's offline-finding flags, keyed by the device id read from its
 * DeviceModel. equals and hashCode cover all seven constructor fields but not the derived
 * deviceId, which always follows deviceModel. copy$default builds a new instance that keeps the
 * model, isCurrent and pkiPath, and takes each of the four later flags either from the source or
 * from its arguments, chosen per bit of mask. The mask constructor applies defaults in the same
 * bit positions.
 */
package app.device.ui;

import app.pool.StringUtil;
import com.samsung.android.app.find.core.model.device.DeviceModel;
import kotlin.jvm.internal.Intrinsics;
import app.util2.HelperUtils;
import app.format.StringFormatter;

public final class OfflineFindUiData extends UiData {
  public final String deviceId;
  public final DeviceModel deviceModel;
  public final boolean e2eeState;
  public final boolean isConnected;
  public final boolean isCurrent;
  public final boolean isRequestCompleted;
  public final boolean offlineFindingState;
  public final String pkiPath;

  public OfflineFindUiData(DeviceModel deviceModel, boolean isCurrent, String pkiPath, boolean isConnected, boolean offlineFindingState, boolean e2eeState, boolean isRequestCompleted) {
    super();
    this.deviceModel = deviceModel;
    this.isCurrent = isCurrent;
    this.pkiPath = pkiPath;
    this.isConnected = isConnected;
    this.offlineFindingState = offlineFindingState;
    this.e2eeState = e2eeState;
    this.isRequestCompleted = isRequestCompleted;
    // deviceId is read once here, so a null deviceModel throws NullPointerException at
    // construction. It is left out of equals because it is derived from deviceModel.
    this.deviceId = deviceModel.getDeviceId();
  }

  @Override // app.device.ui.UiData
  public final String getKey() {
    // copy$default reuses the source's deviceModel, so copies keep the same key even when every
    // flag changes.
    return this.deviceId;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof OfflineFindUiData)) {
      return false;
    }
    OfflineFindUiData offlineFindUiData = (OfflineFindUiData) obj;
    // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the first value.
    if (!Intrinsics.areEqual(this.deviceModel, offlineFindUiData.deviceModel)) {
      return false;
    }
    if (this.isCurrent != offlineFindUiData.isCurrent) {
      return false;
    }
    if (!Intrinsics.areEqual(this.pkiPath, offlineFindUiData.pkiPath)) {
      return false;
    }
    if (this.isConnected != offlineFindUiData.isConnected) {
      return false;
    }
    if (this.offlineFindingState != offlineFindUiData.offlineFindingState) {
      return false;
    }
    if (this.e2eeState != offlineFindUiData.e2eeState) {
      return false;
    }
    return this.isRequestCompleted == offlineFindUiData.isRequestCompleted;
  }

  @Override
  public final int hashCode() {
    // Folds the fields in the same order equals compares them, passing 31 as the multiplier at
    // each step. deviceModel.hashCode() is called directly.
    int hash = HelperUtils.combineHashBoolean(HelperUtils.combineHashBoolean(HelperUtils.combineHashBoolean(StringUtil.combineHashString(HelperUtils.combineHashBoolean(this.deviceModel.hashCode() * 31, 31, this.isCurrent), 31, this.pkiPath), 31, this.isConnected), 31, this.offlineFindingState), 31, this.e2eeState);
    return Boolean.hashCode(this.isRequestCompleted) + hash;
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder("OfflineFindUiData(deviceModel=");
    builder.append(this.deviceModel);
    builder.append(", isCurrent=");
    builder.append(this.isCurrent);
    builder.append(", pkiPath=");
    builder.append(this.pkiPath);
    builder.append(", isConnected=");
    builder.append(this.isConnected);
    builder.append(", offlineFindingState=");
    // The literals passed in are the labels of the next fields, which keeps the output in
    // constructor order.
    StringUtil.appendBooleans(builder, this.offlineFindingState, ", e2eeState=", this.e2eeState, ", isRequestCompleted=");
    return StringFormatter.finishWithBoolean(builder, this.isRequestCompleted, ")");
  }

  // Copies the source; a flag whose bit is set in mask keeps the source's value
  public static OfflineFindUiData copy$default(OfflineFindUiData offlineFindUiData, boolean isConnected, boolean offlineFindingState, boolean e2eeState, boolean isRequestCompleted, int mask) {
    DeviceModel deviceModel = offlineFindUiData.deviceModel;
    boolean isCurrent = offlineFindUiData.isCurrent;
    String pkiPath = offlineFindUiData.pkiPath;
    // Example: mask 8 with isConnected true gives the source's isConnected, and mask 0 takes all
    // four argument flags. deviceModel, isCurrent and pkiPath are always copied from the source.
    boolean newIsConnected = (mask & 8) != 0 ? offlineFindUiData.isConnected : isConnected;
    boolean newOfflineFindingState = (mask & 16) != 0 ? offlineFindUiData.offlineFindingState : offlineFindingState;
    boolean newE2eeState = (mask & 32) != 0 ? offlineFindUiData.e2eeState : e2eeState;
    return new OfflineFindUiData(deviceModel, isCurrent, pkiPath, newIsConnected, newOfflineFindingState, newE2eeState, (mask & 64) != 0 ? offlineFindUiData.isRequestCompleted : isRequestCompleted);
  }

  // A set bit in mask resets the matching flag to false; isRequestCompleted is true unless its bit is set
  public OfflineFindUiData(DeviceModel deviceModel, boolean isCurrent, String pkiPath, boolean isConnected, boolean offlineFindingState, boolean e2eeState, int mask) {
    // Example: mask 8 with isConnected true gives isConnected false and keeps the other given
    // flags. isRequestCompleted is true because bit 64 is clear.
    this(deviceModel, (mask & 2) != 0 ? false : isCurrent, pkiPath, (mask & 8) == 0 ? isConnected : false, (mask & 16) == 0 ? offlineFindingState : false, (mask & 32) == 0 ? e2eeState : false, (mask & 64) == 0);
  }
}
