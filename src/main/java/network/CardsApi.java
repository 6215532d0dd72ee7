package network;

/**
 * Built by the app's DI graph (SwitchingProvider2.java); holds what the graph gives it.
 */
public final class CardsApi {
    public CardsApi() {
    }
}
