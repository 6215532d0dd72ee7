package app.ble.model;

/**
 * State of a device under BLE monitoring: still being scanned for, or found in a scan.
 */
public enum MonitoringStatus {
    SCANNING,
    FOUND
}
