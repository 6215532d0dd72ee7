/*
 * Holds the six use cases passed to it for an item's detail; it runs no logic of its own and, as
 * an androidx ViewModel, keeps these references while the framework keeps the model.
 */
package itemviewmodel;

/**
 * Built by the app's DI graph (SwitchingProvider2.java); holds what the graph gives it.
 */
public final class ItemDetailViewModel extends androidx.lifecycle.ViewModel {
    public itemusecase.ItemLostModeUseCase itemLostModeUseCase;
    public itemusecase.ItemDistanceUseCase itemDistanceUseCase;
    public itemusecase.ItemBatteryUseCase itemBatteryUseCase;
    /**
     * This field and itemDetailUseCase come from app.tagsettings; the other four come from
     * itemusecase.
     */
    public app.tagsettings.GetItemConnectionStateUseCase itemConnectionUseCase;
    public itemusecase.ItemStateUseCase itemStateUseCase;
    public app.tagsettings.GetItemDetailUseCase itemDetailUseCase;

    /**
     * Each argument goes to its same-named field without a null check, so a null is stored as
     * given.
     */
    public ItemDetailViewModel(itemusecase.ItemLostModeUseCase itemLostModeUseCase, itemusecase.ItemDistanceUseCase itemDistanceUseCase, itemusecase.ItemBatteryUseCase itemBatteryUseCase, app.tagsettings.GetItemConnectionStateUseCase itemConnectionUseCase, itemusecase.ItemStateUseCase itemStateUseCase, app.tagsettings.GetItemDetailUseCase itemDetailUseCase) {
        this.itemLostModeUseCase = itemLostModeUseCase;
        this.itemDistanceUseCase = itemDistanceUseCase;
        this.itemBatteryUseCase = itemBatteryUseCase;
        this.itemConnectionUseCase = itemConnectionUseCase;
        this.itemStateUseCase = itemStateUseCase;
        this.itemDetailUseCase = itemDetailUseCase;
    }
}
