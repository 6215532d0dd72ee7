package repository;

/**
 * Built by the app's DI graph (SwitchingProvider2.java); holds what the graph gives it.
 */
public final class SmartThingsRepositoryImpl {
    public smartthings.SmartThingsClient smartThingsClient;

    public SmartThingsRepositoryImpl(smartthings.SmartThingsClient smartThingsClient) {
        this.smartThingsClient = smartThingsClient;
    }
}
