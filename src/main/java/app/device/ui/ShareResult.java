package app.device.ui;

/**
 * Outcome of sharing an item's location: ShareNone (it worked) or ShareFail (with its cause).
 */
public abstract class ShareResult {
}
