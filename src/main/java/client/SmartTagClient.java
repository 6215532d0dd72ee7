package client;

/**
 * A client of the SmartTag support service that follows the app's foreground (written from its
 * callers, smarttag.sdk.SmartTagLifecycleCallbacks and app.smarttag.SmartTagClientLifecycleManager):
 * it starts when the app comes to the foreground and stops when the app goes to the background.
 */
public interface SmartTagClient {
    void initialize();

    void terminate();

    default void onAppForeground() {
        initialize();
    }
}
