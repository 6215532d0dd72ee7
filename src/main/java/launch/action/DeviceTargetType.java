package launch.action;

/** The device kind a launch action targets (all devices, or wearables only). */
public enum DeviceTargetType {
    ALL, WEARABLE
}
