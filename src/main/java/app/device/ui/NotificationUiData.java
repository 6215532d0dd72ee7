/*
 * Immutable value holding one notification entry for the UI: a user id and name, created and
 * expire times, a notification id, a suppress flag, a data type, and two progress flags for
 * sharing and rejecting. equals, hashCode and toString all cover the same nine fields in
 * constructor order, so two entries with identical values are interchangeable as map keys.
 */
package app.device.ui;

import app.format.StringFormatter;
import kotlin.jvm.internal.Intrinsics;
import app.pool.StringUtil;
import app.util2.HelperUtils;

public final class NotificationUiData {
	public final String dataType;
	public final long createdTime;
	public final long expireTime;
	public final int notificationId;
	public final boolean rejectProgress;
	public final boolean shareProgress;
	public final boolean suppressNoti;
	public final String userId;
	public final String name;

	public NotificationUiData(String userId, String name, long createdTime, long expireTime, int notificationId,
			boolean suppressNoti, String dataType, boolean shareProgress, boolean rejectProgress) {
		// Only the three strings are null-checked. The numeric and boolean fields accept any
		// value, and nothing checks the order of createdTime and expireTime.
		Intrinsics.checkNotNullParameter(userId, "userId");
		Intrinsics.checkNotNullParameter(name, "name");
		Intrinsics.checkNotNullParameter(dataType, "dataType");
		this.userId = userId;
		this.name = name;
		this.createdTime = createdTime;
		this.expireTime = expireTime;
		this.notificationId = notificationId;
		this.suppressNoti = suppressNoti;
		this.dataType = dataType;
		this.shareProgress = shareProgress;
		this.rejectProgress = rejectProgress;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof NotificationUiData)) {
			return false;
		}
		NotificationUiData notificationUiData = (NotificationUiData) obj;
		if (!Intrinsics.areEqual(this.userId, notificationUiData.userId)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.name, notificationUiData.name)) {
			return false;
		}
		if (this.createdTime != notificationUiData.createdTime) {
			return false;
		}
		if (this.expireTime != notificationUiData.expireTime) {
			return false;
		}
		if (this.notificationId != notificationUiData.notificationId) {
			return false;
		}
		if (this.suppressNoti != notificationUiData.suppressNoti) {
			return false;
		}
		if (!Intrinsics.areEqual(this.dataType, notificationUiData.dataType)) {
			return false;
		}
		if (this.shareProgress != notificationUiData.shareProgress) {
			return false;
		}
		return this.rejectProgress == notificationUiData.rejectProgress;
	}

	@Override
	public final int hashCode() {
		// Folds the fields in constructor order, starting with userId, through the StringUtil and
		// HelperUtils combiners with multiplier 31, then adds rejectProgress last as
		// Boolean.hashCode. The hash therefore depends on every field that equals compares.
		return Boolean.hashCode(this.rejectProgress) + HelperUtils.combineHashBoolean(
				StringUtil.combineHashString(HelperUtils.combineHashBoolean(
						StringUtil.combineHashInt(this.notificationId, HelperUtils.combineHashLong(
								HelperUtils.combineHashLong(
										StringUtil.combineHashString(this.userId.hashCode() * 31, 31, this.name),
										31, this.createdTime), 31, this.expireTime), 31), 31, this.suppressNoti), 31,
						this.dataType), 31, this.shareProgress);
	}

	@Override
	public final String toString() {
		StringBuilder sb2 = new StringBuilder("NotificationUiData(userId=");
		sb2.append(this.userId);
		sb2.append(", name=");
		sb2.append(this.name);
		sb2.append(", createdTime=");
		sb2.append(this.createdTime);
		// HelperUtils.appendWithLong writes the expireTime segment and also receives the following
		// label, so the notificationId value is appended straight after it.
		HelperUtils.appendWithLong(sb2, ", expireTime=", this.expireTime, ", notificationId=");
		sb2.append(this.notificationId);
		sb2.append(", suppressNoti=");
		sb2.append(this.suppressNoti);
		sb2.append(", dataType=");
		sb2.append(this.dataType);
		sb2.append(", shareProgress=");
		sb2.append(this.shareProgress);
		sb2.append(", rejectProgress=");
		return StringFormatter.appendBoolean(sb2, this.rejectProgress, ")");
	}
}
