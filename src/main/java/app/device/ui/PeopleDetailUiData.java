/*
 * Immutable value for one person's detail state: the PeopleInfoUiData plus menu flags, an ObtaZo
 * on/off flag, the family-owner flag and a remaining time. equals, hashCode and toString all cover
 * the same seven fields in constructor order, so two instances built from the same inputs are
 * interchangeable.
 */
package app.device.ui;

import app.pool.StringUtil;
import kotlin.jvm.internal.Intrinsics;
import app.util2.HelperUtils;

public final class PeopleDetailUiData {
  public final PeopleInfoUiData info;
  public final boolean isFamilyOwner;
  public final boolean isObtaZoOn;
  public final long remainingTime;
  public final boolean showObtaZoMenu;
  public final boolean showSearchNearbyMenu;
  public final String userId;

  public PeopleDetailUiData(String userId, PeopleInfoUiData info, boolean isObtaZoOn, boolean isFamilyOwner, boolean showObtaZoMenu, long remainingTime, boolean showSearchNearbyMenu) {
    this.userId = userId;
    this.info = info;
    this.isObtaZoOn = isObtaZoOn;
    this.isFamilyOwner = isFamilyOwner;
    this.showObtaZoMenu = showObtaZoMenu;
    this.remainingTime = remainingTime;
    this.showSearchNearbyMenu = showSearchNearbyMenu;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof PeopleDetailUiData)) {
      return false;
    }
    PeopleDetailUiData peopleDetailUiData = (PeopleDetailUiData) obj;
    // userId and info are compared null-safely here, but hashCode calls their hashCode directly,
    // so both must be non-null before an instance is hashed.
    if (!Intrinsics.areEqual(this.userId, peopleDetailUiData.userId)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.info, peopleDetailUiData.info)) {
      return false;
    }
    if (this.isObtaZoOn != peopleDetailUiData.isObtaZoOn) {
      return false;
    }
    if (this.isFamilyOwner != peopleDetailUiData.isFamilyOwner) {
      return false;
    }
    if (this.showObtaZoMenu != peopleDetailUiData.showObtaZoMenu) {
      return false;
    }
    // remainingTime is a long and is compared by value; this class does not interpret it.
    if (this.remainingTime != peopleDetailUiData.remainingTime) {
      return false;
    }
    return this.showSearchNearbyMenu == peopleDetailUiData.showSearchNearbyMenu;
  }

  @Override
  public final int hashCode() {
    // userId's hash is multiplied by 31 and info's hash is added. That sum times 31 seeds the
    // helper chain over the remaining fields, in the order equals uses.
    int hash = HelperUtils.combineHashLong(HelperUtils.combineHashBoolean(HelperUtils.combineHashBoolean(HelperUtils.combineHashBoolean((this.info.hashCode() + (this.userId.hashCode() * 31)) * 31, 31, this.isObtaZoOn), 31, this.isFamilyOwner), 31, this.showObtaZoMenu), 31, this.remainingTime);
    return Boolean.hashCode(this.showSearchNearbyMenu) + hash;
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder("PeopleDetailUiData(userId=");
    builder.append(this.userId);
    builder.append(", info=");
    builder.append(this.info);
    builder.append(", isObtaZoOn=");
    // The helper carries on the label and value sequence, so the output reads userId, info,
    // isObtaZoOn, isFamilyOwner, showObtaZoMenu, remainingTime and showSearchNearbyMenu.
    StringUtil.appendBooleans(builder, this.isObtaZoOn, ", isFamilyOwner=", this.isFamilyOwner, ", showObtaZoMenu=");
    builder.append(this.showObtaZoMenu);
    builder.append(", remainingTime=");
    builder.append(this.remainingTime);
    builder.append(", showSearchNearbyMenu=");
    builder.append(this.showSearchNearbyMenu);
    builder.append(")");
    return builder.toString();
  }
}
