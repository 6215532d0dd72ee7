package itemusecase;

/**
 * Built by the app's DI graph (SwitchingProvider2.java); holds what the graph gives it.
 */
public final class ItemDistanceUseCase {
    public app.geo.serialization.FindLocationServiceImpl findLocationService;

    public ItemDistanceUseCase(app.geo.serialization.FindLocationServiceImpl findLocationService) {
        this.findLocationService = findLocationService;
    }
}
