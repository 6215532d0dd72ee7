// Stand-in for the usage-analytics SDK's configuration object (not served; R8 merged it into the
// obfuscated library class androidx.appcompat.widget.a). FindApplication.onCreate fills it and hands
// it to the tracker (app.find.compat.MultiTypeDelegate). Fields keep the names the app writes:
// a is set to -1 by the app, b enables the automatic device id (the tracker refuses a configuration
// without a device id unless b is set).
package analytics.sdk;

public final class Configuration {
    public int a;
    public boolean b;

    public Configuration() {
    }
}
