package network;

/**
 * Built by the app's DI graph (SwitchingProvider2.java); holds what the graph gives it.
 */
public final class CardsNetworkDataSource {
    public network.CardsApi cardsApi;

    public CardsNetworkDataSource(network.CardsApi cardsApi) {
        this.cardsApi = cardsApi;
    }
}
