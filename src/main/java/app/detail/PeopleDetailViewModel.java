package app.detail;

/**
 * Built by the app's DI graph (SwitchingProvider.java); holds what the graph gives it. regionSource is the
 * account manager its region check (account.AccountRegion.isKoreaOrUsa) reads.
 */
public final class PeopleDetailViewModel extends androidx.lifecycle.ViewModel {
    public account2.GetAccountId getAccountId;
    public app.find.people.GroupPeopleUseCase groupPeopleUseCase;
    public account.AccountManager2 regionSource;
    public app.sync.BuddyManager buddyManager;
    public app.find.repository.LocationRepository locationRepository;
    public app.sharing3.PeopleRepository peopleRepository;
    public app.sharing3.NotifyTimeRepositoryHolder notifyTimeRepositoryHolder;
    public repository.UserIdMapRepository userIdMapRepository;
    public app.sharing3.ObtaZoRepository obtaZoRepository;
    public app.sharing3.GroupRepository groupRepository;
    public app.sharing3.DeviceOwnerRepository deviceOwnerRepository;
    public app.sharing3.PresenceRepository presenceRepository;
    public app.location2.RequestLocationUseCase requestLocationUseCase;
    public androidx.lifecycle.SavedStateHandle savedStateHandle;
    public android.content.Context context;

    public PeopleDetailViewModel(account2.GetAccountId getAccountId, app.find.people.GroupPeopleUseCase groupPeopleUseCase, account.AccountManager2 regionSource, app.sync.BuddyManager buddyManager, app.find.repository.LocationRepository locationRepository, app.sharing3.PeopleRepository peopleRepository, app.sharing3.NotifyTimeRepositoryHolder notifyTimeRepositoryHolder, repository.UserIdMapRepository userIdMapRepository, app.sharing3.ObtaZoRepository obtaZoRepository, app.sharing3.GroupRepository groupRepository, app.sharing3.DeviceOwnerRepository deviceOwnerRepository, app.sharing3.PresenceRepository presenceRepository, app.location2.RequestLocationUseCase requestLocationUseCase, androidx.lifecycle.SavedStateHandle savedStateHandle, android.content.Context context) {
        this.getAccountId = getAccountId;
        this.groupPeopleUseCase = groupPeopleUseCase;
        this.regionSource = regionSource;
        this.buddyManager = buddyManager;
        this.locationRepository = locationRepository;
        this.peopleRepository = peopleRepository;
        this.notifyTimeRepositoryHolder = notifyTimeRepositoryHolder;
        this.userIdMapRepository = userIdMapRepository;
        this.obtaZoRepository = obtaZoRepository;
        this.groupRepository = groupRepository;
        this.deviceOwnerRepository = deviceOwnerRepository;
        this.presenceRepository = presenceRepository;
        this.requestLocationUseCase = requestLocationUseCase;
        this.savedStateHandle = savedStateHandle;
        this.context = context;
    }
}
