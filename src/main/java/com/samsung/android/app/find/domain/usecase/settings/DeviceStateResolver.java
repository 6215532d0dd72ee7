/*
 * Resolves the offline-finding state of a device. The current device's state comes from the
 * settings service. Any other device is looked up by hash id in the repository's current device
 * list and mapped to E2e, On or Off.
 */
package com.samsung.android.app.find.domain.usecase.settings;

import com.samsung.android.app.find.core.model.device.D2dDeviceModel;

import app.find.repository.D2dRepositoryImpl;

import finding.FindingState;

import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Intrinsics;

import app.sharing3.D2dRepository;

import app.device.plugin.FmmCurrentDeviceServiceImpl;

public final class DeviceStateResolver {
    public final D2dRepository deviceListRepository;
    public final FmmCurrentDeviceServiceImpl settingsStore;

    public DeviceStateResolver(D2dRepository d2dRepository, FmmCurrentDeviceServiceImpl fmmCurrentDeviceServiceImpl) {
        this.deviceListRepository = d2dRepository;
        this.settingsStore = fmmCurrentDeviceServiceImpl;
    }

    public final Enum resolveState(String hashId, ContinuationImpl continuation, boolean isCurrentDevice) {
        if (isCurrentDevice) {
            // For the current device, hashId is ignored and the service call's result is returned
            // as is.
            return this.settingsStore.getCurrentDeviceOfflineFinding(continuation);
        }
        // Scans the list snapshot held at call time and keeps the first model whose hash id equals
        // hashId.
        Iterator it = ((Iterable) ((D2dRepositoryImpl) this.deviceListRepository).d2dDevices.getValue()).iterator();
        Object item;
        while (true) {
            if (!it.hasNext()) {
                item = null;
                break;
            }
            item = it.next();
            if (Intrinsics.areEqual(((D2dDeviceModel) item).getHashId(), hashId)) {
                break;
            }
        }
        D2dDeviceModel d2dDeviceModel = (D2dDeviceModel) item;
        // Encryption takes precedence, so an encrypted device reports E2e even when its
        // offline-find flag is false.
        if (d2dDeviceModel != null && d2dDeviceModel.getEncryptState()) {
            return FindingState.E2e;
        }
        // A hash id with no matching device also yields Off, the same as a device whose
        // offline-find flag is false.
        if (!(d2dDeviceModel != null && d2dDeviceModel.getOfflineFindState())) {
            return FindingState.Off;
        }
        return FindingState.On;
    }
}
