package notification;

/**
 * Told whether turning a tag characteristic's notifications on worked (written from its caller,
 * app.bridge.DelegatingNotificationCallback).
 */
public interface NotificationResultHandler {
    void onResult(boolean enabled);
}
