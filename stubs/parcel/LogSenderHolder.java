// Stand-in for the usage-analytics SDK's log-sender singleton holder (not served; R8 renamed it
// parcel.ParcelReader). FindApplication clears it when it drops a tracker so that the next tracker
// starts with a new sender. Only that member is called.
package parcel;

public final class LogSenderHolder {
    public static Object instance;

    private LogSenderHolder() {
    }
}
