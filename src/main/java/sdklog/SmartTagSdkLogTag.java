package sdklog;

/**
 * The SmartTag SDK's log tag (written from its callers): SmartTagSdkInitializer sets it with the
 * SDK version.
 */
public final class SmartTagSdkLogTag {
    public static String tag = "smarttag-sdk";

    private SmartTagSdkLogTag() {
    }
}
