package itemshare;

/**
 * Built by the app's DI graph (SwitchingProvider2.java); holds what the graph gives it.
 */
public final class DeviceShareQuery {
    public app.sharing3.ItemShareRepository deviceShareRepository;

    public DeviceShareQuery(app.sharing3.ItemShareRepository deviceShareRepository) {
        this.deviceShareRepository = deviceShareRepository;
    }
}
