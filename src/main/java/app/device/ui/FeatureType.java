package app.device.ui;

/**
 * The feature a grid item or an "enable" dialog stands for. Passed as a serializable intent extra.
 */
public enum FeatureType {
    NONE,
    RING,
    VIBRATE,
    BLINK,
    LOCATION,
    SEARCH_NEARBY,
    NAVIGATE,
    DEVICE_FOUND,
    UNTRACKED_TAG,
    FMD,
    NATIVE_OFFLINE_FINDING,
    TMS
}
