package helpers;

/**
 * Built by the app's DI graph (AppComponent.java); holds what the graph gives it.
 */
public final class Helper {
    public int kind;
    public android.content.Context context;
    public app.device.plugin.FmmCurrentDeviceServiceImpl service;

    public Helper(int kind, android.content.Context context, app.device.plugin.FmmCurrentDeviceServiceImpl service) {
        this.kind = kind;
        this.context = context;
        this.service = service;
    }
}
