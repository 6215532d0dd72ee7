/*
 * Immutable entry for one person, built from ids, display strings, manage and share models, a list
 * type and ObtaZo details. The constructor attaches a PeopleStateHolder fetched from or inserted
 * into PeopleCache, so every PeopleUiData with the same userId shares one mutable holder across
 * rebuilds. isShareSender and isShareReceiver derive the person's sharing role from shareInfo and
 * the obtaZoType string. The shared state is left out of equals, hashCode and toString, so two
 * entries compare equal whatever their holder contains.
 */
package app.device.ui;

import app.pool.StringUtil;
import app.util2.HelperUtils;
import com.samsung.android.app.find.core.model.people.ManagePeopleModel;
import com.samsung.android.app.find.core.model.share.PeopleShareModel;
import com.samsung.android.app.find.core.model.share.ShareInfoModel;
import com.samsung.android.app.find.core.model.type.PeopleListType;
import app.strings.StringBuilders;
import kotlin.jvm.internal.Intrinsics;
import cache.ConcurrentMapWrapper;

import java.util.concurrent.ConcurrentHashMap;

public final class PeopleUiData {
  public final String displayName;
  public final String obtaZoType;
  public final long obtaZoTime;
  public final String imageUri;
  public final boolean isFirst;
  public final boolean isLast;
  public final boolean isSocialId;
  public final PeopleListType listType;
  public final ManagePeopleModel managePeopleModel;
  public final String repDeviceId;
  public final ShareInfoModel shareInfo;
  /**
   * This is not a constructor argument. It is resolved from PeopleCache by userId, so it may
   * already hold values set through other instances.
   */
  public final PeopleStateHolder state;
  public final String userId;

  public PeopleUiData(String userId, String displayName, String imageUri, String repDeviceId, ManagePeopleModel managePeopleModel, ShareInfoModel shareInfo, PeopleListType listType, String obtaZoType, long obtaZoTime, boolean isSocialId, boolean isFirst, boolean isLast) {
    this.userId = userId;
    this.displayName = displayName;
    this.imageUri = imageUri;
    this.repDeviceId = repDeviceId;
    this.managePeopleModel = managePeopleModel;
    this.shareInfo = shareInfo;
    this.listType = listType;
    this.obtaZoType = obtaZoType;
    this.obtaZoTime = obtaZoTime;
    this.isSocialId = isSocialId;
    this.isFirst = isFirst;
    this.isLast = isLast;
    // One state holder per user, shared through the cache
    ConcurrentMapWrapper concurrentMapWrapper = PeopleCache.INSTANCE;
    // ConcurrentHashMap rejects null keys, so a null userId throws NullPointerException here.
    ConcurrentHashMap map = concurrentMapWrapper.map;
    Object holder = map.get(userId);
    if (holder == null) {
      holder = new PeopleStateHolder(this.userId);
      // Another thread may insert between get and putIfAbsent. Using the returned existing holder
      // keeps one holder per user, and the holder built here is then dropped.
      Object existing = map.putIfAbsent(userId, holder);
      if (existing != null) {
        holder = existing;
      }
    }
    this.state = (PeopleStateHolder) holder;
  }

  public final boolean isShareSender() {
    // Any non-null sendShare is enough, whatever its state; otherwise obtaZoType must equal
    // family_owner, and a null obtaZoType gives false. shareInfo is dereferenced, so it must be
    // non-null.
    return this.shareInfo.getSendShare() != null || Intrinsics.areEqual(this.obtaZoType, "family_owner");
  }

  public final boolean isShareReceiver() {
    PeopleShareModel receiveShare = this.shareInfo.getReceiveShare();
    // A received share counts only when accepted equals 1; otherwise obtaZoType must equal
    // family_minor_member. Example: a receiveShare with accepted 0 and obtaZoType family_owner
    // gives false.
    return (receiveShare != null && receiveShare.getAccepted() == 1) || Intrinsics.areEqual(this.obtaZoType, "family_minor_member");
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof PeopleUiData)) {
      return false;
    }
    PeopleUiData peopleUiData = (PeopleUiData) obj;
    if (!Intrinsics.areEqual(this.userId, peopleUiData.userId)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.displayName, peopleUiData.displayName)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.imageUri, peopleUiData.imageUri)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.repDeviceId, peopleUiData.repDeviceId)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.managePeopleModel, peopleUiData.managePeopleModel)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.shareInfo, peopleUiData.shareInfo)) {
      return false;
    }
    // listType is compared by reference with ==, unlike the other object fields.
    if (this.listType != peopleUiData.listType) {
      return false;
    }
    if (!Intrinsics.areEqual(this.obtaZoType, peopleUiData.obtaZoType)) {
      return false;
    }
    if (this.obtaZoTime != peopleUiData.obtaZoTime) {
      return false;
    }
    if (this.isSocialId != peopleUiData.isSocialId) {
      return false;
    }
    if (this.isFirst != peopleUiData.isFirst) {
      return false;
    }
    return this.isLast == peopleUiData.isLast;
  }

  @Override
  public final int hashCode() {
    int stringsHash = StringUtil.combineHashString(StringUtil.combineHashString(StringUtil.combineHashString(this.userId.hashCode() * 31, 31, this.displayName), 31, this.imageUri), 31, this.repDeviceId);
    // Each object's hash is added to the running value, which is then multiplied by 31, following
    // the order equals uses.
    int modelHash = (this.managePeopleModel.hashCode() + stringsHash) * 31;
    int shareHash = (this.shareInfo.hashCode() + modelHash) * 31;
    int listTypeHash = (this.listType.hashCode() + shareHash) * 31;
    // obtaZoType is the only field null-checked in hashCode; the other objects must be
    // non-null.
    String obtaZoType = this.obtaZoType;
    // obtaZoTime, isSocialId and isFirst go through the helpers with 31. isLast's hash is added
    // last without a further multiply.
    int hash = HelperUtils.combineHashBoolean(HelperUtils.combineHashBoolean(HelperUtils.combineHashLong((listTypeHash + (obtaZoType == null ? 0 : obtaZoType.hashCode())) * 31, 31, this.obtaZoTime), 31, this.isSocialId), 31, this.isFirst);
    return Boolean.hashCode(this.isLast) + hash;
  }

  @Override
  public final String toString() {
    StringBuilder builder = StringBuilders.startBuilder("PeopleUiData(userId=", this.userId, ", displayName=", this.displayName, ", imageUri=");
    // The helper continues the alternating labels and values from imageUri to repDeviceId.
    StringUtil.appendStrings(builder, this.imageUri, ", repDeviceId=", this.repDeviceId, ", managePeopleModel=");
    builder.append(this.managePeopleModel);
    builder.append(", shareInfo=");
    builder.append(this.shareInfo);
    builder.append(", listType=");
    builder.append(this.listType);
    builder.append(", obtaZoType=");
    builder.append(this.obtaZoType);
    builder.append(", obtaZoTime=");
    builder.append(this.obtaZoTime);
    builder.append(", isSocialId=");
    builder.append(this.isSocialId);
    builder.append(", isFirst=");
    builder.append(this.isFirst);
    builder.append(", isLast=");
    builder.append(this.isLast);
    builder.append(")");
    return builder.toString();
  }
}
