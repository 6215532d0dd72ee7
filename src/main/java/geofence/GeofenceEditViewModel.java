package geofence;

/**
 * Built by the app's DI graph (SwitchingProvider.java); holds what the graph gives it. It is the
 * view model of GeofencingAddFragment (the screen's GeofencingAddViewModel): the person and the tab
 * come from the screen's arguments, the picked place and the save state are kept here; the save
 * itself is app.geofencing.GeofencingAddSupport's.
 */
public final class GeofenceEditViewModel extends androidx.lifecycle.ViewModel {
    public tasks.TaskHelper taskHelper;
    public account2.GetAccountId getAccountId;
    public address.AddressRepository addressRepository;
    public app.find.people.PeopleListUseCase peopleListUseCase;
    public map.MapCallbacks mapCallbacks;
    public androidx.lifecycle.SavedStateHandle savedStateHandle;

    public GeofenceEditViewModel(tasks.TaskHelper taskHelper, account2.GetAccountId getAccountId, address.AddressRepository addressRepository, app.find.people.PeopleListUseCase peopleListUseCase, map.MapCallbacks mapCallbacks, androidx.lifecycle.SavedStateHandle savedStateHandle) {
        this.taskHelper = taskHelper;
        this.getAccountId = getAccountId;
        this.addressRepository = addressRepository;
        this.peopleListUseCase = peopleListUseCase;
        this.mapCallbacks = mapCallbacks;
        this.savedStateHandle = savedStateHandle;
    }
    /** The person the notification is about ("extra_user") and their name ("extra_name"). */
    public String getMemberId() {
        String id = savedStateHandle.get("extra_user");
        return id != null ? id : "";
    }

    public String getMemberName() {
        String name = savedStateHandle.get("extra_name");
        return name != null ? name : "";
    }

    /** The place picked on the place search (or the edited notification's); null until one is. */
    public final kotlinx.coroutines.flow.MutableStateFlow<com.samsung.android.app.find.ui.data.PlaceResult> place =
            kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);

    /** LoadingState while a save runs, then SuccessState or GeofenceErrorState; null before. */
    public final kotlinx.coroutines.flow.MutableStateFlow<app.device.ui.UiState> saveState =
            kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);

    /** The save state as the screen collects it (GeofencingCollectorLambda mode 1, into GeofencingAddFragment.handleUiState). */
    public kotlinx.coroutines.flow.StateFlow<app.device.ui.UiState> getUiState() {
        return saveState;
    }

    /** The screen's one-per-view-model job has started. */
    public boolean isUpdating = false;

    public void setPlace(com.samsung.android.app.find.ui.data.PlaceResult result) {
        place.setValue(result);
    }
}
