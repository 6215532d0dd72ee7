package app.finddevice.model;

public enum DeviceFeature {
    OfflineFinding,
    Ring,
    Vibrate,
    Led,
    LeftBehindAlert,
    LostMode,
    Accelerometer,
    PowerSavingMode,
    Rechargeable,
    Uwb
}
