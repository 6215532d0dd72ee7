package app.find.lba;

/**
 * Built by the app's DI graph (SwitchingProvider.java); holds what the graph gives it.
 */
public final class DeleteSafePlaceViewModel extends androidx.lifecycle.ViewModel {
    public app.safeplace.AddressResolver addressResolver;
    public app.safeplace.DeleteSafePlaceUseCase deleteSafePlaceUseCase;
    public androidx.lifecycle.SavedStateHandle savedStateHandle;

    public DeleteSafePlaceViewModel(app.safeplace.AddressResolver addressResolver, app.safeplace.DeleteSafePlaceUseCase deleteSafePlaceUseCase, androidx.lifecycle.SavedStateHandle savedStateHandle) {
        this.addressResolver = addressResolver;
        this.deleteSafePlaceUseCase = deleteSafePlaceUseCase;
        this.savedStateHandle = savedStateHandle;
    }
}
