package repository;

/**
 * Built by the app's DI graph (SwitchingProvider2.java); holds what the graph gives it.
 */
public final class CardsRepositoryImpl {
    public android.content.Context context;
    public app.find.network.NetworkDataSource networkDataSource;
    public network.CardsNetworkDataSource cardsNetworkDataSource;

    public CardsRepositoryImpl(android.content.Context context, app.find.network.NetworkDataSource networkDataSource, network.CardsNetworkDataSource cardsNetworkDataSource) {
        this.context = context;
        this.networkDataSource = networkDataSource;
        this.cardsNetworkDataSource = cardsNetworkDataSource;
    }
}
