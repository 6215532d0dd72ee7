package geofence;

/**
 * Built by the app's DI graph (SwitchingProvider.java); holds what the graph gives it.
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
}
