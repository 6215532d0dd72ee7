package itemusecase;

/**
 * Built by the app's DI graph (SwitchingProvider2.java); holds what the graph gives it.
 */
public final class ItemLostModeUseCase {
    public app.sharing3.Marker itemRepository;

    public ItemLostModeUseCase(app.sharing3.Marker itemRepository) {
        this.itemRepository = itemRepository;
    }
}
