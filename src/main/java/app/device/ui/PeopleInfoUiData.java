/*
 * Immutable profile and sharing state for one person: identity strings, sharing and waiting flags,
 * refresh and error flags, a representative device id, an optional location and a presence value.
 * hasAnyPeopleShare and isShareActive reduce the sharing flags to single yes/no answers. equals,
 * hashCode and toString cover all fifteen fields in constructor order. The no-argument constructor
 * supplies a blank placeholder whose every flag is false.
 */
package app.device.ui;

import app.pool.StringUtil;
import app.util2.HelperUtils;
import com.samsung.android.app.find.core.model.location.LocationModel;
import com.samsung.android.app.find.core.model.type.PresenceType;
import app.strings.StringBuilders;
import kotlin.jvm.internal.Intrinsics;

public final class PeopleInfoUiData {
  public final String imageUri;
  public final boolean isFamilyUser;
  public final boolean isRefreshing;
  public final boolean isShowNotFoundError;
  /**
   * This is the one field hashCode checks for null, and the placeholder constructor passes null
   * here.
   */
  public final LocationModel location;
  public final PresenceType presence;
  public final String repDeviceId;
  public final boolean hasReceivePeopleShare;
  public final boolean hasSendPeopleShare;
  public final boolean hasReceiveObtaZo;
  public final boolean hasSendObtaZo;
  public final boolean isWaitingPeopleShare;
  public final boolean isWaitingObtaZo;
  public final String userId;
  public final String userName;

  public PeopleInfoUiData(String userId, String userName, String imageUri, boolean isFamilyUser, boolean hasReceivePeopleShare, boolean hasSendPeopleShare, boolean hasReceiveObtaZo, boolean hasSendObtaZo, boolean isWaitingPeopleShare, boolean isWaitingObtaZo, boolean isRefreshing, boolean isShowNotFoundError, String repDeviceId, LocationModel location, PresenceType presence) {
    this.userId = userId;
    this.userName = userName;
    this.imageUri = imageUri;
    this.isFamilyUser = isFamilyUser;
    this.hasReceivePeopleShare = hasReceivePeopleShare;
    this.hasSendPeopleShare = hasSendPeopleShare;
    this.hasReceiveObtaZo = hasReceiveObtaZo;
    this.hasSendObtaZo = hasSendObtaZo;
    this.isWaitingPeopleShare = isWaitingPeopleShare;
    this.isWaitingObtaZo = isWaitingObtaZo;
    this.isRefreshing = isRefreshing;
    this.isShowNotFoundError = isShowNotFoundError;
    this.repDeviceId = repDeviceId;
    this.location = location;
    this.presence = presence;
  }

  public PeopleInfoUiData() {
    // Placeholder: empty strings, all nine flags false, no location and UNKNOWN presence. It can
    // be hashed because location is the field hashCode guards against null.
    this("", "", "", false, false, false, false, false, false, false, false, false, "", null, PresenceType.UNKNOWN);
  }

  public static PeopleInfoUiData create(String userId, String userName, String imageUri, boolean isFamilyUser, boolean hasReceivePeopleShare, boolean hasSendPeopleShare, boolean hasReceiveObtaZo, boolean hasSendObtaZo, boolean isWaitingPeopleShare, boolean isWaitingObtaZo, boolean isRefreshing, boolean isShowNotFoundError, String repDeviceId, LocationModel location, PresenceType presence) {
    // Plain factory that passes every argument to the constructor in the same order.
    return new PeopleInfoUiData(userId, userName, imageUri, isFamilyUser, hasReceivePeopleShare, hasSendPeopleShare, hasReceiveObtaZo, hasSendObtaZo, isWaitingPeopleShare, isWaitingObtaZo, isRefreshing, isShowNotFoundError, repDeviceId, location, presence);
  }

  public final boolean hasAnyPeopleShare() {
    // Looks only at the send flags. hasSendObtaZo true with hasSendPeopleShare false still returns
    // true, and the receive and waiting flags never change the answer.
    return this.hasSendPeopleShare || this.hasSendObtaZo;
  }

  public final boolean isShareActive() {
    // A received people share counts on its own, while a received ObtaZo counts only once
    // isWaitingObtaZo is false; isWaitingPeopleShare is not consulted. Example:
    // hasReceivePeopleShare false, hasReceiveObtaZo true and isWaitingObtaZo true give false.
    return this.hasReceivePeopleShare || (this.hasReceiveObtaZo && !this.isWaitingObtaZo);
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof PeopleInfoUiData)) {
      return false;
    }
    PeopleInfoUiData peopleInfoUiData = (PeopleInfoUiData) obj;
    // The string and location fields use null-safe comparison, and the boolean flags are compared
    // directly in declaration order.
    if (!Intrinsics.areEqual(this.userId, peopleInfoUiData.userId)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.userName, peopleInfoUiData.userName)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.imageUri, peopleInfoUiData.imageUri)) {
      return false;
    }
    if (this.isFamilyUser != peopleInfoUiData.isFamilyUser) {
      return false;
    }
    if (this.hasReceivePeopleShare != peopleInfoUiData.hasReceivePeopleShare) {
      return false;
    }
    if (this.hasSendPeopleShare != peopleInfoUiData.hasSendPeopleShare) {
      return false;
    }
    if (this.hasReceiveObtaZo != peopleInfoUiData.hasReceiveObtaZo) {
      return false;
    }
    if (this.hasSendObtaZo != peopleInfoUiData.hasSendObtaZo) {
      return false;
    }
    if (this.isWaitingPeopleShare != peopleInfoUiData.isWaitingPeopleShare) {
      return false;
    }
    if (this.isWaitingObtaZo != peopleInfoUiData.isWaitingObtaZo) {
      return false;
    }
    if (this.isRefreshing != peopleInfoUiData.isRefreshing) {
      return false;
    }
    if (this.isShowNotFoundError != peopleInfoUiData.isShowNotFoundError) {
      return false;
    }
    if (!Intrinsics.areEqual(this.repDeviceId, peopleInfoUiData.repDeviceId)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.location, peopleInfoUiData.location)) {
      return false;
    }
    // presence is compared by reference with ==, not with equals.
    return this.presence == peopleInfoUiData.presence;
  }

  @Override
  public final int hashCode() {
    // Chains userId, userName, imageUri, the nine flags and repDeviceId in equals order, passing
    // 31 as the multiplier. userId.hashCode() is called directly, so userId must be non-null.
    int hash = StringUtil.combineHashString(HelperUtils.combineHashBoolean(HelperUtils.combineHashBoolean(HelperUtils.combineHashBoolean(HelperUtils.combineHashBoolean(HelperUtils.combineHashBoolean(HelperUtils.combineHashBoolean(HelperUtils.combineHashBoolean(HelperUtils.combineHashBoolean(HelperUtils.combineHashBoolean(StringUtil.combineHashString(StringUtil.combineHashString(this.userId.hashCode() * 31, 31, this.userName), 31, this.imageUri), 31, this.isFamilyUser), 31, this.hasReceivePeopleShare), 31, this.hasSendPeopleShare), 31, this.hasReceiveObtaZo), 31, this.hasSendObtaZo), 31, this.isWaitingPeopleShare), 31, this.isWaitingObtaZo), 31, this.isRefreshing), 31, this.isShowNotFoundError), 31, this.repDeviceId);
    LocationModel locationModel = this.location;
    // A null location adds 0. The sum is multiplied by 31 and presence.hashCode() is added, so
    // presence must be non-null.
    return this.presence.hashCode() + ((hash + (locationModel == null ? 0 : locationModel.hashCode())) * 31);
  }

  @Override
  public final String toString() {
    // The helpers take alternating labels and values, which keeps the output in constructor order
    // from userId to presence.
    StringBuilder builder = StringBuilders.startBuilder("PeopleInfoUiData(userId=", this.userId, ", userName=", this.userName, ", imageUri=");
    builder.append(this.imageUri);
    builder.append(", isFamilyUser=");
    builder.append(this.isFamilyUser);
    builder.append(", hasReceivePeopleShare=");
    StringUtil.appendBooleans(builder, this.hasReceivePeopleShare, ", hasSendPeopleShare=", this.hasSendPeopleShare, ", hasReceiveObtaZo=");
    StringUtil.appendBooleans(builder, this.hasReceiveObtaZo, ", hasSendObtaZo=", this.hasSendObtaZo, ", isWaitingPeopleShare=");
    StringUtil.appendBooleans(builder, this.isWaitingPeopleShare, ", isWaitingObtaZo=", this.isWaitingObtaZo, ", isRefreshing=");
    StringUtil.appendBooleans(builder, this.isRefreshing, ", isShowNotFoundError=", this.isShowNotFoundError, ", repDeviceId=");
    builder.append(this.repDeviceId);
    builder.append(", location=");
    builder.append(this.location);
    builder.append(", presence=");
    builder.append(this.presence);
    builder.append(")");
    return builder.toString();
  }
}
