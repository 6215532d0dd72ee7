/*
 * Static mappers from domain UI models to this package's UI data. toDeviceUiState copies a
 * DeviceUiModel's fields into a DeviceUiData and condenses its optional D2dDeviceModel into a
 * D2dState. toPeopleUiState copies a PeopleUiModel's fields into a PeopleUiData.
 */
package app.device.ui;

import com.samsung.android.app.find.core.model.device.ComponentType;
import com.samsung.android.app.find.core.model.device.D2dComponent;
import com.samsung.android.app.find.core.model.device.D2dDeviceModel;
import com.samsung.android.app.find.core.model.device.DeviceDetailModel;
import com.samsung.android.app.find.core.model.device.DeviceModel;
import com.samsung.android.app.find.core.model.device.DeviceShareModel;
import com.samsung.android.app.find.core.model.device.ManageDeviceModel;
import com.samsung.android.app.find.core.model.location.LocationModel;
import com.samsung.android.app.find.core.model.pki.PkiModel;
import com.samsung.android.app.find.core.model.presence.PresenceModel;
import com.samsung.android.app.find.domain.model.ui.DeviceUiModel;
import com.samsung.android.app.find.domain.model.ui.PeopleUiModel;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class UiModelMappersKt {
	public static final DeviceUiData toDeviceUiState(DeviceUiModel deviceUiModel) {
		Intrinsics.checkNotNullParameter(deviceUiModel, "<this>");
		// The id and user id are taken from the device model and passed alongside the full model.
		String deviceId = deviceUiModel.getDeviceModel().getDeviceId();
		String userId = deviceUiModel.getDeviceModel().getUserId();
		DeviceModel deviceModel = deviceUiModel.getDeviceModel();
		DeviceDetailModel detailModel = deviceUiModel.getDetailModel();
		List<LocationModel> locationModels = deviceUiModel.getLocationModels();
		ManageDeviceModel manageDeviceModel = deviceUiModel.getManageDeviceModel();
		PkiModel pkiModel = deviceUiModel.getPkiModel();
		PresenceModel presenceModel = deviceUiModel.getPresenceModel();
		List<DeviceShareModel> shareModels = deviceUiModel.getShareModels();
		boolean isCurrent = deviceUiModel.isCurrent();
		boolean isFamilySharedFromChild = deviceUiModel.isFamilySharedFromChild();
		boolean isFamilySharing = deviceUiModel.isFamilySharing();
		D2dDeviceModel connectedModel = deviceUiModel.getD2dDeviceModel();
		// With no D2dDeviceModel, every connection, offline-find and encrypt flag below is false
		// rather than null.
		boolean isConnected = connectedModel != null && connectedModel.isConnected();
		D2dDeviceModel fullyConnectedModel = deviceUiModel.getD2dDeviceModel();
		boolean isFullyConnected = fullyConnectedModel != null && fullyConnectedModel.isFullyConnected();
		D2dDeviceModel scsModel = deviceUiModel.getD2dDeviceModel();
		boolean isScsConnected = scsModel != null && scsModel.isScsConnected();
		D2dDeviceModel changedModel = deviceUiModel.getD2dDeviceModel();
		boolean isConnectedChanged = changedModel != null && changedModel.isConnectedChanged();
		D2dDeviceModel offlineFindModel = deviceUiModel.getD2dDeviceModel();
		boolean offlineFindState = offlineFindModel != null && offlineFindModel.getOfflineFindState();
		D2dDeviceModel encryptModel = deviceUiModel.getD2dDeviceModel();
		boolean encryptState = encryptModel != null && encryptModel.getEncryptState();
		D2dDeviceModel componentsModel = deviceUiModel.getD2dDeviceModel();
		ComponentType inCradlePart = null;
		// components stays null, not an empty list, when there is no D2dDeviceModel.
		List components = componentsModel != null ? componentsModel.getComponents() : null;
		D2dDeviceModel cradleModel = deviceUiModel.getD2dDeviceModel();
		// inCradlePart stays null unless a model with a component list exists and one of its
		// components reports a part. Example: components [A with a null part, B with part P, C
		// with part Q] give P, because the loop stops at B.
		if (cradleModel != null) {
			Iterable cradleComponents = cradleModel.getComponents();
			if (cradleComponents != null) {
				// First component that reports a cradle part.
				D2dComponent cradleComponent = null;
				Iterator iterator = cradleComponents.iterator();
				while (iterator.hasNext()) {
					D2dComponent candidate = (D2dComponent) iterator.next();
					if (candidate.getInCradlePart() != null) {
						cradleComponent = candidate;
						break;
					}
				}
				if (cradleComponent != null) {
					inCradlePart = cradleComponent.getInCradlePart();
				}
			}
		}
		// D2dState takes the six flags, the raw component list and the cradle part, in that order.
		D2dState d2dState = new D2dState(isConnected, isFullyConnected, isScsConnected, isConnectedChanged,
				offlineFindState, encryptState, components, inCradlePart);
		// The d2dState built above is the only derived argument; the rest come straight from the
		// source model.
		return new DeviceUiData(deviceId, userId, deviceModel, locationModels, detailModel, manageDeviceModel,
				pkiModel, presenceModel, shareModels, isCurrent, isFamilySharedFromChild, isFamilySharing, d2dState);
	}

	/**
	 * Copies ten fields in order and passes false for the two trailing boolean parameters.
	 */
	public static final PeopleUiData toPeopleUiState(PeopleUiModel peopleUiModel) {
		Intrinsics.checkNotNullParameter(peopleUiModel, "<this>");
		return new PeopleUiData(peopleUiModel.getUserId(), peopleUiModel.getDisplayName(),
				peopleUiModel.getImageUri(), peopleUiModel.getRepDeviceId(), peopleUiModel.getManagePeopleModel(),
				peopleUiModel.getShareInfo(), peopleUiModel.getListType(), peopleUiModel.getObtaZoType(),
				peopleUiModel.getObtaZoTime(), peopleUiModel.isSocialId(), false, false);
	}
}
