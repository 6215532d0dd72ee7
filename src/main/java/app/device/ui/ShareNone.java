/*
 * ShareResult with no state, used through the single shared instance.
 */
package app.device.ui;

public final class ShareNone extends ShareResult {
    public static final ShareNone instance = new ShareNone();
}
