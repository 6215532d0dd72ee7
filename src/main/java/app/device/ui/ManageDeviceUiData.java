/*
 * Bundles the models that one device row in the manage list needs, plus a DeviceState fetched from
 * or added to the shared DeviceStateCache under the device id. Equality covers only the five model
 * fields and isCurrent. deviceState is left out of equals, hashCode and toString because it is
 * mutable state shared by every instance with the same id. The first instance built for an id
 * decides that state's starting order and favorite value, and later instances reuse it unchanged.
 */
package app.device.ui;

import com.samsung.android.app.find.core.model.device.DeviceModel;
import com.samsung.android.app.find.core.model.device.ManageDeviceModel;
import com.samsung.android.app.find.core.model.pki.PkiModel;
import com.samsung.android.app.find.domain.model.ui.PeopleUiModel;

import java.util.concurrent.ConcurrentHashMap;

import app.format.StringFormatter;
import kotlin.jvm.internal.Intrinsics;

public final class ManageDeviceUiData {
	public final DeviceModel deviceModel;
	public final DeviceState deviceState;
	public final boolean isCurrent;
	public final ManageDeviceModel manageDeviceModel;
	public final PeopleUiModel peopleUiModel;
	public final PkiModel pkiModel;

	// Bits 4, 8 and 16 of defaults replace pkiModel, peopleUiModel and isCurrent with null, null and false.
	public ManageDeviceUiData(DeviceModel deviceModel, ManageDeviceModel manageDeviceModel, PkiModel pkiModel,
			PeopleUiModel peopleUiModel, boolean isCurrent, int defaults) {
		Intrinsics.checkNotNullParameter(deviceModel, "deviceModel");
		Intrinsics.checkNotNullParameter(manageDeviceModel, "manageDeviceModel");
		this.deviceModel = deviceModel;
		this.manageDeviceModel = manageDeviceModel;
		// Example: defaults = 12 (4 | 8) nulls both pkiModel and peopleUiModel but keeps the
		// isCurrent argument, while defaults = 0 keeps all three.
		this.pkiModel = (defaults & 4) != 0 ? null : pkiModel;
		this.peopleUiModel = (defaults & 8) != 0 ? null : peopleUiModel;
		this.isCurrent = (defaults & 16) != 0 ? false : isCurrent;
		DeviceStateCache deviceStateCache = DeviceStateCache.INSTANCE;
		String deviceId = deviceModel.getDeviceId();
		deviceStateCache.getClass();
		Intrinsics.checkNotNullParameter(deviceId, "key");
		ConcurrentHashMap concurrentHashMap = deviceStateCache.map;
		DeviceState cachedState = (DeviceState) concurrentHashMap.get(deviceId);
		// Check, then putIfAbsent: when two threads miss at once, both build a state but only the
		// one stored first is kept. The losing thread adopts the stored one, so all instances for
		// an id share one DeviceState.
		if (cachedState == null) {
			cachedState = new DeviceState(this.deviceModel.getDeviceId(), this.manageDeviceModel);
			DeviceState existingState = (DeviceState) concurrentHashMap.putIfAbsent(deviceId, cachedState);
			if (existingState != null) {
				cachedState = existingState;
			}
		}
		this.deviceState = cachedState;
	}

	/** The name the manage lists sort by: the model name of the device. */
	public final String getDeviceName() {
		return this.deviceModel.getModelName();
	}

	/** The registration date of the device, by which the manage list puts the newest first. */
	public final String getCreatedTimeForComparator() {
		return this.deviceModel.getRegDate();
	}

	public final String getDeviceId() {
		return this.deviceModel.getDeviceId();
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// Any other type, including null, compares unequal.
		if (!(obj instanceof ManageDeviceUiData)) {
			return false;
		}
		ManageDeviceUiData manageDeviceUiData = (ManageDeviceUiData) obj;
		if (!Intrinsics.areEqual(this.deviceModel, manageDeviceUiData.deviceModel)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.manageDeviceModel, manageDeviceUiData.manageDeviceModel)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.pkiModel, manageDeviceUiData.pkiModel)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.peopleUiModel, manageDeviceUiData.peopleUiModel)) {
			return false;
		}
		return this.isCurrent == manageDeviceUiData.isCurrent;
	}

	@Override
	public final int hashCode() {
		// Folds the fields in the same order as equals: ((((device * 31 + manage) * 31 + pki) * 31
		// + people) * 31 + isCurrent. A null pki or people contributes 0.
		int hashCode = (this.manageDeviceModel.hashCode() + (this.deviceModel.hashCode() * 31)) * 31;
		int peopleHash = 0;
		int pkiHash;
		PkiModel pki = this.pkiModel;
		if (pki == null) {
			pkiHash = 0;
		} else {
			pkiHash = pki.hashCode();
		}
		int combined = (hashCode + pkiHash) * 31;
		PeopleUiModel people = this.peopleUiModel;
		if (people != null) {
			peopleHash = people.hashCode();
		}
		return Boolean.hashCode(this.isCurrent) + ((combined + peopleHash) * 31);
	}

	@Override
	public final String toString() {
		StringBuilder sb2 = new StringBuilder("ManageDeviceUiData(deviceModel=");
		sb2.append(this.deviceModel);
		sb2.append(", manageDeviceModel=");
		sb2.append(this.manageDeviceModel);
		sb2.append(", pkiModel=");
		sb2.append(this.pkiModel);
		sb2.append(", peopleUiModel=");
		sb2.append(this.peopleUiModel);
		sb2.append(", isCurrent=");
		return StringFormatter.appendBoolean(sb2, this.isCurrent, ")");
	}
}
