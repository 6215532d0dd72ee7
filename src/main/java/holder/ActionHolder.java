package holder;

/**
 * The SmartTag SDK's support-service callback holder (written from its callers): SmartTagSdkInitializer
 * gives it the support-service client, whose state SmartTagManagers.isReady reads.
 */
public final class ActionHolder {
    public Object client;
}
