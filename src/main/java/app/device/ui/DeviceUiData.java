/*
 * Bundles the models describing one device for the UI, and on construction refreshes a per-device
 * LocationViewModel kept in DelayedRequest.cache. The first instance for a device id creates that
 * object. Later instances for the same id reuse it and overwrite its selected component,
 * nearby-search flag, presences and locations, so every instance's deviceState shows the newest
 * construction. canShowLocation and isOwner answer access questions from the owner type and the
 * share models.
 */
package app.device.ui;

import com.samsung.android.app.find.core.model.device.DeviceDetailModel;
import com.samsung.android.app.find.core.model.device.DeviceModel;
import com.samsung.android.app.find.core.model.device.DeviceShareModel;
import com.samsung.android.app.find.core.model.device.ManageDeviceModel;
import com.samsung.android.app.find.core.model.pki.PkiModel;
import com.samsung.android.app.find.core.model.presence.PresenceModel;
import com.samsung.android.app.find.core.model.type.DeviceOwnerType;
import com.samsung.android.app.find.core.model.type.PresenceType;

import app.pool.StringUtil;
import app.util2.HelperUtils;
import app.format.StringFormatter;
import kotlin.jvm.internal.Intrinsics;
import cache.ConcurrentMapWrapper;
import kotlin.jvm.functions.Function0;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class DeviceUiData {
    public final String deviceId;
    public final String userId;
    public final DeviceModel deviceModel;
    public final List locationModel;
    public final DeviceDetailModel detailModel;
    public final ManageDeviceModel manageDeviceModel;
    public final PkiModel pkiModel;
    public final PresenceModel presenceModel;
    public final List shareModels;
    public final boolean isCurrent;
    public final List presences;
    public final boolean isFamilySharedFromChild;
    public final boolean isFamilySharing;
    public final D2dState d2dState;
    /**
     * The shared per-device object from the cache, not a copy of it.
     */
    public final LocationViewModel deviceState;

    public DeviceUiData(
        String deviceId,
        String userId,
        DeviceModel deviceModel,
        List locationModel,
        DeviceDetailModel detailModel,
        ManageDeviceModel manageDeviceModel,
        PkiModel pkiModel,
        PresenceModel presenceModel,
        List shareModels,
        boolean isCurrent,
        boolean isFamilySharedFromChild,
        boolean isFamilySharing,
        D2dState d2dState) {
        // The presences field always holds this one-element UNKNOWN list; the presence model's own
        // list goes to the shared state object instead.
        List list = kotlin.collections.CollectionsKt.listOf(PresenceType.UNKNOWN);

        // Only these five are null-checked. The four optional models are handled below, while
        // d2dState is dereferenced without a check and must not be null.
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(deviceModel, "deviceModel");
        Intrinsics.checkNotNullParameter(locationModel, "locationModel");
        Intrinsics.checkNotNullParameter(shareModels, "shareModels");

        this.deviceId = deviceId;
        this.userId = userId;
        this.deviceModel = deviceModel;
        this.locationModel = locationModel;
        this.detailModel = detailModel;
        this.manageDeviceModel = manageDeviceModel;
        this.pkiModel = pkiModel;
        this.presenceModel = presenceModel;
        this.shareModels = shareModels;
        this.isCurrent = isCurrent;
        this.presences = list;
        this.isFamilySharedFromChild = isFamilySharedFromChild;
        this.isFamilySharing = isFamilySharing;
        this.d2dState = d2dState;

        // One shared state object per device id, created on first use
        ConcurrentMapWrapper cache = DelayedRequest.cache;
        // Runs only on a cache miss. It captures this, so deviceId and deviceModel must already be
        // assigned above before the lookup.
        Function0 factory = () -> new LocationViewModel(this.deviceId, this.deviceModel.getDeviceType());
        cache.getClass();
        Intrinsics.checkNotNullParameter(deviceId, "key");
        ConcurrentHashMap map = cache.map;
        Object existingValue = map.get(deviceId);
        // Fast path: an existing entry is reused without running the factory.
        if (existingValue == null) {
            Object value = factory.invoke();
            // If another thread inserted first, putIfAbsent returns that thread's value and the
            // fresh object is discarded, so one object per id survives.
            existingValue = map.putIfAbsent(deviceId, value);
            if (existingValue == null) existingValue = value;
        }

        Intrinsics.checkNotNullExpressionValue(existingValue, "getOrPut(...)");
        LocationViewModel locationViewModel = (LocationViewModel) existingValue;

        // These writes go to the shared object, so they also change what older DeviceUiData
        // instances for this device id see.
        locationViewModel.selectedComponent = d2dState.inCradlePart;
        // False when there is no detail model.
        locationViewModel.searchNearbyEnabled = (detailModel != null) ? detailModel.getFindCradle() : false;

        // A missing presence model, or a null presence list, falls back to a single UNKNOWN.
        List presenceList = (presenceModel != null) ? presenceModel.getPresences() : null;
        if (presenceList == null) {
            presenceList = kotlin.collections.CollectionsKt.listOf(PresenceType.UNKNOWN);
        }

        locationViewModel.presences = presenceList;
        // Locations are set through the observer delegate rather than a plain field, so whatever
        // that delegate does on a change runs during construction.
        locationViewModel.locationsObserver.setValue(locationViewModel, LocationViewModel.PROPERTIES[0], locationModel);

        this.deviceState = locationViewModel;
    }

    /**
     * Owners always may. Otherwise the first share model must have locationShare 1; failing that,
     * and also when shareModels is empty, the answer is isFamilySharedFromChild.
     */
    public boolean canShowLocation() {
        if (!this.isOwner()) {
            DeviceShareModel deviceShareModel = (DeviceShareModel) kotlin.collections.CollectionsKt.firstOrNull(this.shareModels);
            if (!(deviceShareModel != null && deviceShareModel.getLocationShare() == 1)) {
                return this.isFamilySharedFromChild;
            }
        }
        return true;
    }

    public boolean isOwner() {
        return this.deviceModel.getOwnerType() == DeviceOwnerType.ME;
    }

    /**
     * Compares every field except deviceState, which is shared per device id rather than owned by
     * this instance.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DeviceUiData)) return false;

        DeviceUiData that = (DeviceUiData) o;
        if (!Intrinsics.areEqual(this.deviceId, that.deviceId)) return false;
        if (!Intrinsics.areEqual(this.userId, that.userId)) return false;
        if (!Intrinsics.areEqual(this.deviceModel, that.deviceModel)) return false;
        if (!Intrinsics.areEqual(this.locationModel, that.locationModel)) return false;
        if (!Intrinsics.areEqual(this.detailModel, that.detailModel)) return false;
        if (!Intrinsics.areEqual(this.manageDeviceModel, that.manageDeviceModel)) return false;
        if (!Intrinsics.areEqual(this.pkiModel, that.pkiModel)) return false;

        if (!Intrinsics.areEqual(this.presenceModel, that.presenceModel)) return false;
        if (!Intrinsics.areEqual(this.shareModels, that.shareModels)) return false;

        if (this.isCurrent != that.isCurrent) return false;
        if (!Intrinsics.areEqual(this.presences, that.presences)) return false;

        if (this.isFamilySharedFromChild != that.isFamilySharedFromChild) return false;

        if (this.isFamilySharing != that.isFamilySharing) return false;
        return Intrinsics.areEqual(this.d2dState, that.d2dState);
    }

    @Override
    public int hashCode() {
        // Optional models that are null contribute 0, and deviceState is left out to match equals.
        int result = this.deviceId.hashCode() * 31;

        result = StringUtil.mixStringHash(result, 31, this.userId);
        result = (this.deviceModel.hashCode() + result) * 31;
        result = StringFormatter.mixHash(result, 31, this.locationModel);

        DeviceDetailModel detailModel = this.detailModel;
        int detailHash = 0;
        if (detailModel != null) detailHash = detailModel.hashCode();

        result = (result + detailHash) * 31;

        ManageDeviceModel manageDeviceModel = this.manageDeviceModel;
        int manageDeviceHash = 0;
        if (manageDeviceModel != null) manageDeviceHash = manageDeviceModel.hashCode();

        result = (result + manageDeviceHash) * 31;
        PkiModel pkiModel = this.pkiModel;
        int pkiHash = 0;
        if (pkiModel != null) pkiHash = pkiModel.hashCode();

        result = (result + pkiHash) * 31;
        PresenceModel presenceModel = this.presenceModel;
        int presenceHash = 0;
        if (presenceModel != null) presenceHash = presenceModel.hashCode();

        result = (result + presenceHash) * 31;

        result = StringFormatter.mixHash(result, 31, this.shareModels);
        result = HelperUtils.combineHashBoolean(result, 31, this.isCurrent);
        result = StringFormatter.mixHash(result, 31, this.presences);

        result = HelperUtils.combineHashBoolean(result, 31, this.isFamilySharedFromChild);
        result = HelperUtils.combineHashBoolean(result, 31, this.isFamilySharing);
        result = this.d2dState.hashCode() + result;
        return result;
    }

    @Override
    public String toString() {
        return StringUtil.startFormat(
                "DeviceUiData(deviceId=", this.deviceId, ", userId=", this.userId, ", deviceModel=")
            .append(this.deviceModel)
            .append(", locationModel=")
            .append(this.locationModel)
            .append(", detailModel=")
            .append(this.detailModel)
            .append(", manageDeviceModel=")
            .append(this.manageDeviceModel)
            .append(", pkiModel=")
            .append(this.pkiModel)
            .append(", presenceModel=")
            .append(this.presenceModel)
            .append(", shareModels=")
            .append(this.shareModels)
            .append(", isCurrent=")
            .append(this.isCurrent)
            .append(", presence=")
            .append(this.presences)
            .append(", isFamilySharedFromChild=")
            .append(this.isFamilySharedFromChild)
            .append(", isFamilySharing=")
            .append(this.isFamilySharing)
            .append(", d2dState=")
            .append(this.d2dState)
            .append(")")
            .toString();
    }
}
