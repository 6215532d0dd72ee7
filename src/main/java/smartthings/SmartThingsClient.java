package smartthings;

/**
 * SmartThings client; built with no arguments and then given its base api (SwitchingProvider2
 * case 204).
 */
public final class SmartThingsClient {
    public network.SmartThingsBaseApi baseApi;

    public SmartThingsClient() {
    }
}
