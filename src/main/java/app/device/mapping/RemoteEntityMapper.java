/*
 * Translates REST response entities for tracked tags into the app's internal device, feature,
 * location and link-share models. Each method is a static, stateless function over one entity or
 * list, so calls can come in any order. Where the code supplies a default, a missing string
 * becomes empty text (or "0.0" for coordinates) and a missing number becomes zero. Malformed dates
 * and numbers also fall back to zero instead of throwing, so callers get usable values in place of
 * nulls for those fields.
 */
package app.device.mapping;

import app.finddevice.model.DeviceFeature;

import app.log.Logger2;

import com.samsung.android.sdk.find.internal.base.rest.entity.RemoteDevice;
import com.samsung.android.sdk.find.internal.base.rest.entity.RemoteGeolocation;
import com.samsung.android.sdk.find.internal.base.rest.entity.RemoteLinkShare;
import com.samsung.android.sdk.find.internal.base.rest.entity.RemoteMetadata;
import com.samsung.android.sdk.find.internal.base.rest.entity.RemoteVendorFirmwareMetadata;
import com.samsung.android.sdk.find.internal.entity.StDevice;
import com.samsung.android.sdk.find.internal.entity.TagGeolocation;
import com.samsung.android.sdk.find.internal.entity.TagLinkShare;
import com.samsung.android.sdk.find.internal.entity.TagMetadata;


import java.time.ZonedDateTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

public abstract class RemoteEntityMapper {
    /**
     * A feature is added only when its map value equals Boolean TRUE, so false, absent or string
     * "true" values leave it out; battery type must equal "rechargeable" and tag type must equal
     * "UWB". The LinkedHashSet keeps the order of the checks below, so a map {ledBlinking=true,
     * ringTheTag=true} yields [Ring, Led].
     */
    public static final LinkedHashSet toFeatureSet(RemoteVendorFirmwareMetadata remoteVendorFirmwareMetadata) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(remoteVendorFirmwareMetadata, "<this>");
        Map supportedFeatures = remoteVendorFirmwareMetadata.getSupportedFeatures();
        // A null map counts as empty, which gives an empty set unless the tag type is UWB.
        if (supportedFeatures == null) {
            supportedFeatures = kotlin.collections.MapsKt.emptyMap();
        }
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        if (kotlin.jvm.internal.Intrinsics.areEqual(supportedFeatures.get("ringTheTag"), Boolean.TRUE)) {
            linkedHashSet.add(DeviceFeature.Ring);
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(supportedFeatures.get("ledBlinking"), Boolean.TRUE)) {
            linkedHashSet.add(DeviceFeature.Led);
        }
        // The "nfc" flag, not a lost-mode key, is what adds LostMode.
        if (kotlin.jvm.internal.Intrinsics.areEqual(supportedFeatures.get("nfc"), Boolean.TRUE)) {
            linkedHashSet.add(DeviceFeature.LostMode);
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(supportedFeatures.get("leftBehindAlert"), Boolean.TRUE)) {
            linkedHashSet.add(DeviceFeature.LeftBehindAlert);
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(supportedFeatures.get("accelerometer"), Boolean.TRUE)) {
            linkedHashSet.add(DeviceFeature.Accelerometer);
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(supportedFeatures.get("powerSavingMode"), Boolean.TRUE)) {
            linkedHashSet.add(DeviceFeature.PowerSavingMode);
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(supportedFeatures.get("batteryType"), "rechargeable")) {
            linkedHashSet.add(DeviceFeature.Rechargeable);
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(remoteVendorFirmwareMetadata.getTagType(), "UWB")) {
            linkedHashSet.add(DeviceFeature.Uwb);
        }
        return linkedHashSet;
    }

    /**
     * Builds a StDevice from the remote device and passes z straight through as the fourth
     * constructor argument; the label and both icon URLs become empty text when absent.
     */
    public static final StDevice toStDevice(RemoteDevice remoteDevice, boolean z) {
        long lastUpdateTime;
        RemoteMetadata metadata;
        Boolean enabled;
        RemoteMetadata.AgingCounter agingCounter;
        RemoteMetadata.Firmware firmware;
        RemoteMetadata.Vendor vendor;
        RemoteMetadata.Battery battery;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(remoteDevice, "<this>");
        String deviceId = remoteDevice.getDeviceId();
        String label = remoteDevice.getLabel();
        String str = "";
        if (label == null) {
            label = "";
        }
        RemoteDevice.Icons icons = remoteDevice.getIcons();
        String activatedIcon = icons != null ? icons.getActivatedIcon() : null;
        if (activatedIcon == null) {
            activatedIcon = "";
        }
        RemoteDevice.Icons icons2 = remoteDevice.getIcons();
        String inactivatedIcon = icons2 != null ? icons2.getInactivatedIcon() : null;
        if (inactivatedIcon == null) {
            inactivatedIcon = "";
        }
        RemoteDevice.Icons icons3 = remoteDevice.getIcons();
        String lastUpdateDate = icons3 != null ? icons3.getLastUpdateDate() : null;
        // The icon update date is parsed as a zoned ISO date-time and turned into epoch
        // milliseconds by multiplying whole seconds by 1000, so sub-second precision is lost: a
        // time 12.7 s after the epoch gives 12000. A missing or unparsable date gives 0, and a
        // parse failure is logged with its message, or with empty text if the message is null.
        if (lastUpdateDate != null) {
            try {
                lastUpdateTime = ZonedDateTime.parse(lastUpdateDate).toEpochSecond() * 1000;
            } catch (DateTimeParseException e) {
                boolean logEnabled = Logger2.enabled;
                String message = e.getMessage();
                if (message == null) {
                    message = str;
                }
                Logger2.logError("FindTimeUtil", "parseFormattedDate", message);
                lastUpdateTime = 0;
            }
        } else {
            lastUpdateTime = 0;
        }
        StDevice.Icon icon = new StDevice.Icon(activatedIcon, inactivatedIcon, lastUpdateTime);
        RemoteDevice.BleD2D bleD2D2 = remoteDevice.getBleD2D();
        // Tag metadata comes only from the BLE D2D block. Each nested part (aging counter,
        // firmware, vendor, battery) is built only when present and is otherwise passed as null,
        // and inside them missing strings become empty text and missing timestamps 0. End-to-end
        // encryption counts as enabled only when its flag is present and true. Whenever firmware
        // exists, a latest-firmware object is always made, with an empty version if none is given
        // and a data part only when one is supplied. Spec version and active mode pass through and
        // may be null.
        TagMetadata tagMetadataFromRemoteDeviceVendor = (bleD2D2 == null || (metadata = bleD2D2.getMetadata()) == null) ? null : new TagMetadata(metadata.getSearchingStatusBySource() != null ? metadata.getSearchingStatusBySource() : str, (metadata.getE2eEncryption() == null || (enabled = metadata.getE2eEncryption().getEnabled()) == null) ? false : enabled.booleanValue(), (agingCounter = metadata.getAgingCounter()) == null ? null : new TagMetadata.AgingCounter(agingCounter.getStatus() != null ? agingCounter.getStatus() : str, agingCounter.getUpdated() != null ? agingCounter.getUpdated().longValue() : 0L), (firmware = metadata.getFirmware()) == null ? null : new TagMetadata.Firmware(firmware.getVersion() != null ? firmware.getVersion() : str, firmware.getUpdateTime() != null ? firmware.getUpdateTime().longValue() : 0L, firmware.getSpecVersion(), new TagMetadata.LatestFirmware((firmware.getLatestFirmware() != null && firmware.getLatestFirmware().getVersion() != null) ? firmware.getLatestFirmware().getVersion() : str, (firmware.getLatestFirmware() == null || firmware.getLatestFirmware().getData() == null) ? null : new TagMetadata.LatestFirmwareData(firmware.getLatestFirmware().getData().getSupportedVersion()))), (vendor = metadata.getVendor()) == null ? null : new TagMetadata.Vendor(vendor.getMnId() != null ? vendor.getMnId() : str, vendor.getSetupId() != null ? vendor.getSetupId() : str), metadata.getActiveMode() != null ? metadata.getActiveMode().getMode() : null, (battery = metadata.getBattery()) == null ? null : new TagMetadata.Battery(battery.getLevel() != null ? battery.getLevel() : str, battery.getUpdated() != null ? battery.getUpdated().longValue() : 0L), (metadata.getOnboardedBy() != null && metadata.getOnboardedBy().getSaGuid() != null) ? metadata.getOnboardedBy().getSaGuid() : str, metadata.getCreateTime() != null ? metadata.getCreateTime().longValue() : 0L);
        if (tagMetadataFromRemoteDeviceVendor == null) {
            // Without BLE metadata, a default with status "stop" is used; the remaining fields
            // take their defaults.
            tagMetadataFromRemoteDeviceVendor = new TagMetadata("stop", false, null, null, null, null, null, null, 0L);
        }
        // The third constructor argument is locationId's default, the empty string.
        return new StDevice(deviceId, label, "", z, icon, tagMetadataFromRemoteDeviceVendor);
    }

    /**
     * Returns null for a null list; otherwise it returns one TagGeolocation per entry in list
     * order, and an empty input gives an empty list.
     */
    public static final ArrayList toGeolocations(List list) {
        if (list == null) {
            return null;
        }
        ArrayList geolocations = new ArrayList();
        for (RemoteGeolocation geolocation : (List<RemoteGeolocation>) list) {
            TagGeolocation.LocationEvent locationType;
            // The event type is chosen in priority order: offline finding first, then nearby
            // (OnDemand if on-demand is also TRUE, else Nearby), then NotNearby when nearby is
            // explicitly FALSE, and Unknown when nearby is null. For example, nearby=TRUE with
            // onDemand=null gives Nearby, and offline finding overrides any nearby value.
            if (geolocation.isOfflineFinding()) {
                locationType = TagGeolocation.LocationEvent.OfflineFinding;
            } else if (kotlin.jvm.internal.Intrinsics.areEqual(geolocation.getNearby(), Boolean.TRUE)) {
                locationType = kotlin.jvm.internal.Intrinsics.areEqual(geolocation.getOnDemand(), Boolean.TRUE) ? TagGeolocation.LocationEvent.OnDemand : TagGeolocation.LocationEvent.Nearby;
            } else {
                locationType = kotlin.jvm.internal.Intrinsics.areEqual(geolocation.getNearby(), Boolean.FALSE) ? TagGeolocation.LocationEvent.NotNearby : TagGeolocation.LocationEvent.Unknown;
            }
            String latitude = geolocation.getLatitude();
            // Missing coordinates default to the string "0.0", unlike this file's other text
            // fields, which default to empty text.
            if (latitude == null) {
                latitude = "0.0";
            }
            String longitude = geolocation.getLongitude();
            if (longitude == null) {
                longitude = "0.0";
            }
            String accuracy = geolocation.getAccuracy();
            // speedValue stays 0 unless the speed text is present and parses as a float.
            float speedValue = 0.0F;
            float accuracyValue;
            // Accuracy falls back to 0 when it is absent or not a float: "12.5" gives 12.5f and
            // "abc" gives 0.
            if (accuracy != null) {
                Float parsedAccuracy;
                try {
                    // only parse text that is a valid float literal
                    if (kotlin.text.StringsKt.toFloatOrNull(accuracy) != null) {
                        parsedAccuracy = Float.parseFloat(accuracy);
                    } else {
                        parsedAccuracy = null;
                    }
                } catch (NumberFormatException e) {
                    parsedAccuracy = null;
                }
                if (parsedAccuracy != null) {
                    accuracyValue = parsedAccuracy;
                } else {
                    accuracyValue = 0.0F;
                }
            } else {
                accuracyValue = 0.0F;
            }
            Long lastUpdateTime = geolocation.getLastUpdateTime();
            long updateTime = lastUpdateTime != null ? lastUpdateTime.longValue() : 0L;
            // RSSI, method and D2D status are passed through unchanged and may be null.
            String rssi = geolocation.getRssi();
            String speed = geolocation.getSpeed();
            if (speed != null) {
                Float parsedSpeed;
                try {
                    if (kotlin.text.StringsKt.toFloatOrNull(speed) != null) {
                        parsedSpeed = Float.parseFloat(speed);
                    } else {
                        parsedSpeed = null;
                    }
                } catch (NumberFormatException e) {
                    parsedSpeed = null;
                }
                if (parsedSpeed != null) {
                    speedValue = parsedSpeed;
                }
            }
            String method = geolocation.getMethod();
            // The sixth constructor argument is always passed as null by this mapper.
            geolocations.add(new TagGeolocation(locationType, latitude, longitude, accuracyValue, updateTime, null, rssi, speedValue, method, geolocation.getD2dStatus()));
        }
        return geolocations;
    }

    /**
     * Only the link gets a default (empty text); start and end time, period and both user counts
     * are copied exactly as the getters return them.
     */
    public static final TagLinkShare toLinkShare(RemoteLinkShare remoteLinkShare) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(remoteLinkShare, "<this>");
        return new TagLinkShare(remoteLinkShare.getLink() != null ? remoteLinkShare.getLink() : "", remoteLinkShare.getStartTime(), remoteLinkShare.getEndTime(), remoteLinkShare.getPeriod(), remoteLinkShare.getMaxUserCount(), remoteLinkShare.getViewedUserCount());
    }
}
