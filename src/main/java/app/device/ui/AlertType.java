package app.device.ui;

/**
 * How a device can be alerted from the list: ring, vibrate (phone or fitness band) or blink
 * (tag or S Pen). The device list maps these in this order onto its grid item.
 */
public enum AlertType {
    RING,
    VIBRATE,
    FIT_VIBRATE,
    BLINK,
    SPEN_BLINK
}
