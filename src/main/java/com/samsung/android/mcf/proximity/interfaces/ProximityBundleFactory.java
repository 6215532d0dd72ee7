/*
 * Converts the proximity API's value objects to and from Android Bundles, so they can be passed
 * wherever a Bundle is expected. The objects are a service profile, ranging capabilities, the
 * ARCore tracking state, positioning, geofencing and ranging results, and pose data. Each type has
 * a ToBundle writer and a FromBundle reader that must use the same key constants. Several keys
 * (device id, technology, timestamp, distance, confidence, raw-data flag) are shared across types,
 * so a bundle holds only what its writer put in it. Readers that need string fields log a warning
 * and return null when those fields are missing. Missing numeric fields read back as Bundle
 * defaults: 0, 0L, 0.0 or false.
 */
package com.samsung.android.mcf.proximity.interfaces;

import android.os.Bundle;

import com.samsung.android.mcf.proximity.api.ProximityARCoreTrackingState;
import com.samsung.android.mcf.proximity.api.ProximityPoseData;
import com.samsung.android.mcf.proximity.api.ProximityServiceProfile;
import com.samsung.android.mcf.proximity.common.DLog;
import com.samsung.android.mcf.proximity.common.Utils;

public class ProximityBundleFactory {
    /**
     * Tag passed to DLog by the readers when a required field is missing.
     */
    private static final String TAG = "ProximityBundleFactory";

    static final String KEY_SERVICE_PROFILE_ID = "KEY_SERVICE_PROFILE_ID";

    public static Bundle proximityServiceProfileToBundle(ProximityServiceProfile profile) {
        final Bundle bundle = Utils.createBundle();
        // Only the numeric profile id is written, so the reader rebuilds the profile from that id
        // alone.
        bundle.putInt(KEY_SERVICE_PROFILE_ID, profile.getServiceProfileId());
        return bundle;
    }

    public static ProximityServiceProfile proximityServiceProfileFromBundle(Bundle bundle) {
        // If the key is absent, getInt returns 0, so fromProfileId receives 0 rather than failing
        // here.
        return ProximityServiceProfile.fromProfileId(bundle.getInt(KEY_SERVICE_PROFILE_ID));
    }

    /**
     * The device-id key is reused by the positioning, geofencing and ranging pairs below, so its
     * string must stay the same for all of them.
     */
    static final String KEY_DEVICE_ID = "KEY_DEVICE_ID";
    static final String KEY_UWB_STATE = "KEY_UWB_STATE";
    static final String KEY_WIFI_RTT_STATE = "KEY_WIFI_RTT_STATE";
    static final String KEY_WIFI_RTT_PERIODIC_RANGING_STATE =
            "KEY_WIFI_RTT_PERIODIC_RANGING_STATE";
    static final String KEY_BT_CS_STATE = "KEY_BT_CS_STATE";
    static final String KEY_BT_RSSI_STATE = "KEY_BT_RSSI_STATE";

    public static Bundle proximityRangingCapabilitiesWrapperToBundle(
            ProximityRangingCapabilitiesWrapper wrapper) {
        final Bundle bundle = Utils.createBundle();
        bundle.putString(KEY_DEVICE_ID, wrapper.getDeviceId());
        bundle.putInt(KEY_UWB_STATE, wrapper.getUwbState());
        bundle.putInt(KEY_WIFI_RTT_STATE, wrapper.getWifiRttState());
        // The NAN periodic-ranging getter is stored under this key, and the reader passes it back
        // as the fourth createInstance argument; the order of arguments there must match the order
        // of fields in the wrapper.
        bundle.putInt(KEY_WIFI_RTT_PERIODIC_RANGING_STATE,
                wrapper.getWifiNanRttPeriodicRangingState());
        bundle.putInt(KEY_BT_CS_STATE, wrapper.getBtCsState());
        bundle.putInt(KEY_BT_RSSI_STATE, wrapper.getBtRssiState());
        return bundle;
    }

    public static ProximityRangingCapabilitiesWrapper proximityRangingCapabilitiesWrapperFromBundle(
            Bundle bundle) {
        String deviceId = bundle.getString(KEY_DEVICE_ID);
        // Device id is the only field this reader requires; a caller must handle null, while
        // absent state ints silently become 0.
        if (deviceId == null) {
            DLog.w(TAG, "proximityRangingCapabilitiesWrapperFromBundle", "deviceId is null");
            return null;
        }
        int uwbState = bundle.getInt(KEY_UWB_STATE);
        int wifiRttState = bundle.getInt(KEY_WIFI_RTT_STATE);
        int wifiRttPeriodicRangingState = bundle.getInt(KEY_WIFI_RTT_PERIODIC_RANGING_STATE);
        int btCsState = bundle.getInt(KEY_BT_CS_STATE);
        int btRssiState = bundle.getInt(KEY_BT_RSSI_STATE);
        return ProximityRangingCapabilitiesWrapper.createInstance(
                deviceId, uwbState, wifiRttState, wifiRttPeriodicRangingState,
                btCsState, btRssiState);
    }

    static final String KEY_PROXIMITY_ARCORE_TRACKING_STATE = "KEY_PROXIMITY_ARCORE_TRACKING_STATE";

    public static Bundle ProximityARCoreTrackingStateToBundle(ProximityARCoreTrackingState trackingStatus) {
        final Bundle bundle = Utils.createBundle();
        // Only the ordinal is written, so the order of the enum constants is the wire format.
        // Reordering or inserting constants makes a stored ordinal, say 2, read back as whichever
        // constant is then at index 2.
        bundle.putInt(KEY_PROXIMITY_ARCORE_TRACKING_STATE, trackingStatus.ordinal());
        return bundle;
    }

    public static ProximityARCoreTrackingState ProximityARCoreTrackingStateToBundleFromBundle(Bundle bundle) {
        // An absent key gives 0, which maps to the first constant. An ordinal at or past
        // values().length makes the array index throw ArrayIndexOutOfBoundsException.
        int ordinal = bundle.getInt(KEY_PROXIMITY_ARCORE_TRACKING_STATE);
        ProximityARCoreTrackingState trackingStatus =
                ProximityARCoreTrackingState.values()[ordinal];
        return trackingStatus;
    }

    static final String KEY_TIMESTAMP = "KEY_TIMESTAMP";
    static final String KEY_TECHNOLOGY = "KEY_TECHNOLOGY";
    /**
     * The coordinate key strings carry a POSITIONING infix that the constant names lack; only the
     * string values matter for matching writer and reader.
     */
    static final String KEY_POS_X = "KEY_POSITIONING_POS_X";
    static final String KEY_POS_Y = "KEY_POSITIONING_POS_Y";
    static final String KEY_POS_Z = "KEY_POSITIONING_POS_Z";
    static final String KEY_DISTANCE = "KEY_DISTANCE";
    static final String KEY_CONFIDENCE_LEVEL = "KEY_CONFIDENCE_LEVEL";
    static final String KEY_IS_RAW_DATA = "KEY_IS_RAW_DATA";

    public static Bundle proximityPositioningResultWrapperToBundle(
            ProximityPositioningResultWrapper wrapper) {
        final Bundle bundle = Utils.createBundle();
        bundle.putString(KEY_DEVICE_ID, wrapper.getDeviceId());
        bundle.putString(KEY_TECHNOLOGY, wrapper.getTechnology());
        bundle.putLong(KEY_TIMESTAMP, wrapper.getTimestamp());
        // Coordinates are stored as doubles under three separate keys, not as one array.
        bundle.putDouble(KEY_POS_X, wrapper.getPosX());
        bundle.putDouble(KEY_POS_Y, wrapper.getPosY());
        bundle.putDouble(KEY_POS_Z, wrapper.getPosZ());
        bundle.putDouble(KEY_DISTANCE, wrapper.getDistance());
        bundle.putDouble(KEY_CONFIDENCE_LEVEL, wrapper.getConfidenceLevel());
        bundle.putBoolean(KEY_IS_RAW_DATA, wrapper.isRawData());
        return bundle;
    }

    public static ProximityPositioningResultWrapper proximityPositioningResultWrapperFromBundle(
            Bundle bundle) {
        String deviceId = bundle.getString(KEY_DEVICE_ID);
        // Both device id and technology are required. Either missing yields null before any
        // numeric field is read.
        if (deviceId == null) {
            DLog.w(TAG, "proximityPositioningResultWrapperFromBundle", "deviceId is null");
            return null;
        }
        String technology = bundle.getString(KEY_TECHNOLOGY);
        if (technology == null) {
            DLog.w(TAG, "proximityPositioningResultWrapperFromBundle", "technology is null");
            return null;
        }
        return ProximityPositioningResultWrapper.createInstance(
                deviceId, technology,
                bundle.getLong(KEY_TIMESTAMP),
                bundle.getDouble(KEY_POS_X),
                bundle.getDouble(KEY_POS_Y),
                bundle.getDouble(KEY_POS_Z),
                bundle.getDouble(KEY_DISTANCE),
                bundle.getDouble(KEY_CONFIDENCE_LEVEL),
                bundle.getBoolean(KEY_IS_RAW_DATA));
    }

    static final String KEY_GEOFENCING_EVENT = "KEY_GEOFENCING_EVENT";
    static final String KEY_GEOFENCING_DIRECTION = "KEY_GEOFENCING_DIRECTION";

    public static Bundle proximityGeofencingResultWrapperToBundle(ProximityGeofencingResultWrapper wrapper) {
        final Bundle bundle = Utils.createBundle();
        bundle.putString(KEY_DEVICE_ID, wrapper.getDeviceId());
        bundle.putLong(KEY_TIMESTAMP, wrapper.getTimestamp());
        // The event and direction are kept as raw ints. The range distance goes under the shared
        // KEY_DISTANCE, so the geofencing and ranging readers both read it back from that same
        // key.
        bundle.putInt(KEY_GEOFENCING_EVENT, wrapper.getGeofenceEvent());
        bundle.putInt(KEY_GEOFENCING_DIRECTION, wrapper.getDirection());
        bundle.putDouble(KEY_DISTANCE, wrapper.getRangeDistance());
        bundle.putDouble(KEY_CONFIDENCE_LEVEL, wrapper.getConfidenceLevel());
        bundle.putBoolean(KEY_IS_RAW_DATA, wrapper.isRawData());
        return bundle;
    }

    public static ProximityGeofencingResultWrapper proximityGeofencingResultWrapperFromBundle(Bundle bundle) {
        String deviceId = bundle.getString(KEY_DEVICE_ID);
        if (deviceId == null) {
            DLog.w(TAG, "proximityGeofencingResultWrapperFromBundle", "deviceId is null");
            return null;
        }
        // Geofencing results carry no technology string, so device id is the only check here.
        return ProximityGeofencingResultWrapper.createInstance(deviceId,
                bundle.getLong(KEY_TIMESTAMP),
                bundle.getInt(KEY_GEOFENCING_EVENT),
                bundle.getInt(KEY_GEOFENCING_DIRECTION),
                bundle.getDouble(KEY_DISTANCE),
                bundle.getDouble(KEY_CONFIDENCE_LEVEL),
                bundle.getBoolean(KEY_IS_RAW_DATA));
    }

    /**
     * Pose and z-axis are stored as float arrays; their lengths are whatever ProximityPoseData
     * supplies.
     */
    static final String KEY_POSE_DATA = "KEY_POSE_DATA";
    static final String KEY_ZAXIS_DATA = "KEY_ZAXIS_DATA";

    public static Bundle proximityPoseDataToBundle(ProximityPoseData poseData) {
        final Bundle bundle = Utils.createBundle();
        // putFloatArray accepts null, so a null pose or z-axis is written as a null entry, and
        // getFloatArray returns null for it.
        bundle.putFloatArray(KEY_POSE_DATA, poseData.getPose());
        bundle.putFloatArray(KEY_ZAXIS_DATA, poseData.getZAxis());
        return bundle;
    }

    public static ProximityPoseData proximityPoseDataFromBundle(Bundle bundle) {
        // No key is required here, unlike the result readers: an absent or null array reaches the
        // ProximityPoseData constructor as null.
        float[] pose = bundle.getFloatArray(KEY_POSE_DATA);
        return new ProximityPoseData(pose, bundle.getFloatArray(KEY_ZAXIS_DATA));
    }

    /**
     * Ranging results use the same keys as positioning results, minus the three coordinates, so a
     * positioning bundle would also satisfy this pair's reader.
     */
    public static Bundle proximityRangingResultWrapperToBundle(ProximityRangingResultWrapper wrapper) {
        final Bundle bundle = Utils.createBundle();
        bundle.putString(KEY_DEVICE_ID, wrapper.getDeviceId());
        bundle.putString(KEY_TECHNOLOGY, wrapper.getTechnology());
        bundle.putLong(KEY_TIMESTAMP, wrapper.getTimestamp());
        bundle.putDouble(KEY_DISTANCE, wrapper.getDistance());
        bundle.putDouble(KEY_CONFIDENCE_LEVEL, wrapper.getConfidenceLevel());
        bundle.putBoolean(KEY_IS_RAW_DATA, wrapper.isRawData());
        return bundle;
    }

    /**
     * Both device id and technology must be present. Absent timestamp, distance, confidence or raw
     * flag come back as 0L, 0.0, 0.0 and false.
     */
    public static ProximityRangingResultWrapper proximityRangingResultWrapperFromBundle(Bundle bundle) {
        String deviceId = bundle.getString(KEY_DEVICE_ID);
        if (deviceId == null) {
            DLog.w(TAG, "proximityRangingResultWrapperFromBundle", "deviceId is null");
            return null;
        }
        String technology = bundle.getString(KEY_TECHNOLOGY);
        if (technology == null) {
            DLog.w(TAG, "proximityRangingResultWrapperFromBundle", "technology is null");
            return null;
        }
        return ProximityRangingResultWrapper.createInstance(deviceId, technology,
                bundle.getLong(KEY_TIMESTAMP),
                bundle.getDouble(KEY_DISTANCE),
                bundle.getDouble(KEY_CONFIDENCE_LEVEL),
                bundle.getBoolean(KEY_IS_RAW_DATA));
    }
}
