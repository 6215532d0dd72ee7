package network;

/**
 * Built by the app's DI graph (SwitchingProvider2.java); holds what the graph gives it.
 */
public final class SmartThingsBaseApi {
    public android.content.Context context;

    public SmartThingsBaseApi(android.content.Context context) {
        this.context = context;
    }
}
